package com.wellano.apilibrary.cwedding.entity;

public class BridegroomSalutation {
    private String salutationID;
    private String content;

    public String getSalutationID() { return salutationID; }
    public void setSalutationID(String salutationID) { this.salutationID = salutationID; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
}
