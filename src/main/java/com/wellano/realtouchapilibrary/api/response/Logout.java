/*
 * Reply of logOut, holding a single message string.
 */
package com.wellano.realtouchapilibrary.api.response;

public class Logout {
    public String message;
}
