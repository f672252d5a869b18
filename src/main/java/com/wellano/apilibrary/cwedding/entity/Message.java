/*
 * Room entity for one message row, Serializable so a whole instance can pass through Java
 * serialization. Each row has a locally generated localID alongside the messageID string, and
 * since messageID may be null a row can be stored before it has one. The two identifiers must not
 * be confused: Room works with localID only.
 */
package com.wellano.apilibrary.cwedding.entity;

import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import java.io.Serializable;

@Entity(tableName = "Message")
public class Message implements Serializable {
    /**
     * Room fills this on insert when it is null, and Room update and delete calls match rows by
     * this key, not by messageID.
     */
    @PrimaryKey(autoGenerate = true)
    private Long localID;
    /**
     * Stored under application_id, so raw queries must use that column name.
     */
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
    /**
     * insertTime and updateTime are plain Strings, so sorting them in SQL compares text; their
     * format decides whether text order matches time order.
     */
    private String insertTime;
    private String updateTime;

    public @Nullable Long getLocalID() { return localID; }
    public void setLocalID(@Nullable Long localID) { this.localID = localID; }
    public @Nullable String getApplicationID() { return applicationID; }
    public void setApplicationID(@Nullable String applicationID) { this.applicationID = applicationID; }
    public @Nullable String getMessageID() { return messageID; }
    public void setMessageID(@Nullable String messageID) { this.messageID = messageID; }
    public @Nullable String getName() { return name; }
    public void setName(@Nullable String name) { this.name = name; }
    public @Nullable String getContent() { return content; }
    public void setContent(@Nullable String content) { this.content = content; }
    public @Nullable String getFileType() { return fileType; }
    public void setFileType(@Nullable String fileType) { this.fileType = fileType; }
    public @Nullable String getFileUrl() { return fileUrl; }
    public void setFileUrl(@Nullable String fileUrl) { this.fileUrl = fileUrl; }
    public @Nullable String getImgUrlThumb() { return imgUrlThumb; }
    public void setImgUrlThumb(@Nullable String imgUrlThumb) { this.imgUrlThumb = imgUrlThumb; }
    public @Nullable String getWhisper() { return whisper; }
    public void setWhisper(@Nullable String whisper) { this.whisper = whisper; }
    public @Nullable String getReply() { return reply; }
    public void setReply(@Nullable String reply) { this.reply = reply; }
    public @Nullable String getInsertTime() { return insertTime; }
    public void setInsertTime(@Nullable String insertTime) { this.insertTime = insertTime; }
    public @Nullable String getUpdateTime() { return updateTime; }
    public void setUpdateTime(@Nullable String updateTime) { this.updateTime = updateTime; }
}
