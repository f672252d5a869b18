package com.wellano.realtouchapilibrary.entity;

public class SessionID {
    private String sessionID;

    public String getSessionID() { return sessionID; }
    public void setSessionID(String sessionID) { this.sessionID = sessionID; }
}
