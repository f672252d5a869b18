package com.wellano.apilibrary.cwedding.entity;

import java.util.ArrayList;

public class Seat {
    private String seatID;
    private String seatName;
    private String locationX;
    private String locationY;
    private String locationWidth;
    private String locationHeight;
    private ArrayList<SeatGuest> guests;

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
    public ArrayList<SeatGuest> getGuests() { return guests; }
    public void setGuests(ArrayList<SeatGuest> guests) { this.guests = guests; }
}
