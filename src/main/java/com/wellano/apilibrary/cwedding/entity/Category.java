package com.wellano.apilibrary.cwedding.entity;

import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import java.io.Serializable;
import java.util.ArrayList;

@Entity(tableName = "Category")
public class Category implements Serializable {
    @PrimaryKey(autoGenerate = true)
    private Long localID;
    @ColumnInfo(name = "application_id")
    private String applicationID;
    @ColumnInfo(name = "u_id")
    private String uid;
    /**
     * Mapped to the column id, not to the key localID, so a query on id matches this value and not
     * the row key.
     */
    @ColumnInfo(name = "id")
    private String categoryID;
    private String name;
    private String check;
    private String sort;
    private String type;
    private String plansJson;
    @Ignore
    private ArrayList<Plan> plan;
    /**
     * Not stored, so every object read from Room starts false, and only setExtend changes it;
     * getExtend and isExtend both return this one field.
     */
    @Ignore
    private boolean extend;

    public @Nullable Long getLocalID() { return localID; }
    public void setLocalID(@Nullable Long localID) { this.localID = localID; }
    public @Nullable String getApplicationID() { return applicationID; }
    public void setApplicationID(@Nullable String applicationID) { this.applicationID = applicationID; }
    public @Nullable String getUid() { return uid; }
    public void setUid(@Nullable String uid) { this.uid = uid; }
    public @Nullable String getCategoryID() { return categoryID; }
    public void setCategoryID(@Nullable String categoryID) { this.categoryID = categoryID; }
    public @Nullable String getName() { return name; }
    public void setName(@Nullable String name) { this.name = name; }
    public @Nullable String getCheck() { return check; }
    public void setCheck(@Nullable String check) { this.check = check; }
    public @Nullable String getSort() { return sort; }
    public void setSort(@Nullable String sort) { this.sort = sort; }
    public @Nullable String getType() { return type; }
    public void setType(@Nullable String type) { this.type = type; }
    public @Nullable String getPlansJson() { return plansJson; }
    public void setPlansJson(@Nullable String plansJson) { this.plansJson = plansJson; }
    public @Nullable ArrayList<Plan> getPlan() { return plan; }
    public void setPlan(@Nullable ArrayList<Plan> plan) { this.plan = plan; }
    public boolean getExtend() { return extend; }
    public boolean isExtend() { return extend; }
    public void setExtend(boolean extend) { this.extend = extend; }
}
