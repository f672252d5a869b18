/*
 * Holds the nine profile values that getProfile returns. Each is a nullable string with a plain
 * getter and setter, with no checks and nothing derived. The property names match the form fields
 * of editProfile, so a caller can read a Profile, change some values and post them back. getName()
 * may return null, but editProfile needs a non-null name. Any other null value is simply left out
 * of that form.
 */
package com.wellano.realtouchapilibrary.entity;

import androidx.annotation.Nullable;

public class Profile {
    private String name;
    private String email;
    private String countryCode;
    private String cellphone;
    private String sex;
    private String imageData;
    private String imageDataThumb;
    private String birth;
    private String address;

    public @Nullable String getName() { return name; }
    public void setName(@Nullable String name) { this.name = name; }
    public @Nullable String getEmail() { return email; }
    public void setEmail(@Nullable String email) { this.email = email; }
    public @Nullable String getCountryCode() { return countryCode; }
    public void setCountryCode(@Nullable String countryCode) { this.countryCode = countryCode; }
    public @Nullable String getCellphone() { return cellphone; }
    public void setCellphone(@Nullable String cellphone) { this.cellphone = cellphone; }
    public @Nullable String getSex() { return sex; }
    public void setSex(@Nullable String sex) { this.sex = sex; }
    public @Nullable String getImageData() { return imageData; }
    public void setImageData(@Nullable String imageData) { this.imageData = imageData; }
    public @Nullable String getImageDataThumb() { return imageDataThumb; }
    public void setImageDataThumb(@Nullable String imageDataThumb) { this.imageDataThumb = imageDataThumb; }
    public @Nullable String getBirth() { return birth; }
    public void setBirth(@Nullable String birth) { this.birth = birth; }
    public @Nullable String getAddress() { return address; }
    public void setAddress(@Nullable String address) { this.address = address; }
}
