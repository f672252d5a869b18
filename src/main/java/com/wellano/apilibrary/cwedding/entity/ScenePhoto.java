package com.wellano.apilibrary.cwedding.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import java.io.Serializable;

@Entity(tableName = "ScenePhoto")
public class ScenePhoto implements Serializable {
    @PrimaryKey(autoGenerate = true)
    private Long localID;
    @ColumnInfo(name = "application_id")
    private String applicationID;
    private String sceneID;
    private String photo;
    private String photoThumb;

    public Long getLocalID() { return localID; }
    public void setLocalID(Long localID) { this.localID = localID; }
    public String getApplicationID() { return applicationID; }
    public void setApplicationID(String applicationID) { this.applicationID = applicationID; }
    public String getSceneID() { return sceneID; }
    public void setSceneID(String sceneID) { this.sceneID = sceneID; }
    public String getPhoto() { return photo; }
    public void setPhoto(String photo) { this.photo = photo; }
    public String getPhotoThumb() { return photoThumb; }
    public void setPhotoThumb(String photoThumb) { this.photoThumb = photoThumb; }
}
