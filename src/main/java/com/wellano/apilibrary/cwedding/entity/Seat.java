/*
 * Plain object for one seat, with its position and size as nullable Strings and a list of
 * SeatGuest entries; it is not a Room entity. SeatInfo holds a list of these, and SeatDetail
 * repeats the same seat fields in flat form.
 */
package com.wellano.apilibrary.cwedding.entity;

import androidx.annotation.Nullable;
import java.util.ArrayList;

public class Seat {
    private String seatID;
    private String seatName;
    private String locationX;
    private String locationY;
    private String locationWidth;
    private String locationHeight;
    /**
     * guests may be null as well as empty, so callers must check both before looping. The getter
     * returns the stored list itself, so changes made through it change this Seat.
     */
    private ArrayList<SeatGuest> guests;

    public @Nullable String getSeatID() { return seatID; }
    public void setSeatID(@Nullable String seatID) { this.seatID = seatID; }
    public @Nullable String getSeatName() { return seatName; }
    public void setSeatName(@Nullable String seatName) { this.seatName = seatName; }
    public @Nullable String getLocationX() { return locationX; }
    public void setLocationX(@Nullable String locationX) { this.locationX = locationX; }
    public @Nullable String getLocationY() { return locationY; }
    public void setLocationY(@Nullable String locationY) { this.locationY = locationY; }
    public @Nullable String getLocationWidth() { return locationWidth; }
    public void setLocationWidth(@Nullable String locationWidth) { this.locationWidth = locationWidth; }
    public @Nullable String getLocationHeight() { return locationHeight; }
    public void setLocationHeight(@Nullable String locationHeight) { this.locationHeight = locationHeight; }
    public @Nullable ArrayList<SeatGuest> getGuests() { return guests; }
    public void setGuests(@Nullable ArrayList<SeatGuest> guests) { this.guests = guests; }
}
