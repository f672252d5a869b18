package com.wellano.apilibrary.cwedding.entity;

public class BackgroundImage {
    private String backgroundImageUrl;
    private String backgroundImageOriUrl;

    public String getBackgroundImageUrl() { return backgroundImageUrl; }
    public void setBackgroundImageUrl(String backgroundImageUrl) { this.backgroundImageUrl = backgroundImageUrl; }
    public String getBackgroundImageOriUrl() { return backgroundImageOriUrl; }
    public void setBackgroundImageOriUrl(String backgroundImageOriUrl) { this.backgroundImageOriUrl = backgroundImageOriUrl; }
}
