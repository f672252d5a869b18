/*
 * Java-facing contract for the account-server calls that presenters reach through their injected
 * realtouchApiService field. The methods take plain Java types, with Integer standing for the
 * nullable expires value. They return the same Observable reply types as RealtouchRepository, so
 * each request runs only when subscribed. No parameter carries a nullability annotation here.
 */
package com.wellano.realtouchapilibrary.service;

import com.wellano.apilibrary.api.response.GetCode;
import com.wellano.realtouchapilibrary.api.response.Captcha;
import com.wellano.realtouchapilibrary.api.response.ForgetPasswordVerify;
import com.wellano.realtouchapilibrary.api.response.LoginResponse;
import com.wellano.realtouchapilibrary.api.response.Logout;
import com.wellano.realtouchapilibrary.api.response.ReSendVerify;
import com.wellano.realtouchapilibrary.api.response.Register;
import com.wellano.realtouchapilibrary.api.response.RegisterNew;
import com.wellano.realtouchapilibrary.api.response.RegisterVerify;
import com.wellano.realtouchapilibrary.entity.Profile;

import io.reactivex.Observable;
import retrofit2.Response;

public interface RealtouchApiService {

    Observable<String> getToken(String deviceToken, String sessionID);

    Observable<Captcha> getCaptcha();

    /**
     * Named logout here, while RealtouchApi and RealtouchRepository use logOut. The reply is a
     * Logout message.
     */
    Observable<Logout> logout();

    Observable<Register> register(String email, String countryCode, String cellphone, String password, String promoCode);

    Observable<RegisterVerify> registerVerify(String sessionID, String checkCode, String captchaID, String captcha,
                                              String title, String firstName, String lastName, String userRTID);

    Observable<ReSendVerify> reSendVerify(String account, String countryCode, String sessionID);

    Observable<String> cancelVerify(String sessionID, String accountType);

    /**
     * The login methods return Response<LoginResponse>, so a refused login arrives with its HTTP
     * status rather than as an error.
     */
    Observable<Response<LoginResponse>> login(String account, String countryCode, String password);

    Observable<Response<LoginResponse>> loginGoogle(String id, String token, String refresh, String id_token, Integer expires, String email,
                                                    String avatar, String avatar_original, String name, String nickname);

    /**
     * Takes the provider path as its first argument, while loginGoogle and loginLine take none.
     */
    Observable<Response<LoginResponse>> loginFacebook(String path, String id, String token, String refresh, String id_token, Integer expires,
                                                      String email, String avatar, String avatar_original, String name, String nickname);

    Observable<Response<LoginResponse>> loginLine(String id, String token, String refresh, String id_token, Integer expires, String email,
                                                  String avatar, String avatar_original, String name, String nickname);

    Observable<ForgetPasswordVerify> forgetPassword(String account, String countryCode, String captchaID, String captcha);

    /**
     * Unlike forgetPassword, takes no captcha pair and no account field, only email, phone and
     * countryCode.
     */
    Observable<ForgetPasswordVerify> forgetPasswordNew(String email, String phone, String countryCode);

    Observable<Response<Void>> restPassword(String sessionID, String checkCode, String newPassword, String captchaID, String captcha);

    Observable<Profile> getProfile(String sessionID);

    Observable<Response<Void>> editProfile(String sessionID, String name, String email, String countryCode, String cellphone, String sex,
                                           String imageData, String imageDataThumb, String birth, String address);

    /**
     * Takes the session, the old and new passwords, and a captchaID and captcha pair. As with
     * restPassword, only the HTTP status of the reply is available.
     */
    Observable<Response<Void>> changePassword(String sessionID, String oldPassword, String newPassword, String captchaID, String captcha);

    Observable<GetCode> getcode(String username);

    Observable<RegisterNew> registerNew(String checkcode, String email, String password, String password_confirmation);
}
