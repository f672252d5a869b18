/*
 * Exposes the account operations of RealtouchApiService by handing each call to the injected
 * RealtouchRepository. Every method forwards its arguments in order to one repository method and
 * passes the resulting Observable through an identity flatMap. Subscribers therefore see the
 * repository's items, errors and completion as they are. The repository field is the only shared
 * state and must be injected before any method is called. No validation, caching or thread
 * switching happens here.
 */
package com.wellano.realtouchapilibrary.service.impl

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
import com.wellano.realtouchapilibrary.repository.RealtouchRepository
import com.wellano.realtouchapilibrary.service.RealtouchApiService

import io.reactivex.Observable
import io.reactivex.functions.Function

import javax.inject.Inject

import retrofit2.Response

/**
 * The constructor is empty and injectable, so the injector builds the instance and then fills the
 * repository field; an instance created by hand has no repository until that field is set.
 */
class RealtouchApiServiceImpl @Inject constructor() : RealtouchApiService {

    /**
     * Field-injected lateinit property: reading it before injection throws
     * UninitializedPropertyAccessException, so every method below fails that way on an instance
     * that was never injected.
     */
    @Inject
    lateinit var repository: RealtouchRepository

    /**
     * A null sessionID is handed to the repository unchanged. The flatMap wraps each emitted token
     * in a one-item Observable that completes at once, so the output emits the same strings in the
     * same order. An error from the repository never reaches apply and goes straight to the
     * subscriber.
     */
    override fun getToken(deviceToken: String, sessionID: String?): Observable<String> {
        return repository.getToken(deviceToken, sessionID)
            .flatMap(object : Function<String, Observable<String>> {
                override fun apply(t: String): Observable<String> {
                    return Observable.just(t)
                }
            })
    }

    /**
     * This is the same pass-through as getToken: each Captcha the repository emits comes out
     * unchanged, with no retry on error.
     */
    override fun getCaptcha(): Observable<Captcha> {
        return repository.getCaptcha()
            .flatMap(object : Function<Captcha, Observable<Captcha>> {
                override fun apply(t: Captcha): Observable<Captcha> {
                    return Observable.just(t)
                }
            })
    }

    /**
     * Takes no session argument; the repository's logOut decides which session is ended.
     */
    override fun logout(): Observable<Logout> {
        return repository.logOut().flatMap(object : Function<Logout, Observable<Logout>> {
            override fun apply(t: Logout): Observable<Logout> {
                return Observable.just(t)
            }
        })
    }

    /**
     * All five arguments are nullable and none is checked here, so any mix of email, cellphone and
     * countryCode, including all null, reaches the repository unchanged.
     */
    override fun register(email: String?, countryCode: String?, cellphone: String?, password: String?, promoCode: String?): Observable<Register> {
        return repository.register(email, countryCode, cellphone, password, promoCode)
            .flatMap(object : Function<Register, Observable<Register>> {
                override fun apply(t: Register): Observable<Register> {
                    return Observable.just(t)
                }
            })
    }

    /**
     * The first four parameters are non-null and the name fields are nullable. Kotlin enforces
     * this at compile time for Kotlin callers and with a parameter check at entry for Java
     * callers.
     */
    override fun registerVerify(sessionID: String, checkCode: String, captchaID: String, captcha: String, title: String?, firstName: String?, lastName: String?, userRTID: String?): Observable<RegisterVerify> {
        return repository.registerVerify(sessionID, checkCode, captchaID, captcha, title, firstName, lastName, userRTID)
            .flatMap(object : Function<RegisterVerify, Observable<RegisterVerify>> {
                override fun apply(t: RegisterVerify): Observable<RegisterVerify> {
                    return Observable.just(t)
                }
            })
    }

    override fun reSendVerify(account: String?, countryCode: String?, sessionID: String?): Observable<ReSendVerify> {
        return repository.reSendVerify(account, countryCode, sessionID)
            .flatMap(object : Function<ReSendVerify, Observable<ReSendVerify>> {
                override fun apply(t: ReSendVerify): Observable<ReSendVerify> {
                    return Observable.just(t)
                }
            })
    }

    override fun cancelVerify(sessionID: String, accountType: String): Observable<String> {
        return repository.cancelVerify(sessionID, accountType)
            .flatMap(object : Function<String, Observable<String>> {
                override fun apply(t: String): Observable<String> {
                    return Observable.just(t)
                }
            })
    }

    /**
     * The item is a Retrofit Response wrapper rather than a bare LoginResponse, so the status code
     * and headers reach the caller. body() is null for an unsuccessful response, and the caller
     * must handle that.
     */
    override fun login(account: String, countryCode: String?, password: String): Observable<Response<LoginResponse>> {
        return repository.login(account, countryCode, password)
            .flatMap(object : Function<Response<LoginResponse>, Observable<Response<LoginResponse>>> {
                override fun apply(t: Response<LoginResponse>): Observable<Response<LoginResponse>> {
                    return Observable.just(t)
                }
            })
    }

    /**
     * The Google, Facebook and Line logins share the same token fields and result type. Only id
     * and token are required here, and expires is a nullable Int passed through without
     * conversion.
     */
    override fun loginGoogle(id: String, token: String, refresh: String?, id_token: String?, expires: Int?, email: String?, avatar: String?,
                             avatar_original: String?, name: String?, nickname: String?): Observable<Response<LoginResponse>> {
        return repository.loginGoogle(id, token, refresh, id_token, expires, email, avatar, avatar_original, name, nickname)
            .flatMap(object : Function<Response<LoginResponse>, Observable<Response<LoginResponse>>> {
                override fun apply(t: Response<LoginResponse>): Observable<Response<LoginResponse>> {
                    return Observable.just(t)
                }
            })
    }

