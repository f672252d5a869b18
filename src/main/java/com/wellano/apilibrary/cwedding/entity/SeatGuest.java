/*
 * Plain object for one guest placed at a seat: an inviteID, a name, a checkIn value, a total and
 * three further values, all nullable Strings. Seat keeps these in its guests list.
 */
package com.wellano.apilibrary.cwedding.entity;

import androidx.annotation.Nullable;

/**
 * The inviteID field shares its name with Invitation's inviteID, but nothing here links or checks
 * the two.
 */
public class SeatGuest {
    private String inviteID;
    private String name;
    private String checkIn;
    private String total;
    private String nonvegetarian;
    private String vegetarian;
    private String children;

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
