/*
 * Room entity with one row per application, keyed by application_id. Only seatJson and
 * seatImageUrl are stored; the parsed seat list exists only in memory.
 */
package com.wellano.apilibrary.cwedding.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import java.util.ArrayList;

@Entity(tableName = "SeatInfo")
public class SeatInfo {
    /**
     * Not generated and non-null, so each application has at most one row; the empty-string
     * default satisfies Room's non-null key.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "application_id")
    private String applicationID = "";
    @Ignore
    private ArrayList<Seat> seat;
    /**
     * The only stored form of the seat data. It and seat are separate fields, so setting one does
     * not update the other.
     */
    private String seatJson;
    private String seatImageUrl;

    public @NonNull String getApplicationID() { return applicationID; }
    public void setApplicationID(@NonNull String applicationID) { this.applicationID = applicationID; }
    public @Nullable ArrayList<Seat> getSeat() { return seat; }
    public void setSeat(@Nullable ArrayList<Seat> seat) { this.seat = seat; }
    public @Nullable String getSeatJson() { return seatJson; }
    public void setSeatJson(@Nullable String seatJson) { this.seatJson = seatJson; }
    public @Nullable String getSeatImageUrl() { return seatImageUrl; }
    public void setSeatImageUrl(@Nullable String seatImageUrl) { this.seatImageUrl = seatImageUrl; }
}
