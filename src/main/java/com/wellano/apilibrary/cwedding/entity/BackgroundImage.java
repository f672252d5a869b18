/*
 * Plain holder for two background image URLs, not a Room entity. Information ignores this object
 * and stores the same two strings in its own columns of the same names.
 */
package com.wellano.apilibrary.cwedding.entity;

import androidx.annotation.Nullable;

public class BackgroundImage {
    private String backgroundImageUrl;
    private String backgroundImageOriUrl;

    public @Nullable String getBackgroundImageUrl() { return backgroundImageUrl; }
    public void setBackgroundImageUrl(@Nullable String backgroundImageUrl) { this.backgroundImageUrl = backgroundImageUrl; }
    public @Nullable String getBackgroundImageOriUrl() { return backgroundImageOriUrl; }
    public void setBackgroundImageOriUrl(@Nullable String backgroundImageOriUrl) { this.backgroundImageOriUrl = backgroundImageOriUrl; }
}
