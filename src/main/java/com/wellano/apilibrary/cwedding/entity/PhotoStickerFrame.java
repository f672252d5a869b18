/*
 * Plain object pairing an image address with a nested Location; either may be null, and it is
 * neither a Room entity nor Serializable.
 */
package com.wellano.apilibrary.cwedding.entity;

import androidx.annotation.Nullable;

public class PhotoStickerFrame {
    private String imgUrl;
    private Location location;

    public @Nullable String getImgUrl() { return imgUrl; }
    public void setImgUrl(@Nullable String imgUrl) { this.imgUrl = imgUrl; }
    public @Nullable Location getLocation() { return location; }
    public void setLocation(@Nullable Location location) { this.location = location; }
}
