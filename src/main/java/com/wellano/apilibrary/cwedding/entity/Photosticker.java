package com.wellano.apilibrary.cwedding.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import java.io.Serializable;

@Entity(tableName = "Photosticker")
public class Photosticker implements Serializable {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private Long localID;
    @ColumnInfo(name = "application_id")
    private String applicationID;
    @ColumnInfo(name = "sticker_main_id")
    private String photostickerID;
    @ColumnInfo(name = "name")
    private String name;
    private String photo;
    private String photoThumb;
    private String play;
    private String dayCode;
    private String cloudPrint;

    public Long getLocalID() { return localID; }
    public void setLocalID(Long localID) { this.localID = localID; }
    public String getApplicationID() { return applicationID; }
    public void setApplicationID(String applicationID) { this.applicationID = applicationID; }
    public String getPhotostickerID() { return photostickerID; }
    public void setPhotostickerID(String photostickerID) { this.photostickerID = photostickerID; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPhoto() { return photo; }
    public void setPhoto(String photo) { this.photo = photo; }
    public String getPhotoThumb() { return photoThumb; }
    public void setPhotoThumb(String photoThumb) { this.photoThumb = photoThumb; }
    public String getPlay() { return play; }
    public void setPlay(String play) { this.play = play; }
    public String getDayCode() { return dayCode; }
    public void setDayCode(String dayCode) { this.dayCode = dayCode; }
    public String getCloudPrint() { return cloudPrint; }
    public void setCloudPrint(String cloudPrint) { this.cloudPrint = cloudPrint; }
}
