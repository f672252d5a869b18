/*
 * Body inside the login replies' Response, holding only the sessionID string.
 */
package com.wellano.realtouchapilibrary.api.response;

public class LoginResponse {
    public String sessionID;
}
