/*
 * Reply of reSendVerify, holding only a sessionID string.
 */
package com.wellano.realtouchapilibrary.api.response;

public class ReSendVerify {
    public String sessionID;
}
