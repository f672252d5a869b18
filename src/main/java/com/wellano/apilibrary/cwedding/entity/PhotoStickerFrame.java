package com.wellano.apilibrary.cwedding.entity;

public class PhotoStickerFrame {
    private String imgUrl;
    private Location location;

    public String getImgUrl() { return imgUrl; }
    public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
    public Location getLocation() { return location; }
    public void setLocation(Location location) { this.location = location; }
}
