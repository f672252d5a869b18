/*
 * Room entity for one photo sticker row, Serializable so a whole instance can pass through Java
 * serialization. It renames more columns than the other entities, so the Java field names and the
 * SQL column names differ, and hand-written queries must use the column names.
 */
package com.wellano.apilibrary.cwedding.entity;

import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import java.io.Serializable;

@Entity(tableName = "Photosticker")
public class Photosticker implements Serializable {
    /**
     * Here the key column is named id rather than localID, so queries on this table must say id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private Long localID;
    @ColumnInfo(name = "application_id")
    private String applicationID;
    /**
     * The field photostickerID is stored as sticker_main_id, so SQL must use that name while Java
     * code uses the field.
     */
    @ColumnInfo(name = "sticker_main_id")
    private String photostickerID;
    /**
     * The column name is fixed here, so renaming the field later would leave the column as name.
     */
    @ColumnInfo(name = "name")
    private String name;
    private String photo;
    private String photoThumb;
    private String play;
    private String dayCode;
    private String cloudPrint;

    public @Nullable Long getLocalID() { return localID; }
    public void setLocalID(@Nullable Long localID) { this.localID = localID; }
    public @Nullable String getApplicationID() { return applicationID; }
    public void setApplicationID(@Nullable String applicationID) { this.applicationID = applicationID; }
    public @Nullable String getPhotostickerID() { return photostickerID; }
    public void setPhotostickerID(@Nullable String photostickerID) { this.photostickerID = photostickerID; }
    public @Nullable String getName() { return name; }
    public void setName(@Nullable String name) { this.name = name; }
    public @Nullable String getPhoto() { return photo; }
    public void setPhoto(@Nullable String photo) { this.photo = photo; }
    public @Nullable String getPhotoThumb() { return photoThumb; }
    public void setPhotoThumb(@Nullable String photoThumb) { this.photoThumb = photoThumb; }
    public @Nullable String getPlay() { return play; }
    public void setPlay(@Nullable String play) { this.play = play; }
    public @Nullable String getDayCode() { return dayCode; }
    public void setDayCode(@Nullable String dayCode) { this.dayCode = dayCode; }
    public @Nullable String getCloudPrint() { return cloudPrint; }
    public void setCloudPrint(@Nullable String cloudPrint) { this.cloudPrint = cloudPrint; }
}
