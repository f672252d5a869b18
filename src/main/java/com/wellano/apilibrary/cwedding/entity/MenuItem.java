package com.wellano.apilibrary.cwedding.entity;

public class MenuItem {
    private String message;
    private String news;
    private String image;
    private String scene;
    private String invitation;
    private String location;
    private String basicinfo;
    private String photoalbum;
    private String process;
    private String hosting;

    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public String getNews() { return news; }
    public void setNews(String news) { this.news = news; }
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
    public String getScene() { return scene; }
    public void setScene(String scene) { this.scene = scene; }
    public String getInvitation() { return invitation; }
    public void setInvitation(String invitation) { this.invitation = invitation; }
    public String getLocation() { return location; }
    public void setLocation(String location) { this.location = location; }
    public String getBasicinfo() { return basicinfo; }
    public void setBasicinfo(String basicinfo) { this.basicinfo = basicinfo; }
    public String getPhotoalbum() { return photoalbum; }
    public void setPhotoalbum(String photoalbum) { this.photoalbum = photoalbum; }
    public String getProcess() { return process; }
    public void setProcess(String process) { this.process = process; }
    public String getHosting() { return hosting; }
    public void setHosting(String hosting) { this.hosting = hosting; }
}
