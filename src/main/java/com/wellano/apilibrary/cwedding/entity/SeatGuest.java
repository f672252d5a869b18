package com.wellano.apilibrary.cwedding.entity;

public class SeatGuest {
    private String inviteID;
    private String name;
    private String checkIn;
    private String total;
    private String nonvegetarian;
    private String vegetarian;
    private String children;

    public String getInviteID() { return inviteID; }
    public void setInviteID(String inviteID) { this.inviteID = inviteID; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getCheckIn() { return checkIn; }
    public void setCheckIn(String checkIn) { this.checkIn = checkIn; }
    public String getTotal() { return total; }
    public void setTotal(String total) { this.total = total; }
    public String getNonvegetarian() { return nonvegetarian; }
    public void setNonvegetarian(String nonvegetarian) { this.nonvegetarian = nonvegetarian; }
    public String getVegetarian() { return vegetarian; }
    public void setVegetarian(String vegetarian) { this.vegetarian = vegetarian; }
    public String getChildren() { return children; }
    public void setChildren(String children) { this.children = children; }
}
