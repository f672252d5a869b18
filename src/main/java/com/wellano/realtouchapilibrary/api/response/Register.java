/*
 * Reply of register, holding only a sessionID string.
 */
package com.wellano.realtouchapilibrary.api.response;

public class Register {
    public String sessionID;
}
