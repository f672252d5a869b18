package com.wellano.apilibrary.cwedding.entity;

import java.io.Serializable;

public class Location implements Serializable {
    private String locationWidth;
    private String locationHeight;

    public String getLocationWidth() { return locationWidth; }
    public void setLocationWidth(String locationWidth) { this.locationWidth = locationWidth; }
    public String getLocationHeight() { return locationHeight; }
    public void setLocationHeight(String locationHeight) { this.locationHeight = locationHeight; }
}
