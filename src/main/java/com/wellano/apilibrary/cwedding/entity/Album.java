/*
 * Room row for one album of an event, written and cleared through AlbumDao. albumID is the value
 * AlbumPhoto rows repeat in order to belong to this album, but no foreign key links the two
 * tables.
 */
package com.wellano.apilibrary.cwedding.entity;

import androidx.annotation.Nullable;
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

    public @Nullable Long getLocalID() { return localID; }
    public void setLocalID(@Nullable Long localID) { this.localID = localID; }
    public @Nullable String getApplicationID() { return applicationID; }
    public void setApplicationID(@Nullable String applicationID) { this.applicationID = applicationID; }
    public @Nullable String getAlbumID() { return albumID; }
    public void setAlbumID(@Nullable String albumID) { this.albumID = albumID; }
    public @Nullable String getName() { return name; }
    public void setName(@Nullable String name) { this.name = name; }
    public @Nullable String getImgUrl() { return imgUrl; }
    public void setImgUrl(@Nullable String imgUrl) { this.imgUrl = imgUrl; }
}