    /**
     * Differs from loginGoogle and loginLine only by the leading path argument, which is forwarded
     * first to the repository.
     */
    override fun loginFacebook(path: String, id: String, token: String, refresh: String?, id_token: String?, expires: Int?, email: String?, avatar: String?,
                               avatar_original: String?, name: String?, nickname: String?): Observable<Response<LoginResponse>> {
        return repository.loginFacebook(path, id, token, refresh, id_token, expires, email, avatar, avatar_original, name, nickname)
            .flatMap(object : Function<Response<LoginResponse>, Observable<Response<LoginResponse>>> {
                override fun apply(t: Response<LoginResponse>): Observable<Response<LoginResponse>> {
                    return Observable.just(t)
                }
            })
    }

    override fun loginLine(id: String, token: String, refresh: String?, id_token: String?, expires: Int?, email: String?, avatar: String?,
                           avatar_original: String?, name: String?, nickname: String?): Observable<Response<LoginResponse>> {
        return repository.loginLine(id, token, refresh, id_token, expires, email, avatar, avatar_original, name, nickname)
            .flatMap(object : Function<Response<LoginResponse>, Observable<Response<LoginResponse>>> {
                override fun apply(t: Response<LoginResponse>): Observable<Response<LoginResponse>> {
                    return Observable.just(t)
                }
            })
    }

    /**
     * This variant requires a captcha pair, while forgetPasswordNew below takes none; both emit
     * ForgetPasswordVerify.
     */
    override fun forgetPassword(account: String, countryCode: String?, captchaID: String, captcha: String): Observable<ForgetPasswordVerify> {
        return repository.forgetPassword(account, countryCode, captchaID, captcha)
            .flatMap(object : Function<ForgetPasswordVerify, Observable<ForgetPasswordVerify>> {
                override fun apply(t: ForgetPasswordVerify): Observable<ForgetPasswordVerify> {
                    return Observable.just(t)
                }
            })
    }

    /**
     * email and phone are both nullable and neither is required here, so a call with both null is
     * still forwarded.
     */
    override fun forgetPasswordNew(email: String?, phone: String?, countryCode: String?): Observable<ForgetPasswordVerify> {
        return repository.forgetPasswordNew(email, phone, countryCode)
                .flatMap(object : Function<ForgetPasswordVerify, Observable<ForgetPasswordVerify>> {
                    override fun apply(t: ForgetPasswordVerify): Observable<ForgetPasswordVerify> {
                        return Observable.just(t)
                    }
                })
    }

    /**
     * Response<Void> carries no body to read, so callers judge the outcome from the status alone,
     * for example isSuccessful for a 2xx code.
     */
    override fun restPassword(sessionID: String, checkCode: String, newPassword: String, captchaID: String, captcha: String): Observable<Response<Void>> {
        return repository.restPassword(sessionID, checkCode, newPassword, captchaID, captcha)
            .flatMap(object : Function<Response<Void>, Observable<Response<Void>>> {
                override fun apply(t: Response<Void>): Observable<Response<Void>> {
                    return Observable.just(t)
                }
            })
    }

    /**
     * sessionID is the only input, so which Profile is emitted depends entirely on the session the
     * repository receives.
     */
    override fun getProfile(sessionID: String): Observable<Profile> {
        return repository.getProfile(sessionID)
            .flatMap(object : Function<Profile, Observable<Profile>> {
                override fun apply(t: Profile): Observable<Profile> {
                    return Observable.just(t)
                }
            })
    }

    /**
     * Only sessionID and name are non-null. imageData and imageDataThumb are Strings, so the
     * caller must already have turned any image into text.
     */
    override fun editProfile(sessionID: String, name: String, email: String?, countryCode: String?, cellphone: String?, sex: String?, imageData: String?, imageDataThumb: String?, birth: String?, address: String?): Observable<Response<Void>> {
        return repository.editProfile(sessionID, name, email, countryCode, cellphone, sex, imageData, imageDataThumb, birth, address)
            .flatMap(object : Function<Response<Void>, Observable<Response<Void>>> {
                override fun apply(t: Response<Void>): Observable<Response<Void>> {
                    return Observable.just(t)
                }
            })
    }

    override fun changePassword(sessionID: String, oldPassword: String, newPassword: String, captchaID: String, captcha: String): Observable<Response<Void>> {
        return repository.restPassword(sessionID, oldPassword, newPassword, captchaID, captcha)
            .flatMap(object : Function<Response<Void>, Observable<Response<Void>>> {
                override fun apply(t: Response<Void>): Observable<Response<Void>> {
                    return Observable.just(t)
                }
            })
    }


    /**
     * Takes only a username and emits GetCode, a type from com.wellano.apilibrary rather than this
     * library's own response package.
     */
    override fun getcode(username: String): Observable<GetCode> {
        return repository.getcode(username)
            .flatMap(object : Function<GetCode, Observable<GetCode>> {
                override fun apply(t: GetCode): Observable<GetCode> {
                    return Observable.just(t)
                }
            })
    }


    /**
     * Unlike register, every argument here is non-null. password and password_confirmation are
     * both forwarded without being compared, so any check that they match is left to the
     * repository or the server.
     */
    override fun registerNew(checkcode: String, email: String, password: String, password_confirmation: String): Observable<RegisterNew> {
        return repository.registerNew(checkcode, email, password, password_confirmation)
            .flatMap(object : Function<RegisterNew, Observable<RegisterNew>> {
                override fun apply(t: RegisterNew): Observable<RegisterNew> {
                    return Observable.just(t)
                }
            })
    }


}
