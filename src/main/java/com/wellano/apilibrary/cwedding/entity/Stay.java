/*
 * Plain holder of an ID and a content string, both nullable; not a Room entity and not
 * Serializable.
 */
package com.wellano.apilibrary.cwedding.entity;

import androidx.annotation.Nullable;

public class Stay {
    private String stayID;
    private String content;

    public @Nullable String getStayID() { return stayID; }
    public void setStayID(@Nullable String stayID) { this.stayID = stayID; }
    public @Nullable String getContent() { return content; }
    public void setContent(@Nullable String content) { this.content = content; }
}
