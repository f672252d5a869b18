/*
 * Room entity for one news row, Serializable so a whole instance can pass through Java
 * serialization. Each row carries a generated localID beside the newsID string, plus titles,
 * content and two image addresses. Every value apart from the key is a nullable String with no
 * checked range.
 */
package com.wellano.apilibrary.cwedding.entity;

import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import java.io.Serializable;

@Entity(tableName = "News")
public class News implements Serializable {
    /**
     * Generated by Room on insert when null; update and delete match on this key.
     */
    @PrimaryKey(autoGenerate = true)
    private Long localID;
    @ColumnInfo(name = "application_id")
    private String applicationID;
    private String newsID;
    /**
     * show and type are free Strings, so any flag or category they stand for is decided by the
     * code that reads them.
     */
    private String show;
    private String type;
    private String mainTitle;
    private String subTitle;
    private String content;
    /**
     * imgUrl and imgUrlThumb are separate columns, so a row may hold one without the other.
     */
    private String imgUrl;
    private String imgUrlThumb;
    private String updateTime;

    public @Nullable Long getLocalID() { return localID; }
    public void setLocalID(@Nullable Long localID) { this.localID = localID; }
    public @Nullable String getApplicationID() { return applicationID; }
    public void setApplicationID(@Nullable String applicationID) { this.applicationID = applicationID; }
    public @Nullable String getNewsID() { return newsID; }
    public void setNewsID(@Nullable String newsID) { this.newsID = newsID; }
    public @Nullable String getShow() { return show; }
    public void setShow(@Nullable String show) { this.show = show; }
    public @Nullable String getType() { return type; }
    public void setType(@Nullable String type) { this.type = type; }
    public @Nullable String getMainTitle() { return mainTitle; }
    public void setMainTitle(@Nullable String mainTitle) { this.mainTitle = mainTitle; }
    public @Nullable String getSubTitle() { return subTitle; }
    public void setSubTitle(@Nullable String subTitle) { this.subTitle = subTitle; }
    public @Nullable String getContent() { return content; }
    public void setContent(@Nullable String content) { this.content = content; }
    public @Nullable String getImgUrl() { return imgUrl; }
    public void setImgUrl(@Nullable String imgUrl) { this.imgUrl = imgUrl; }
    public @Nullable String getImgUrlThumb() { return imgUrlThumb; }
    public void setImgUrlThumb(@Nullable String imgUrlThumb) { this.imgUrlThumb = imgUrlThumb; }
    public @Nullable String getUpdateTime() { return updateTime; }
    public void setUpdateTime(@Nullable String updateTime) { this.updateTime = updateTime; }
}
