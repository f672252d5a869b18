/*
 * Room entity for one invitation row, and Serializable, so a whole instance can pass through Java
 * serialization. Each row has a locally generated localID next to the inviteID string, so a row
 * can exist before it has an inviteID. Every field other than the key is a nullable String, so
 * numeric or flag values must be parsed by callers. One extra value, tmpGift, lives only in memory
 * beside the stored gift column.
 */
package com.wellano.apilibrary.cwedding.entity;

import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import java.io.Serializable;

/**
 * Rows go to the table named Invitation, and each column takes its field name except
 * application_id.
 */
@Entity(tableName = "Invitation")
public class Invitation implements Serializable {
    /**
     * Room generates the key on insert when localID is null, so a new object should leave it
     * unset. The boxed Long lets null mean the row has not been stored yet.
     */
    @PrimaryKey(autoGenerate = true)
    private Long localID;
    /**
     * The column name differs from the field name, so hand-written SQL must say application_id.
     */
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

    public @Nullable Long getLocalID() { return localID; }
    public void setLocalID(@Nullable Long localID) { this.localID = localID; }
    public @Nullable String getApplicationID() { return applicationID; }
    public void setApplicationID(@Nullable String applicationID) { this.applicationID = applicationID; }
    public @Nullable String getInviteID() { return inviteID; }
    public void setInviteID(@Nullable String inviteID) { this.inviteID = inviteID; }
    public @Nullable String getName() { return name; }
    public void setName(@Nullable String name) { this.name = name; }
    public @Nullable String getRelation() { return relation; }
    public void setRelation(@Nullable String relation) { this.relation = relation; }
    public @Nullable String getRelationName() { return relationName; }
    public void setRelationName(@Nullable String relationName) { this.relationName = relationName; }
    public @Nullable String getSalutationID() { return salutationID; }
    public void setSalutationID(@Nullable String salutationID) { this.salutationID = salutationID; }
    public @Nullable String getSalutation() { return salutation; }
    public void setSalutation(@Nullable String salutation) { this.salutation = salutation; }
    public @Nullable String getAgree() { return agree; }
    public void setAgree(@Nullable String agree) { this.agree = agree; }
    public @Nullable String getCheckIn() { return checkIn; }
    public void setCheckIn(@Nullable String checkIn) { this.checkIn = checkIn; }
    public @Nullable String getInviteCard() { return inviteCard; }
    public void setInviteCard(@Nullable String inviteCard) { this.inviteCard = inviteCard; }
    public @Nullable String getGift() { return gift; }
    public void setGift(@Nullable String gift) { this.gift = gift; }
    public String getTmpGift() { return tmpGift; }
    public void setTmpGift(String tmpGift) { this.tmpGift = tmpGift; }
    public @Nullable String getNonvegetarian() { return nonvegetarian; }
    public void setNonvegetarian(@Nullable String nonvegetarian) { this.nonvegetarian = nonvegetarian; }
    public @Nullable String getVegetarian() { return vegetarian; }
    public void setVegetarian(@Nullable String vegetarian) { this.vegetarian = vegetarian; }
    public @Nullable String getChildren() { return children; }
    public void setChildren(@Nullable String children) { this.children = children; }
    public @Nullable String getTel() { return tel; }
    public void setTel(@Nullable String tel) { this.tel = tel; }
    public @Nullable String getEmail() { return email; }
    public void setEmail(@Nullable String email) { this.email = email; }
    public @Nullable String getAddress() { return address; }
    public void setAddress(@Nullable String address) { this.address = address; }
    public @Nullable String getNote() { return note; }
    public void setNote(@Nullable String note) { this.note = note; }
    public @Nullable String getChecked() { return checked; }
    public void setChecked(@Nullable String checked) { this.checked = checked; }
}
