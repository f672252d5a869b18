/*
 * Room entity holding one row of summary figures per application, keyed by the application ID
 * itself rather than a generated number. Every figure is a nullable String, so it must be parsed
 * before any arithmetic or comparison.
 */
package com.wellano.apilibrary.cwedding.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "InviteTotal")
public class InviteTotal {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "application_id")
    private String applicationID = "";
    private String total;
    private String repliedCount;
    private String unchecked;
    private String checked;
    private String nonvegetarian;
    private String vegetarian;
    private String children;

    public @NonNull String getApplicationID() { return applicationID; }
    public void setApplicationID(@NonNull String applicationID) { this.applicationID = applicationID; }
    public @Nullable String getTotal() { return total; }
    public void setTotal(@Nullable String total) { this.total = total; }
    public @Nullable String getRepliedCount() { return repliedCount; }
    public void setRepliedCount(@Nullable String repliedCount) { this.repliedCount = repliedCount; }
    public @Nullable String getUnchecked() { return unchecked; }
    public void setUnchecked(@Nullable String unchecked) { this.unchecked = unchecked; }
    public @Nullable String getChecked() { return checked; }
    public void setChecked(@Nullable String checked) { this.checked = checked; }
    public @Nullable String getNonvegetarian() { return nonvegetarian; }
    public void setNonvegetarian(@Nullable String nonvegetarian) { this.nonvegetarian = nonvegetarian; }
    public @Nullable String getVegetarian() { return vegetarian; }
    public void setVegetarian(@Nullable String vegetarian) { this.vegetarian = vegetarian; }
    public @Nullable String getChildren() { return children; }
    public void setChildren(@Nullable String children) { this.children = children; }
}
