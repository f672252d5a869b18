/*
 * Plain pair of a dropoff id and its text, not a Room entity; Information stores a list of these
 * as text in dropoffJson.
 */
package com.wellano.apilibrary.cwedding.entity;

import androidx.annotation.Nullable;

public class Dropoff {
    private String dropoffID;
    private String content;

    public @Nullable String getDropoffID() { return dropoffID; }
    public void setDropoffID(@Nullable String dropoffID) { this.dropoffID = dropoffID; }
    public @Nullable String getContent() { return content; }
    public void setContent(@Nullable String content) { this.content = content; }
}
