/*
 * Room entity for one plan row, Serializable so a whole instance can pass through Java
 * serialization. Each row carries two pairs of identifiers: a generated localID with the planID
 * string, and a localCategoryID Long next to a categoryID String, so its category can be named by
 * either. Every other value, including budget, cost, sort and the coordinates, is a nullable
 * String and must be parsed before use.
 */
package com.wellano.apilibrary.cwedding.entity;

import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import java.io.Serializable;

@Entity(tableName = "Plan")
public class Plan implements Serializable {
    /**
     * Generated by Room on insert when null; leave it unset for new rows.
     */
    @PrimaryKey(autoGenerate = true)
    private Long localID;
    /**
     * No foreign key is declared, so Room does not check that localCategoryID matches any row or
     * agrees with categoryID.
     */
    private Long localCategoryID;
    @ColumnInfo(name = "application_id")
    private String applicationID;
    /**
     * Stored as u_id, so raw SQL must use that name.
     */
    @ColumnInfo(name = "u_id")
    private String uid;
    private String planID;
    private String categoryID;
    private String name;
    /**
     * The column takes the field name check, an SQL keyword; Room quotes column names in its own
     * SQL, so hand-written queries must quote it too.
     */
    private String check;
    /**
     * sort is text, so ORDER BY sort compares strings: "10" comes before "9" unless the query
     * casts it.
     */
    private String sort;
    private String type;
    private String date;
    /**
     * budget and cost are Strings, so totals need parsing first: "1200" + "300" in Java gives
     * "1200300", not 1500.
     */
    private String budget;
    private String cost;
    private String note;
    private String address;
    private String addressImgurl;
    /**
     * Latitude and longitude are text too and must be parsed to numbers before any map or distance
     * use.
     */
    private String addressLatitude;
    private String addressLongitude;
    private String editTime;

    public @Nullable Long getLocalID() { return localID; }
    public void setLocalID(@Nullable Long localID) { this.localID = localID; }
    public @Nullable Long getLocalCategoryID() { return localCategoryID; }
    public void setLocalCategoryID(@Nullable Long localCategoryID) { this.localCategoryID = localCategoryID; }
    public @Nullable String getApplicationID() { return applicationID; }
    public void setApplicationID(@Nullable String applicationID) { this.applicationID = applicationID; }
    public @Nullable String getUid() { return uid; }
    public void setUid(@Nullable String uid) { this.uid = uid; }
    public @Nullable String getPlanID() { return planID; }
    public void setPlanID(@Nullable String planID) { this.planID = planID; }
    public @Nullable String getCategoryID() { return categoryID; }
    public void setCategoryID(@Nullable String categoryID) { this.categoryID = categoryID; }
    public @Nullable String getName() { return name; }
    public void setName(@Nullable String name) { this.name = name; }
    public @Nullable String getCheck() { return check; }
    public void setCheck(@Nullable String check) { this.check = check; }
    public @Nullable String getSort() { return sort; }
    public void setSort(@Nullable String sort) { this.sort = sort; }
    public @Nullable String getType() { return type; }
    public void setType(@Nullable String type) { this.type = type; }
    public @Nullable String getDate() { return date; }
    public void setDate(@Nullable String date) { this.date = date; }
    public @Nullable String getBudget() { return budget; }
    public void setBudget(@Nullable String budget) { this.budget = budget; }
    public @Nullable String getCost() { return cost; }
    public void setCost(@Nullable String cost) { this.cost = cost; }
    public @Nullable String getNote() { return note; }
    public void setNote(@Nullable String note) { this.note = note; }
    public @Nullable String getAddress() { return address; }
    public void setAddress(@Nullable String address) { this.address = address; }
    public @Nullable String getAddressImgurl() { return addressImgurl; }
    public void setAddressImgurl(@Nullable String addressImgurl) { this.addressImgurl = addressImgurl; }
    public @Nullable String getAddressLatitude() { return addressLatitude; }
    public void setAddressLatitude(@Nullable String addressLatitude) { this.addressLatitude = addressLatitude; }
    public @Nullable String getAddressLongitude() { return addressLongitude; }
    public void setAddressLongitude(@Nullable String addressLongitude) { this.addressLongitude = addressLongitude; }
    public @Nullable String getEditTime() { return editTime; }
    public void setEditTime(@Nullable String editTime) { this.editTime = editTime; }
}
