/*
 * Room entity that flattens a seat and one guest into a single row: the seat fields of Seat next
 * to the guest fields of SeatGuest, under a generated local key and the application_id column.
 * Since one row holds one set of guest values, a seat with several guests needs one row per guest,
 * each repeating the seat fields. Every value apart from the key is a nullable String.
 */
package com.wellano.apilibrary.cwedding.entity;

import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "SeatDetail")
public class SeatDetail {
    /**
     * The generated key is the only unique column; seatID and inviteID may repeat, so inserting
     * the same data twice gives duplicate rows rather than a conflict.
     */
    @PrimaryKey(autoGenerate = true)
    private Long localID;
    @ColumnInfo(name = "application_id")
    private String applicationID;
    /**
     * Seat part of the row, with the same names and types as the fields of Seat.
     */
    private String seatID;
    private String seatName;
    private String locationX;
    private String locationY;
    private String locationWidth;
    private String locationHeight;
    /**
     * Guest part of the row, matching SeatGuest; these may be null, so a row can describe a seat
     * with no guest.
     */
    private String inviteID;
    private String name;
    private String checkIn;
    private String total;
    private String nonvegetarian;
    private String vegetarian;
    private String children;

    public @Nullable Long getLocalID() { return localID; }
    public void setLocalID(@Nullable Long localID) { this.localID = localID; }
    public @Nullable String getApplicationID() { return applicationID; }
    public void setApplicationID(@Nullable String applicationID) { this.applicationID = applicationID; }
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
    public @Nullable String getInviteID() { return inviteID; }
    public void setInviteID(@Nullable String inviteID) { this.inviteID = inviteID; }
    public @Nullable String getName() { return name; }
    public void setName(@Nullable String name) { this.name = name; }
    public @Nullable String getCheckIn() { return checkIn; }
    public void setCheckIn(@Nullable String checkIn) { this.checkIn = checkIn; }
    public @Nullable String getTotal() { return total; }
    public void setTotal(@Nullable String total) { this.total = total; }
    public @Nullable String getNonvegetarian() { return nonvegetarian; }
    public void setNonvegetarian(@Nullable String nonvegetarian) { this.nonvegetarian = nonvegetarian; }
    public @Nullable String getVegetarian() { return vegetarian; }
    public void setVegetarian(@Nullable String vegetarian) { this.vegetarian = vegetarian; }
    public @Nullable String getChildren() { return children; }
    public void setChildren(@Nullable String children) { this.children = children; }
}
