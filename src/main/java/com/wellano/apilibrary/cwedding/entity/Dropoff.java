package com.wellano.apilibrary.cwedding.entity;

public class Dropoff {
    private String dropoffID;
    private String content;

    public String getDropoffID() { return dropoffID; }
    public void setDropoffID(String dropoffID) { this.dropoffID = dropoffID; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
}
