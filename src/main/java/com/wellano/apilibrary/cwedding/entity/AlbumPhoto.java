/*
 * Room row for one photo in an album, written and cleared through AlbumPhotoDao; each row keeps a
 * photo value and a thumbnail value side by side.
 */
package com.wellano.apilibrary.cwedding.entity;

import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "AlbumPhoto")
public class AlbumPhoto {
    @PrimaryKey(autoGenerate = true)
    private Long localID;
    @ColumnInfo(name = "application_id")
    private String applicationID;
    /**
     * Matches an Album's albumID by value only, so deleting albums leaves their photos in place
     * until AlbumPhotoDao clears them too.
     */
    private String albumID;
    private String photo;
    private String photoThumb;

    public @Nullable Long getLocalID() { return localID; }
    public void setLocalID(@Nullable Long localID) { this.localID = localID; }
    public @Nullable String getApplicationID() { return applicationID; }
    public void setApplicationID(@Nullable String applicationID) { this.applicationID = applicationID; }
    public @Nullable String getAlbumID() { return albumID; }
    public void setAlbumID(@Nullable String albumID) { this.albumID = albumID; }
    public @Nullable String getPhoto() { return photo; }
    public void setPhoto(@Nullable String photo) { this.photo = photo; }
    public @Nullable String getPhotoThumb() { return photoThumb; }
    public void setPhotoThumb(@Nullable String photoThumb) { this.photoThumb = photoThumb; }
}
