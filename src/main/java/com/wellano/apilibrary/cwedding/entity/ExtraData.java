package com.wellano.apilibrary.cwedding.entity;

import androidx.annotation.Nullable;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "ExtraData")
public class ExtraData {
    @PrimaryKey(autoGenerate = true)
    private Long id;
    private String keyname;
    private String value;

    public @Nullable Long getId() { return id; }
    public void setId(@Nullable Long id) { this.id = id; }
    public @Nullable String getKeyname() { return keyname; }
    public void setKeyname(@Nullable String keyname) { this.keyname = keyname; }
    public @Nullable String getValue() { return value; }
    public void setValue(@Nullable String value) { this.value = value; }
}
