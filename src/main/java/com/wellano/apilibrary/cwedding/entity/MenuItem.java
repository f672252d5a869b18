/*
 * Plain object with ten nullable String fields, one per name such as message, news, scene or
 * hosting. Nothing in it parses or checks the values, so their meaning depends on whoever fills
 * and reads them.
 */
package com.wellano.apilibrary.cwedding.entity;

import androidx.annotation.Nullable;

/**
 * Unlike most classes in this package, it is neither a Room entity nor Serializable, so it cannot
 * be stored in a table or pass through Java serialization as it stands.
 */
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

    public @Nullable String getMessage() { return message; }
    public void setMessage(@Nullable String message) { this.message = message; }
    public @Nullable String getNews() { return news; }
    public void setNews(@Nullable String news) { this.news = news; }
    public @Nullable String getImage() { return image; }
    public void setImage(@Nullable String image) { this.image = image; }
    public @Nullable String getScene() { return scene; }
    public void setScene(@Nullable String scene) { this.scene = scene; }
    public @Nullable String getInvitation() { return invitation; }
    public void setInvitation(@Nullable String invitation) { this.invitation = invitation; }
    public @Nullable String getLocation() { return location; }
    public void setLocation(@Nullable String location) { this.location = location; }
    public @Nullable String getBasicinfo() { return basicinfo; }
    public void setBasicinfo(@Nullable String basicinfo) { this.basicinfo = basicinfo; }
    public @Nullable String getPhotoalbum() { return photoalbum; }
    public void setPhotoalbum(@Nullable String photoalbum) { this.photoalbum = photoalbum; }
    public @Nullable String getProcess() { return process; }
    public void setProcess(@Nullable String process) { this.process = process; }
    public @Nullable String getHosting() { return hosting; }
    public void setHosting(@Nullable String hosting) { this.hosting = hosting; }
}
