/*
 * Room row, one per event, carrying its photo sticker frames. Room ignores the frame list, so
 * arrayToJson copies it into frameJson, which is the only form that gets stored.
 */
package com.wellano.apilibrary.cwedding.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import com.google.gson.Gson;
import java.util.ArrayList;

@Entity(tableName = "Camera")
public class Camera {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "application_id")
    private String applicationID = "";
    @Ignore
    private ArrayList<PhotoStickerFrame> frame;
    private String frameJson;

    public @NonNull String getApplicationID() { return applicationID; }
    public void setApplicationID(@NonNull String applicationID) { this.applicationID = applicationID; }
    public @Nullable ArrayList<PhotoStickerFrame> getFrame() { return frame; }
    public void setFrame(@Nullable ArrayList<PhotoStickerFrame> frame) { this.frame = frame; }
    public @Nullable String getFrameJson() { return frameJson; }
    public void setFrameJson(@Nullable String frameJson) { this.frameJson = frameJson; }

    /**
     * Call before inserting. When frame is null, frameJson keeps its old value; an empty list
     * gives "[]".
     */
    public void arrayToJson() {
        if (frame != null) {
            frameJson = new Gson().toJson(frame);
        }
    }
}
