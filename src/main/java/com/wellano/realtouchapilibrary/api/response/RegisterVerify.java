/*
 * Reply of registerVerify, holding only a sessionID string.
 */
package com.wellano.realtouchapilibrary.api.response;

public class RegisterVerify {
    public String sessionID;
}
