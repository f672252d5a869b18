package com.wellano.apilibrary.cwedding.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import java.io.Serializable;

@Entity(tableName = "News")
public class News implements Serializable {
    @PrimaryKey(autoGenerate = true)
    private Long localID;
    @ColumnInfo(name = "application_id")
    private String applicationID;
    private String newsID;
    private String show;
    private String type;
    private String mainTitle;
    private String subTitle;
    private String content;
    private String imgUrl;
    private String imgUrlThumb;
    private String updateTime;

    public Long getLocalID() { return localID; }
    public void setLocalID(Long localID) { this.localID = localID; }
    public String getApplicationID() { return applicationID; }
    public void setApplicationID(String applicationID) { this.applicationID = applicationID; }
    public String getNewsID() { return newsID; }
    public void setNewsID(String newsID) { this.newsID = newsID; }
    public String getShow() { return show; }
    public void setShow(String show) { this.show = show; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getMainTitle() { return mainTitle; }
    public void setMainTitle(String mainTitle) { this.mainTitle = mainTitle; }
    public String getSubTitle() { return subTitle; }
    public void setSubTitle(String subTitle) { this.subTitle = subTitle; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getImgUrl() { return imgUrl; }
    public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
    public String getImgUrlThumb() { return imgUrlThumb; }
    public void setImgUrlThumb(String imgUrlThumb) { this.imgUrlThumb = imgUrlThumb; }
    public String getUpdateTime() { return updateTime; }
    public void setUpdateTime(String updateTime) { this.updateTime = updateTime; }
}
