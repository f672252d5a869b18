package com.wellano.apilibrary.cwedding.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import java.io.Serializable;

@Entity(tableName = "Invitation")
public class Invitation implements Serializable {
    @PrimaryKey(autoGenerate = true)
    private Long localID;
    @ColumnInfo(name = "application_id")
    private String applicationID;
    private String inviteID;
    private String name;
    private String relation;
    private String relationName;
    private String salutationID;
    private String salutation;
    private String agree;
    private String checkIn;
    private String inviteCard;
    private String gift;
    @Ignore
    private String tmpGift = "";
    private String nonvegetarian;
    private String vegetarian;
    private String children;
    private String tel;
    private String email;
    private String address;
    private String note;
    private String checked;

    public Long getLocalID() { return localID; }
    public void setLocalID(Long localID) { this.localID = localID; }
    public String getApplicationID() { return applicationID; }
    public void setApplicationID(String applicationID) { this.applicationID = applicationID; }
    public String getInviteID() { return inviteID; }
    public void setInviteID(String inviteID) { this.inviteID = inviteID; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getRelation() { return relation; }
    public void setRelation(String relation) { this.relation = relation; }
    public String getRelationName() { return relationName; }
    public void setRelationName(String relationName) { this.relationName = relationName; }
    public String getSalutationID() { return salutationID; }
    public void setSalutationID(String salutationID) { this.salutationID = salutationID; }
    public String getSalutation() { return salutation; }
    public void setSalutation(String salutation) { this.salutation = salutation; }
    public String getAgree() { return agree; }
    public void setAgree(String agree) { this.agree = agree; }
    public String getCheckIn() { return checkIn; }
    public void setCheckIn(String checkIn) { this.checkIn = checkIn; }
    public String getInviteCard() { return inviteCard; }
    public void setInviteCard(String inviteCard) { this.inviteCard = inviteCard; }
    public String getGift() { return gift; }
    public void setGift(String gift) { this.gift = gift; }
    public String getTmpGift() { return tmpGift; }
    public void setTmpGift(String tmpGift) { this.tmpGift = tmpGift; }
    public String getNonvegetarian() { return nonvegetarian; }
    public void setNonvegetarian(String nonvegetarian) { this.nonvegetarian = nonvegetarian; }
    public String getVegetarian() { return vegetarian; }
    public void setVegetarian(String vegetarian) { this.vegetarian = vegetarian; }
    public String getChildren() { return children; }
    public void setChildren(String children) { this.children = children; }
    public String getTel() { return tel; }
    public void setTel(String tel) { this.tel = tel; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getNote() { return note; }
    public void setNote(String note) { this.note = note; }
    public String getChecked() { return checked; }
    public void setChecked(String checked) { this.checked = checked; }
}
