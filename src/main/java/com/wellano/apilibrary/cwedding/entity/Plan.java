package com.wellano.apilibrary.cwedding.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import java.io.Serializable;

@Entity(tableName = "Plan")
public class Plan implements Serializable {
    @PrimaryKey(autoGenerate = true)
    private Long localID;
    private Long localCategoryID;
    @ColumnInfo(name = "application_id")
    private String applicationID;
    @ColumnInfo(name = "u_id")
    private String uid;
    private String planID;
    private String categoryID;
    private String name;
    private String check;
    private String sort;
    private String type;
    private String date;
    private String budget;
    private String cost;
    private String note;
    private String address;
    private String addressImgurl;
    private String addressLatitude;
    private String addressLongitude;
    private String editTime;

    public Long getLocalID() { return localID; }
    public void setLocalID(Long localID) { this.localID = localID; }
    public Long getLocalCategoryID() { return localCategoryID; }
    public void setLocalCategoryID(Long localCategoryID) { this.localCategoryID = localCategoryID; }
    public String getApplicationID() { return applicationID; }
    public void setApplicationID(String applicationID) { this.applicationID = applicationID; }
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getPlanID() { return planID; }
    public void setPlanID(String planID) { this.planID = planID; }
    public String getCategoryID() { return categoryID; }
    public void setCategoryID(String categoryID) { this.categoryID = categoryID; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getCheck() { return check; }
    public void setCheck(String check) { this.check = check; }
    public String getSort() { return sort; }
    public void setSort(String sort) { this.sort = sort; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
    public String getBudget() { return budget; }
    public void setBudget(String budget) { this.budget = budget; }
    public String getCost() { return cost; }
    public void setCost(String cost) { this.cost = cost; }
    public String getNote() { return note; }
    public void setNote(String note) { this.note = note; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getAddressImgurl() { return addressImgurl; }
    public void setAddressImgurl(String addressImgurl) { this.addressImgurl = addressImgurl; }
    public String getAddressLatitude() { return addressLatitude; }
    public void setAddressLatitude(String addressLatitude) { this.addressLatitude = addressLatitude; }
    public String getAddressLongitude() { return addressLongitude; }
    public void setAddressLongitude(String addressLongitude) { this.addressLongitude = addressLongitude; }
    public String getEditTime() { return editTime; }
    public void setEditTime(String editTime) { this.editTime = editTime; }
}
