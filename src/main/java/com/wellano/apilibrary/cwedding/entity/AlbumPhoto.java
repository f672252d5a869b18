package com.wellano.apilibrary.cwedding.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "AlbumPhoto")
public class AlbumPhoto {
    @PrimaryKey(autoGenerate = true)
    private Long localID;
    @ColumnInfo(name = "application_id")
    private String applicationID;
    private String albumID;
    private String photo;
    private String photoThumb;

    public Long getLocalID() { return localID; }
    public void setLocalID(Long localID) { this.localID = localID; }
    public String getApplicationID() { return applicationID; }
    public void setApplicationID(String applicationID) { this.applicationID = applicationID; }
    public String getAlbumID() { return albumID; }
    public void setAlbumID(String albumID) { this.albumID = albumID; }
    public String getPhoto() { return photo; }
    public void setPhoto(String photo) { this.photo = photo; }
    public String getPhotoThumb() { return photoThumb; }
    public void setPhotoThumb(String photoThumb) { this.photoThumb = photoThumb; }
}
