package com.wellano.apilibrary.cwedding.entity;

import androidx.annotation.NonNull;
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
    @Ignore
    private BackgroundImage backgroundImage;
    private String backgroundImageUrl;
    private String backgroundImageOriUrl;
    @Ignore
    private MenuItem menuitem;
    private String menuitemJson;
    @Ignore
    private MenuItem permission;
    private String permissionJson = "";
    @Ignore
    private ArrayList<Pickup> pickup;
    private String pickupJson;
    @Ignore
    private ArrayList<Dropoff> dropoff;
    private String dropoffJson;
    @Ignore
    private ArrayList<Stay> stay;
    private String stayJson;
    @Ignore
    private ArrayList<BridegroomSalutation> bridegroomSalutation;
    private String bridegroomSalutationJson;
    @Ignore
    private ArrayList<BrideSalutation> brideSalutation;
    private String brideSalutationJson;
    private String bridegroomRelation;
    private String brideRelation;
    private String imageData;
    private String imageDataThumb;
    private String imageDataOri;
    private String imageDataOriThumb;
    private String combineBackgroundImage;
    private String combineBackgroundImageOri;
    private String fileType;
    private String title;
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
    public BackgroundImage getBackgroundImage() { return backgroundImage; }
    public void setBackgroundImage(BackgroundImage backgroundImage) { this.backgroundImage = backgroundImage; }
    public String getBackgroundImageUrl() { return backgroundImageUrl; }
    public void setBackgroundImageUrl(String backgroundImageUrl) { this.backgroundImageUrl = backgroundImageUrl; }
    public String getBackgroundImageOriUrl() { return backgroundImageOriUrl; }
    public void setBackgroundImageOriUrl(String backgroundImageOriUrl) { this.backgroundImageOriUrl = backgroundImageOriUrl; }
    public MenuItem getMenuitem() { return menuitem; }
    public void setMenuitem(MenuItem menuitem) { this.menuitem = menuitem; }
    public String getMenuitemJson() { return menuitemJson; }
    public void setMenuitemJson(String menuitemJson) { this.menuitemJson = menuitemJson; }
    public MenuItem getPermission() { return permission; }
    public void setPermission(MenuItem permission) { this.permission = permission; }
    public String getPermissionJson() { return permissionJson; }
    public void setPermissionJson(String permissionJson) { this.permissionJson = permissionJson; }
    public ArrayList<Pickup> getPickup() { return pickup; }
    public void setPickup(ArrayList<Pickup> pickup) { this.pickup = pickup; }
    public String getPickupJson() { return pickupJson; }
    public void setPickupJson(String pickupJson) { this.pickupJson = pickupJson; }
    public ArrayList<Dropoff> getDropoff() { return dropoff; }
    public void setDropoff(ArrayList<Dropoff> dropoff) { this.dropoff = dropoff; }
    public String getDropoffJson() { return dropoffJson; }
    public void setDropoffJson(String dropoffJson) { this.dropoffJson = dropoffJson; }
    public ArrayList<Stay> getStay() { return stay; }
    public void setStay(ArrayList<Stay> stay) { this.stay = stay; }
    public String getStayJson() { return stayJson; }
    public void setStayJson(String stayJson) { this.stayJson = stayJson; }
    public ArrayList<BridegroomSalutation> getBridegroomSalutation() { return bridegroomSalutation; }
    public void setBridegroomSalutation(ArrayList<BridegroomSalutation> bridegroomSalutation) { this.bridegroomSalutation = bridegroomSalutation; }
    public String getBridegroomSalutationJson() { return bridegroomSalutationJson; }
    public void setBridegroomSalutationJson(String bridegroomSalutationJson) { this.bridegroomSalutationJson = bridegroomSalutationJson; }
    public ArrayList<BrideSalutation> getBrideSalutation() { return brideSalutation; }
    public void setBrideSalutation(ArrayList<BrideSalutation> brideSalutation) { this.brideSalutation = brideSalutation; }
    public String getBrideSalutationJson() { return brideSalutationJson; }
    public void setBrideSalutationJson(String brideSalutationJson) { this.brideSalutationJson = brideSalutationJson; }
    public String getBridegroomRelation() { return bridegroomRelation; }
    public void setBridegroomRelation(String bridegroomRelation) { this.bridegroomRelation = bridegroomRelation; }
    public String getBrideRelation() { return brideRelation; }
    public void setBrideRelation(String brideRelation) { this.brideRelation = brideRelation; }
    public String getImageData() { return imageData; }
    public void setImageData(String imageData) { this.imageData = imageData; }
    public String getImageDataThumb() { return imageDataThumb; }
    public void setImageDataThumb(String imageDataThumb) { this.imageDataThumb = imageDataThumb; }
    public String getImageDataOri() { return imageDataOri; }
    public void setImageDataOri(String imageDataOri) { this.imageDataOri = imageDataOri; }
    public String getImageDataOriThumb() { return imageDataOriThumb; }
    public void setImageDataOriThumb(String imageDataOriThumb) { this.imageDataOriThumb = imageDataOriThumb; }
    public String getCombineBackgroundImage() { return combineBackgroundImage; }
    public void setCombineBackgroundImage(String combineBackgroundImage) { this.combineBackgroundImage = combineBackgroundImage; }
    public String getCombineBackgroundImageOri() { return combineBackgroundImageOri; }
    public void setCombineBackgroundImageOri(String combineBackgroundImageOri) { this.combineBackgroundImageOri = combineBackgroundImageOri; }
    public String getFileType() { return fileType; }
    public void setFileType(String fileType) { this.fileType = fileType; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getStartTime() { return startTime; }
    public void setStartTime(String startTime) { this.startTime = startTime; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getLocation() { return location; }
    public void setLocation(String location) { this.location = location; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getLogo() { return logo; }
    public void setLogo(String logo) { this.logo = logo; }
    public String getLogoOri() { return logoOri; }
    public void setLogoOri(String logoOri) { this.logoOri = logoOri; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getCodeImg() { return codeImg; }
    public void setCodeImg(String codeImg) { this.codeImg = codeImg; }
}
