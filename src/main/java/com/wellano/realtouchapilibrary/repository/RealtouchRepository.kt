/*
 * Forwards each account-server call to RealtouchApi unchanged and returns its Observable, so no
 * request runs until the caller subscribes. The three social logins share the single loginSocial
 * endpoint. They differ only in the provider path segment they pass. No method adds, checks or
 * caches anything beyond reading the api property.
 */
package com.wellano.realtouchapilibrary.repository

import com.wellano.apilibrary.api.response.GetCode
import com.wellano.realtouchapilibrary.api.RealtouchApi
import com.wellano.realtouchapilibrary.api.RealtouchRetrofitFactory
import com.wellano.realtouchapilibrary.api.response.Captcha
import com.wellano.realtouchapilibrary.api.response.ForgetPasswordVerify
import com.wellano.realtouchapilibrary.api.response.LoginResponse
import com.wellano.realtouchapilibrary.api.response.Logout
import com.wellano.realtouchapilibrary.api.response.ReSendVerify
import com.wellano.realtouchapilibrary.api.response.Register
import com.wellano.realtouchapilibrary.api.response.RegisterNew
import com.wellano.realtouchapilibrary.api.response.RegisterVerify
import com.wellano.realtouchapilibrary.entity.Profile
import io.reactivex.Observable
import retrofit2.Response

/**
 * Calls of the account server; the service is taken from the factory on each call, so a client
 * rebuilt after login or logout is used at once.
 */
class RealtouchRepository {

    /**
     * A getter with no backing field, so the repository keeps no state of its own. Each method
     * below reads it once, which means create() runs exactly once per call.
     */
    private val api: RealtouchApi
        get() = RealtouchRetrofitFactory.getInstance().create(RealtouchApi::class.java)

    /**
     * Kotlin checks non-null parameters such as deviceToken on entry. A Java caller passing null
     * therefore fails with an exception before any request is built.
     */
    fun getToken(deviceToken: String, sessionID: String?): Observable<String> = api.getToken(deviceToken, sessionID)

    fun getCaptcha(): Observable<Captcha> = api.getCaptcha()

    fun logOut(): Observable<Logout> = api.logOut()

    /**
     * Every parameter is nullable and passed through as is. Retrofit leaves the null ones out of
     * the form.
     */
    fun register(email: String?, countryCode: String?, cellphone: String?, password: String?, promoCode: String?): Observable<Register> =
            api.register(email, countryCode, cellphone, password, promoCode)

    fun registerVerify(sessionID: String, checkCode: String, captchaID: String, captcha: String, title: String?,
                       firstName: String?, lastName: String?, userRTID: String?): Observable<RegisterVerify> =
            api.registerVerify(sessionID, checkCode, captchaID, captcha, title, firstName, lastName, userRTID)

    fun reSendVerify(account: String?, countryCode: String?, sessionID: String?): Observable<ReSendVerify> =
            api.reSendVerify(account, countryCode, sessionID)

    fun cancelVerify(sessionID: String, accountType: String): Observable<String> = api.cancelVerify(sessionID, accountType)

    fun login(account: String, countryCode: String?, password: String): Observable<Response<LoginResponse>> =
            api.login(account, countryCode, password)

    /**
     * Fixes the provider segment to "google", so the request posts to login/google.
     */
    fun loginGoogle(id: String, token: String, refresh: String?, id_token: String?, expires: Int?, email: String?, avatar: String?,
                    avatar_original: String?, name: String?, nickname: String?): Observable<Response<LoginResponse>> =
            api.loginSocial("google", id, token, refresh, id_token, expires, email, avatar, avatar_original, name, nickname)

    /**
     * Unlike loginGoogle and loginLine, the provider segment here is the caller's path argument.
     * For example, a path of "line" would post to login/line, exactly as loginLine does.
     */
    fun loginFacebook(path: String, id: String, token: String, refresh: String?, id_token: String?, expires: Int?, email: String?,
                      avatar: String?, avatar_original: String?, name: String?, nickname: String?): Observable<Response<LoginResponse>> =
            api.loginSocial(path, id, token, refresh, id_token, expires, email, avatar, avatar_original, name, nickname)

    /**
     * Fixes the provider segment to "line", so the request posts to login/line.
     */
    fun loginLine(id: String, token: String, refresh: String?, id_token: String?, expires: Int?, email: String?, avatar: String?,
                  avatar_original: String?, name: String?, nickname: String?): Observable<Response<LoginResponse>> =
            api.loginSocial("line", id, token, refresh, id_token, expires, email, avatar, avatar_original, name, nickname)

    fun forgetPassword(account: String, countryCode: String?, captchaID: String, captcha: String): Observable<ForgetPasswordVerify> =
            api.forgetPassword(account, countryCode, captchaID, captcha)

    fun forgetPasswordNew(email: String?, phone: String?, countryCode: String?): Observable<ForgetPasswordVerify> =
            api.forgetPasswordNew(email, phone, countryCode)

    /**
     * The body type is Void, so the caller only gets the HTTP status of the reply.
     */
    fun restPassword(sessionID: String, checkCode: String, newPassword: String, captchaID: String, captcha: String): Observable<Response<Void>> =
            api.restPassword(sessionID, checkCode, newPassword, captchaID, captcha)

    fun getProfile(sessionID: String): Observable<Profile> = api.getProfile(sessionID)

    /**
     * name is the only non-null profile value. The rest are optional, matching
     * RealtouchApi.editProfile.
     */
    fun editProfile(sessionID: String, name: String, email: String?, countryCode: String?, cellphone: String?, sex: String?,
                    imageData: String?, imageDataThumb: String?, birth: String?, address: String?): Observable<Response<Void>> =
            api.editProfile(sessionID, name, email, countryCode, cellphone, sex, imageData, imageDataThumb, birth, address)

    fun getcode(username: String): Observable<GetCode> = api.getcode(username)

    /**
     * The four strings go out under the form field names checkcode, email, password and
     * password_confirmation.
     */
    fun registerNew(checkcode: String, email: String, password: String, password_confirmation: String): Observable<RegisterNew> =
            api.registerNew(checkcode, email, password, password_confirmation)
}
