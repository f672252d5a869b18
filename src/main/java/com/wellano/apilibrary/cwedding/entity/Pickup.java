package com.wellano.apilibrary.cwedding.entity;

public class Pickup {
    private String pickupID;
    private String content;

    public String getPickupID() { return pickupID; }
    public void setPickupID(String pickupID) { this.pickupID = pickupID; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
}
