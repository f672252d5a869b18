/*
 * Reply of registerNew, holding only a message string.
 */
package com.wellano.realtouchapilibrary.api.response;

public class RegisterNew {
    public String message;
}
