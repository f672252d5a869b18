package com.wellano.apilibrary.cwedding.entity;

public class Stay {
    private String stayID;
    private String content;

    public String getStayID() { return stayID; }
    public void setStayID(String stayID) { this.stayID = stayID; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
}
