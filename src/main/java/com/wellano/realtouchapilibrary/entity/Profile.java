package com.wellano.realtouchapilibrary.entity;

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

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getCountryCode() { return countryCode; }
    public void setCountryCode(String countryCode) { this.countryCode = countryCode; }
    public String getCellphone() { return cellphone; }
    public void setCellphone(String cellphone) { this.cellphone = cellphone; }
    public String getSex() { return sex; }
    public void setSex(String sex) { this.sex = sex; }
    public String getImageData() { return imageData; }
    public void setImageData(String imageData) { this.imageData = imageData; }
    public String getImageDataThumb() { return imageDataThumb; }
    public void setImageDataThumb(String imageDataThumb) { this.imageDataThumb = imageDataThumb; }
    public String getBirth() { return birth; }
    public void setBirth(String birth) { this.birth = birth; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
}
