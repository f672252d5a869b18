package com.wellano.apilibrary.cwedding.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "Album")
public class Album {
    @PrimaryKey(autoGenerate = true)
    private Long localID;
    @ColumnInfo(name = "application_id")
    private String applicationID;
    private String albumID;
    private String name;
    private String imgUrl;

    public Long getLocalID() { return localID; }
    public void setLocalID(Long localID) { this.localID = localID; }
    public String getApplicationID() { return applicationID; }
    public void setApplicationID(String applicationID) { this.applicationID = applicationID; }
    public String getAlbumID() { return albumID; }
    public void setAlbumID(String albumID) { this.albumID = albumID; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getImgUrl() { return imgUrl; }
    public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
}
