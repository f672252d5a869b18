package com.wellano.apilibrary.cwedding.entity;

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
    @ColumnInfo(name = "id")
    private String categoryID;
    private String name;
    private String check;
    private String sort;
    private String type;
    private String plansJson;
    @Ignore
    private ArrayList<Plan> plan;
    @Ignore
    private boolean extend;

    public Long getLocalID() { return localID; }
    public void setLocalID(Long localID) { this.localID = localID; }
    public String getApplicationID() { return applicationID; }
    public void setApplicationID(String applicationID) { this.applicationID = applicationID; }
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getCategoryID() { return categoryID; }
    public void setCategoryID(String categoryID) { this.categoryID = categoryID; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getCheck() { return check; }
    public void setCheck(String check) { this.check = check; }
    public String getSort() { return sort; }
    public void setSort(String sort) { this.sort = sort; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getPlansJson() { return plansJson; }
    public void setPlansJson(String plansJson) { this.plansJson = plansJson; }
    public ArrayList<Plan> getPlan() { return plan; }
    public void setPlan(ArrayList<Plan> plan) { this.plan = plan; }
    public boolean getExtend() { return extend; }
    public boolean isExtend() { return extend; }
    public void setExtend(boolean extend) { this.extend = extend; }
}
