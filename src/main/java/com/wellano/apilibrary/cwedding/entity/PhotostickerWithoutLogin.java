/*
 * Room entity holding a generated key, an application_id column and a photostickerID string, so
 * each row records one application and sticker pair. Unlike Photosticker it keeps photostickerID
 * under its own column name and is not Serializable.
 */
package com.wellano.apilibrary.cwedding.entity;

import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "PhotostickerWithoutLogin")
public class PhotostickerWithoutLogin {
    @PrimaryKey(autoGenerate = true)
    private Long localID;
    @ColumnInfo(name = "application_id")
    private String applicationID;
    private String photostickerID;

    public @Nullable Long getLocalID() { return localID; }
    public void setLocalID(@Nullable Long localID) { this.localID = localID; }
    public @Nullable String getApplicationID() { return applicationID; }
    public void setApplicationID(@Nullable String applicationID) { this.applicationID = applicationID; }
    public @Nullable String getPhotostickerID() { return photostickerID; }
    public void setPhotostickerID(@Nullable String photostickerID) { this.photostickerID = photostickerID; }
}
