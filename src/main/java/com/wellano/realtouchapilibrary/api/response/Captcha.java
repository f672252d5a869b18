/*
 * Reply body of getCaptcha, holding captchaID and data as strings.
 */
package com.wellano.realtouchapilibrary.api.response;

public class Captcha {
    public String captchaID;
    public String data;
}
