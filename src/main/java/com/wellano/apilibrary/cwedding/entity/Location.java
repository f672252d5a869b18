/*
 * Plain Serializable holder of a width and a height, both nullable Strings; it is not a Room
 * table, and PhotoStickerFrame keeps one as its location.
 */
package com.wellano.apilibrary.cwedding.entity;

import androidx.annotation.Nullable;
import java.io.Serializable;

public class Location implements Serializable {
    private String locationWidth;
    private String locationHeight;

    public @Nullable String getLocationWidth() { return locationWidth; }
    public void setLocationWidth(@Nullable String locationWidth) { this.locationWidth = locationWidth; }
    public @Nullable String getLocationHeight() { return locationHeight; }
    public void setLocationHeight(@Nullable String locationHeight) { this.locationHeight = locationHeight; }
}
