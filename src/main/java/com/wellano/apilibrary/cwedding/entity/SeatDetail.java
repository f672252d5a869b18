package com.wellano.apilibrary.cwedding.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "SeatDetail")
public class SeatDetail {
    @PrimaryKey(autoGenerate = true)
    private Long localID;
    @ColumnInfo(name = "application_id")
    private String applicationID;
    private String seatID;
    private String seatName;
    private String locationX;
    private String locationY;
    private String locationWidth;
    private String locationHeight;
    private String inviteID;
    private String name;
    private String checkIn;
    private String total;
    private String nonvegetarian;
    private String vegetarian;
    private String children;

    public Long getLocalID() { return localID; }
    public void setLocalID(Long localID) { this.localID = localID; }
    public String getApplicationID() { return applicationID; }
    public void setApplicationID(String applicationID) { this.applicationID = applicationID; }
    public String getSeatID() { return seatID; }
    public void setSeatID(String seatID) { this.seatID = seatID; }
    public String getSeatName() { return seatName; }
    public void setSeatName(String seatName) { this.seatName = seatName; }
    public String getLocationX() { return locationX; }
    public void setLocationX(String locationX) { this.locationX = locationX; }
    public String getLocationY() { return locationY; }
    public void setLocationY(String locationY) { this.locationY = locationY; }
    public String getLocationWidth() { return locationWidth; }
    public void setLocationWidth(String locationWidth) { this.locationWidth = locationWidth; }
    public String getLocationHeight() { return locationHeight; }
    public void setLocationHeight(String locationHeight) { this.locationHeight = locationHeight; }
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
