/*
 * Reply of forgetPassword and forgetPasswordNew: a message and a sessionID.
 */
package com.wellano.realtouchapilibrary.api.response;

public class ForgetPasswordVerify {
    public String message;
    public String sessionID;
}
