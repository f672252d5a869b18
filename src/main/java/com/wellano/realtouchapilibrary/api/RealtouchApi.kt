/*
 * Declares the account server's HTTP endpoints for Retrofit. Each path is relative to the base URL
 * of the Retrofit instance that creates the interface. Each method returns an RxJava Observable
 * that sends its request only when subscribed. Most calls post form-encoded fields, and Retrofit
 * leaves out any field whose value is null. Calls typed Response<...> deliver every HTTP status as
 * a value, while the others report a non-2xx status as an error.
 */
package com.wellano.realtouchapilibrary.api

import com.wellano.apilibrary.api.response.GetCode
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
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The account server: form posts, JSON replies.
 */
interface RealtouchApi {

    /**
     * When sessionID is null, only deviceToken is posted.
     */
    @FormUrlEncoded
    @POST("device/token")
    fun getToken(@Field("deviceToken") deviceToken: String, @Field("sessionID") sessionID: String?): Observable<String>

    @GET("captcha")
    fun getCaptcha(): Observable<Captcha>

    @POST("logout")
    fun logOut(): Observable<Logout>

    /**
     * All five fields are nullable, so this one endpoint accepts whatever subset of them the
     * caller fills.
     */
    @FormUrlEncoded
    @POST("register")
    fun register(@Field("email") email: String?, @Field("countryCode") countryCode: String?, @Field("cellphone") cellphone: String?,
                 @Field("password") password: String?, @Field("promoCode") promoCode: String?): Observable<Register>

    /**
     * sessionID, checkCode, captchaID and captcha are required. title, firstName, lastName and
     * userRTID are optional and are dropped from the form when null.
     */
    @FormUrlEncoded
    @POST("register/verify")
    fun registerVerify(@Field("sessionID") sessionID: String, @Field("checkCode") checkCode: String,
                       @Field("captchaID") captchaID: String, @Field("captcha") captcha: String, @Field("title") title: String?,
                       @Field("firstName") firstName: String?, @Field("lastName") lastName: String?,
                       @Field("userRTID") userRTID: String?): Observable<RegisterVerify>

    @FormUrlEncoded
    @POST("register/resend")
    fun reSendVerify(@Field("account") account: String?, @Field("countryCode") countryCode: String?,
                     @Field("sessionID") sessionID: String?): Observable<ReSendVerify>

    @FormUrlEncoded
    @POST("register/cancel")
    fun cancelVerify(@Field("sessionID") sessionID: String, @Field("accountType") accountType: String): Observable<String>

    /**
     * Wrapped in Response, so a refused login still gives the caller its status and headers
     * instead of an error.
     */
    @FormUrlEncoded
    @POST("login")
    fun login(@Field("account") account: String, @Field("countryCode") countryCode: String?,
              @Field("password") password: String): Observable<Response<LoginResponse>>

    /**
     * provider fills the {provider} path segment, so provider "line" posts to login/line. Only id
     * and token are required.
     */
    @FormUrlEncoded
    @POST("login/{provider}")
    fun loginSocial(@Path("provider") provider: String, @Field("id") id: String, @Field("token") token: String,
                    @Field("refresh") refresh: String?, @Field("id_token") id_token: String?, @Field("expires") expires: Int?,
                    @Field("email") email: String?, @Field("avatar") avatar: String?,
                    @Field("avatar_original") avatar_original: String?, @Field("name") name: String?,
                    @Field("nickname") nickname: String?): Observable<Response<LoginResponse>>

    /**
     * Needs a captchaID and captcha pair. forgetPasswordNew instead posts email, phone and
     * countryCode, all of them optional.
     */
    @FormUrlEncoded
    @POST("password/forget")
    fun forgetPassword(@Field("account") account: String, @Field("countryCode") countryCode: String?,
                       @Field("captchaID") captchaID: String, @Field("captcha") captcha: String): Observable<ForgetPasswordVerify>

    @FormUrlEncoded
    @POST("password/forgetnew")
    fun forgetPasswordNew(@Field("email") email: String?, @Field("phone") phone: String?,
                          @Field("countryCode") countryCode: String?): Observable<ForgetPasswordVerify>

    /**
     * Response<Void> discards the body, so success is judged from the status code alone.
     */
    @FormUrlEncoded
    @POST("password/reset")
    fun restPassword(@Field("sessionID") sessionID: String, @Field("checkCode") checkCode: String,
                     @Field("newPassword") newPassword: String, @Field("captchaID") captchaID: String,
                     @Field("captcha") captcha: String): Observable<Response<Void>>

    /**
     * A GET request, so sessionID travels in the URL query rather than in a form body.
     */
    @GET("profile")
    fun getProfile(@Query("sessionID") sessionID: String): Observable<Profile>

    /**
     * Posts to the same path that getProfile reads, and its field names match Profile's
     * properties. Only sessionID and name are required.
     */
    @FormUrlEncoded
    @POST("profile")
    fun editProfile(@Field("sessionID") sessionID: String, @Field("name") name: String, @Field("email") email: String?,
                    @Field("countryCode") countryCode: String?, @Field("cellphone") cellphone: String?, @Field("sex") sex: String?,
                    @Field("imageData") imageData: String?, @Field("imageDataThumb") imageDataThumb: String?,
                    @Field("birth") birth: String?, @Field("address") address: String?): Observable<Response<Void>>

    @FormUrlEncoded
    @POST("code")
    fun getcode(@Field("username") username: String): Observable<GetCode>

    /**
     * Uses lower-case and underscored field names such as checkcode and password_confirmation,
     * unlike register.
     */
    @FormUrlEncoded
    @POST("register/new")
    fun registerNew(@Field("checkcode") checkcode: String, @Field("email") email: String, @Field("password") password: String,
                    @Field("password_confirmation") password_confirmation: String): Observable<RegisterNew>
}
