package com.wellano.apilibrary.cwedding.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "ExtraData")
public class ExtraData {
    @PrimaryKey(autoGenerate = true)
    private Long id;
    private String keyname;
    private String value;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getKeyname() { return keyname; }
    public void setKeyname(String keyname) { this.keyname = keyname; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
