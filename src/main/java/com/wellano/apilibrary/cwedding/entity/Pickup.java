/*
 * Plain holder of an ID and a content string, both nullable; not a Room entity and not
 * Serializable.
 */
package com.wellano.apilibrary.cwedding.entity;

import androidx.annotation.Nullable;

public class Pickup {
    private String pickupID;
    private String content;

    public @Nullable String getPickupID() { return pickupID; }
    public void setPickupID(@Nullable String pickupID) { this.pickupID = pickupID; }
    public @Nullable String getContent() { return content; }
    public void setContent(@Nullable String content) { this.content = content; }
}
