/*
 * Room row, one per event, holding its type, cover values, title, and start and end times, all as
 * text. It implements Serializable, so an instance can be put whole into an Intent or Bundle;
 * every field is a String, which serializes as it is.
 */
package com.wellano.apilibrary.cwedding.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
    public @Nullable String getAppType() { return appType; }
    public void setAppType(@Nullable String appType) { this.appType = appType; }
    public @Nullable String getCoverUrl() { return coverUrl; }
    public void setCoverUrl(@Nullable String coverUrl) { this.coverUrl = coverUrl; }
    public @Nullable String getCoverDefault() { return coverDefault; }
    public void setCoverDefault(@Nullable String coverDefault) { this.coverDefault = coverDefault; }
    public @Nullable String getTitle() { return title; }
    public void setTitle(@Nullable String title) { this.title = title; }
    public @Nullable String getStartTime() { return startTime; }
    public void setStartTime(@Nullable String startTime) { this.startTime = startTime; }
    public @Nullable String getEndTime() { return endTime; }
    public void setEndTime(@Nullable String endTime) { this.endTime = endTime; }
}
