package com.wellano.apilibrary.cwedding.entity;

import androidx.annotation.NonNull;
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
    public String getTotal() { return total; }
    public void setTotal(String total) { this.total = total; }
    public String getRepliedCount() { return repliedCount; }
    public void setRepliedCount(String repliedCount) { this.repliedCount = repliedCount; }
    public String getUnchecked() { return unchecked; }
    public void setUnchecked(String unchecked) { this.unchecked = unchecked; }
    public String getChecked() { return checked; }
    public void setChecked(String checked) { this.checked = checked; }
    public String getNonvegetarian() { return nonvegetarian; }
    public void setNonvegetarian(String nonvegetarian) { this.nonvegetarian = nonvegetarian; }
    public String getVegetarian() { return vegetarian; }
    public void setVegetarian(String vegetarian) { this.vegetarian = vegetarian; }
    public String getChildren() { return children; }
    public void setChildren(String children) { this.children = children; }
}
