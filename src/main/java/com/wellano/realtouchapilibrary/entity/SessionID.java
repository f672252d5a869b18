/*
 * Mutable holder for one nullable session id string, with a plain getter and setter.
 */
package com.wellano.realtouchapilibrary.entity;

import androidx.annotation.Nullable;

public class SessionID {
    private String sessionID;

    public @Nullable String getSessionID() { return sessionID; }
    public void setSessionID(@Nullable String sessionID) { this.sessionID = sessionID; }
}
