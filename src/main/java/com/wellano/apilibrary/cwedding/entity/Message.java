package com.wellano.apilibrary.cwedding.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import java.io.Serializable;

@Entity(tableName = "Message")
public class Message implements Serializable {
    @PrimaryKey(autoGenerate = true)
    private Long localID;
    @ColumnInfo(name = "application_id")
    private String applicationID;
    private String messageID;
    private String name;
    private String content;
    private String fileType;
    private String fileUrl;
    private String imgUrlThumb;
    private String whisper;
    private String reply;
    private String insertTime;
    private String updateTime;

    public Long getLocalID() { return localID; }
    public void setLocalID(Long localID) { this.localID = localID; }
    public String getApplicationID() { return applicationID; }
    public void setApplicationID(String applicationID) { this.applicationID = applicationID; }
    public String getMessageID() { return messageID; }
    public void setMessageID(String messageID) { this.messageID = messageID; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getFileType() { return fileType; }
    public void setFileType(String fileType) { this.fileType = fileType; }
    public String getFileUrl() { return fileUrl; }
    public void setFileUrl(String fileUrl) { this.fileUrl = fileUrl; }
    public String getImgUrlThumb() { return imgUrlThumb; }
    public void setImgUrlThumb(String imgUrlThumb) { this.imgUrlThumb = imgUrlThumb; }
    public String getWhisper() { return whisper; }
    public void setWhisper(String whisper) { this.whisper = whisper; }
    public String getReply() { return reply; }
    public void setReply(String reply) { this.reply = reply; }
    public String getInsertTime() { return insertTime; }
    public void setInsertTime(String insertTime) { this.insertTime = insertTime; }
    public String getUpdateTime() { return updateTime; }
    public void setUpdateTime(String updateTime) { this.updateTime = updateTime; }
}
