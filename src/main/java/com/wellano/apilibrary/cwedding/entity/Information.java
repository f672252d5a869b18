/*
 * Room row, one per event keyed by application_id, holding the event's details: background, menu
 * and permission settings, pickup, dropoff and stay lists, salutations, images, title, time,
 * place, logo and code. Each structured part has two fields: an @Ignore object or list that Room
 * never reads or writes, and a text column beside it that Room stores. Nothing in this class
 * converts one into the other, so only what was put in the text columns gets saved, and a row read
 * back has every ignored field null. InformationDao writes the row with REPLACE and reads it by
 * application_id.
 */
package com.wellano.apilibrary.cwedding.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import java.util.ArrayList;

@Entity(tableName = "Information")
public class Information {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "application_id")
    private String applicationID = "";
    /**
     * Ignored by Room. Its two URLs are stored only through backgroundImageUrl and
     * backgroundImageOriUrl below, whose names match the fields of BackgroundImage.
     */
    @Ignore
    private BackgroundImage backgroundImage;
    private String backgroundImageUrl;
    private String backgroundImageOriUrl;
    /**
     * menuitem and permission are both MenuItem objects that Room ignores; their stored forms are
     * the text columns menuitemJson and permissionJson.
     */
    @Ignore
    private MenuItem menuitem;
    private String menuitemJson;
    @Ignore
    private MenuItem permission;
    /**
     * Unlike the other text columns, it starts non-null, so a new object inserted without setting
     * it stores a value rather than NULL. A row read back can still bring NULL, because the column
     * is plain TEXT.
     */
    private String permissionJson = "";
    /**
     * pickup, dropoff and stay live only in memory. pickupJson, dropoffJson and stayJson are their
     * stored text, and setting a list does not update its column.
     */
    @Ignore
    private ArrayList<Pickup> pickup;
    private String pickupJson;
    @Ignore
    private ArrayList<Dropoff> dropoff;
    private String dropoffJson;
    @Ignore
    private ArrayList<Stay> stay;
    private String stayJson;
    /**
     * The two sides' salutations have separate types and lists, BridegroomSalutation and
     * BrideSalutation, each with its own text column.
     */
    @Ignore
    private ArrayList<BridegroomSalutation> bridegroomSalutation;
    private String bridegroomSalutationJson;
    @Ignore
    private ArrayList<BrideSalutation> brideSalutation;
    private String brideSalutationJson;
    /**
     * bridegroomRelation and brideRelation are stored directly as text, with no list behind them.
     */
    private String bridegroomRelation;
    private String brideRelation;
    /**
     * Four image values in pairs: imageData with imageDataThumb, and imageDataOri with
     * imageDataOriThumb; all are plain text columns.
     */
    private String imageData;
    private String imageDataThumb;
    private String imageDataOri;
    private String imageDataOriThumb;
    /**
     * combineBackgroundImage and its Ori partner follow the naming of the background URLs above,
     * but they are separate columns with no object behind them.
     */
    private String combineBackgroundImage;
    private String combineBackgroundImageOri;
    private String fileType;
    private String title;
    /**
     * Stored as text, so ordering or comparing it in SQL compares strings, not times.
     */
    private String startTime;
    private String name;
    private String location;
    private String address;
    private String logo;
    private String logoOri;
    private String code;
    private String codeImg;

    public @NonNull String getApplicationID() { return applicationID; }
    public void setApplicationID(@NonNull String applicationID) { this.applicationID = applicationID; }
    /**
     * Setting backgroundImage does not touch backgroundImageUrl or backgroundImageOriUrl; only the
     * string setters change what is stored.
     */
    public @Nullable BackgroundImage getBackgroundImage() { return backgroundImage; }
    public void setBackgroundImage(@Nullable BackgroundImage backgroundImage) { this.backgroundImage = backgroundImage; }
    public @Nullable String getBackgroundImageUrl() { return backgroundImageUrl; }
    public void setBackgroundImageUrl(@Nullable String backgroundImageUrl) { this.backgroundImageUrl = backgroundImageUrl; }
    public @Nullable String getBackgroundImageOriUrl() { return backgroundImageOriUrl; }
    public void setBackgroundImageOriUrl(@Nullable String backgroundImageOriUrl) { this.backgroundImageOriUrl = backgroundImageOriUrl; }
    public @Nullable MenuItem getMenuitem() { return menuitem; }
    public void setMenuitem(@Nullable MenuItem menuitem) { this.menuitem = menuitem; }
    public @Nullable String getMenuitemJson() { return menuitemJson; }
    public void setMenuitemJson(@Nullable String menuitemJson) { this.menuitemJson = menuitemJson; }
    public @Nullable MenuItem getPermission() { return permission; }
    public void setPermission(@Nullable MenuItem permission) { this.permission = permission; }
    /**
     * The only getter and setter here without a nullability annotation, so Kotlin callers see a
     * platform type and get no null check, even though the column can return NULL.
     */
    public String getPermissionJson() { return permissionJson; }
    public void setPermissionJson(String permissionJson) { this.permissionJson = permissionJson; }
    public @Nullable ArrayList<Pickup> getPickup() { return pickup; }
    public void setPickup(@Nullable ArrayList<Pickup> pickup) { this.pickup = pickup; }
    public @Nullable String getPickupJson() { return pickupJson; }
    public void setPickupJson(@Nullable String pickupJson) { this.pickupJson = pickupJson; }
    public @Nullable ArrayList<Dropoff> getDropoff() { return dropoff; }
    public void setDropoff(@Nullable ArrayList<Dropoff> dropoff) { this.dropoff = dropoff; }
    public @Nullable String getDropoffJson() { return dropoffJson; }
    public void setDropoffJson(@Nullable String dropoffJson) { this.dropoffJson = dropoffJson; }
    public @Nullable ArrayList<Stay> getStay() { return stay; }
    public void setStay(@Nullable ArrayList<Stay> stay) { this.stay = stay; }
    public @Nullable String getStayJson() { return stayJson; }
    public void setStayJson(@Nullable String stayJson) { this.stayJson = stayJson; }
    public @Nullable ArrayList<BridegroomSalutation> getBridegroomSalutation() { return bridegroomSalutation; }
    public void setBridegroomSalutation(@Nullable ArrayList<BridegroomSalutation> bridegroomSalutation) { this.bridegroomSalutation = bridegroomSalutation; }
    public @Nullable String getBridegroomSalutationJson() { return bridegroomSalutationJson; }
    public void setBridegroomSalutationJson(@Nullable String bridegroomSalutationJson) { this.bridegroomSalutationJson = bridegroomSalutationJson; }
    public @Nullable ArrayList<BrideSalutation> getBrideSalutation() { return brideSalutation; }
    public void setBrideSalutation(@Nullable ArrayList<BrideSalutation> brideSalutation) { this.brideSalutation = brideSalutation; }
    public @Nullable String getBrideSalutationJson() { return brideSalutationJson; }
    public void setBrideSalutationJson(@Nullable String brideSalutationJson) { this.brideSalutationJson = brideSalutationJson; }
    public @Nullable String getBridegroomRelation() { return bridegroomRelation; }
    public void setBridegroomRelation(@Nullable String bridegroomRelation) { this.bridegroomRelation = bridegroomRelation; }
    public @Nullable String getBrideRelation() { return brideRelation; }
    public void setBrideRelation(@Nullable String brideRelation) { this.brideRelation = brideRelation; }
    public @Nullable String getImageData() { return imageData; }
    public void setImageData(@Nullable String imageData) { this.imageData = imageData; }
    public @Nullable String getImageDataThumb() { return imageDataThumb; }
    public void setImageDataThumb(@Nullable String imageDataThumb) { this.imageDataThumb = imageDataThumb; }
    public @Nullable String getImageDataOri() { return imageDataOri; }
    public void setImageDataOri(@Nullable String imageDataOri) { this.imageDataOri = imageDataOri; }
    public @Nullable String getImageDataOriThumb() { return imageDataOriThumb; }
    public void setImageDataOriThumb(@Nullable String imageDataOriThumb) { this.imageDataOriThumb = imageDataOriThumb; }
    public @Nullable String getCombineBackgroundImage() { return combineBackgroundImage; }
    public void setCombineBackgroundImage(@Nullable String combineBackgroundImage) { this.combineBackgroundImage = combineBackgroundImage; }
    public @Nullable String getCombineBackgroundImageOri() { return combineBackgroundImageOri; }
    public void setCombineBackgroundImageOri(@Nullable String combineBackgroundImageOri) { this.combineBackgroundImageOri = combineBackgroundImageOri; }
    public @Nullable String getFileType() { return fileType; }
    public void setFileType(@Nullable String fileType) { this.fileType = fileType; }
    public @Nullable String getTitle() { return title; }
    public void setTitle(@Nullable String title) { this.title = title; }
    public @Nullable String getStartTime() { return startTime; }
    public void setStartTime(@Nullable String startTime) { this.startTime = startTime; }
    public @Nullable String getName() { return name; }
    public void setName(@Nullable String name) { this.name = name; }
    public @Nullable String getLocation() { return location; }
    public void setLocation(@Nullable String location) { this.location = location; }
    public @Nullable String getAddress() { return address; }
    public void setAddress(@Nullable String address) { this.address = address; }
    public @Nullable String getLogo() { return logo; }
    public void setLogo(@Nullable String logo) { this.logo = logo; }
    public @Nullable String getLogoOri() { return logoOri; }
    public void setLogoOri(@Nullable String logoOri) { this.logoOri = logoOri; }
    public @Nullable String getCode() { return code; }
    public void setCode(@Nullable String code) { this.code = code; }
    public @Nullable String getCodeImg() { return codeImg; }
    public void setCodeImg(@Nullable String codeImg) { this.codeImg = codeImg; }
}
