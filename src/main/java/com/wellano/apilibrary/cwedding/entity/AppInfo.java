package com.wellano.apilibrary.cwedding.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import java.io.Serializable;

@Entity(tableName = "AppInfo")
public class AppInfo implements Serializable {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "application_id")
    private String applicationID = "";
    @ColumnInfo(name = "app_type")
    private String appType;
    private String coverUrl;
    private String coverDefault;
    private String title;
    private String startTime;
    private String endTime;

    public @NonNull String getApplicationID() { return applicationID; }
    public void setApplicationID(@NonNull String applicationID) { this.applicationID = applicationID; }
    public String getAppType() { return appType; }
    public void setAppType(String appType) { this.appType = appType; }
    public String getCoverUrl() { return coverUrl; }
    public void setCoverUrl(String coverUrl) { this.coverUrl = coverUrl; }
    public String getCoverDefault() { return coverDefault; }
    public void setCoverDefault(String coverDefault) { this.coverDefault = coverDefault; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getStartTime() { return startTime; }
    public void setStartTime(String startTime) { this.startTime = startTime; }
    public String getEndTime() { return endTime; }
    public void setEndTime(String endTime) { this.endTime = endTime; }
}
