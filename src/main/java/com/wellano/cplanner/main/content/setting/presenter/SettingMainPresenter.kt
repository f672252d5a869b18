/*
 * Signs a user in through the realtouch API, either with account and password or from a Facebook,
 * Google or LINE login result, and then fetches the member profile. Successful sign-ins hand a
 * session ID to login200. login200 gives that ID to both Retrofit factories, marks the user as
 * logged in, stores the ID and calls getMemberProfile. getMemberProfile reads the ID back from
 * preferences, so it depends on that order. Once the profile arrives, it is saved and
 * SettingMainView is updated.
 */
package com.wellano.cplanner.main.content.setting.presenter

import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.linecorp.linesdk.auth.LineLoginResult
import com.wellano.apilibrary.cwedding.api.CweddingRetrofitFactory
import com.wellano.apilibrary.cwedding.rx.CweddingSubscriber
import com.wellano.apilibrary.cwedding.service.CweddingApiService
import com.wellano.baselibrary.presenter.BasePresenter
import com.wellano.cplanner.data.sharepreference.CweddingSharePreference
import com.wellano.cplanner.ext.execute
import com.wellano.cplanner.ext.jsonOrEmpty
import com.wellano.cplanner.ext.httpError
import com.wellano.cplanner.main.content.setting.view.SettingMainView
import com.wellano.realtouchapilibrary.entity.Profile
import com.wellano.realtouchapilibrary.service.RealtouchApiService
import com.wellano.realtouchapilibrary.api.response.LoginResponse
import com.wellano.realtouchapilibrary.api.RealtouchRetrofitFactory
import io.reactivex.Observable
import com.wellano.realtouchapilibrary.sharedPreferences.RealtouchSharePreference


import android.util.Log

import javax.inject.Inject

import okhttp3.ResponseBody

import retrofit2.Response

/**
 * Created by injection; both API services are field-injected, so they can be used only after
 * injection completes, not in the constructor.
 */
class SettingMainPresenter @Inject
constructor() : BasePresenter<SettingMainView>() {
    @Inject
    lateinit var realtouchApiService: RealtouchApiService

    @Inject
    lateinit var cweddingApiService: CweddingApiService

    // Password login; countryCode may be null and is passed through as is.
    fun login(account: String, countryCode: String?, pwd: String) {

        if (!checkNetWork(true)) return

        val observable = realtouchApiService.login(account, countryCode, pwd)
        /**
         * RxJava 執行方法
         */
        execute(
                observable,
                object : CweddingSubscriber<Response<LoginResponse>>(mView, {}) {
                    override fun onNext(t: Response<LoginResponse>?) {
                        if (t === null) return
                        // isSuccessful covers every 2xx status, but only 200, 220, 221 and 222
                        // proceed; a 201 or 204, for example, matches no branch and nothing
                        // happens.
                        if (t.isSuccessful) {
                            val code = t.code()
                            when (code) {
                                200 -> {
                                    // Requires a non-null body with a non-null sessionID;
                                    // otherwise the !! assertion throws.
                                    login200(t.body()!!.sessionID!!)
                                }
                                220 -> {
                                    login200(t.body()!!.sessionID!!)
                                }
                                221 -> {
                                    login200(t.body()!!.sessionID!!)
                                }
                                222 -> {
                                    login200(t.body()!!.sessionID!!)
                                }
                            }

                        } else {
                            // An OkHttp ResponseBody can be read only once, so it is read into a
                            // string before parsing; a body that is not JSON falls back to an
                            // empty object.
                            val errorJsonStr = (t.errorBody() as ResponseBody).string()
                            Log.e("error", "")
                            Log.e("error", "")
                            val obj = jsonOrEmpty(errorJsonStr)
                            // Missing fields default to empty strings, so the dialog can show an
                            // empty code or message.
                            val message = obj.optString("message", "")
                            val code = obj.optString("code", "")
                            val sessionID = obj.optString("sessionID", "")

                            Log.e("t.code()", "" + t.code())
                            // For 400, 460, 461 or 464 the server's code and message are shown
                            // with empty lambdas for both callbacks; any other error status shows
                            // nothing here.
                            when (t.code()) {
                                400 -> mView.showMessageDialog(code, message, {}, {})

                                460 -> mView.showMessageDialog(code, message, {}, {})

                                461 -> mView.showMessageDialog(code, message, {}, {})

                                464 -> mView.showMessageDialog(code, message, {}, {})

                            }
                        }

                    }

                    // With a Response<T> type, HTTP error statuses arrive in onNext; onError
                    // receives failures such as network exceptions, and it hides loading before
                    // httpError reports them.
                    override fun onError(e: Throwable) {
                        mView.hideLoading()
                        httpError(mView, context, e)
                    }
                },
                lifecycleProvider
        )
    }

    fun registerFB() {
    }

    // Each social login builds its request observable with a helper and routes it through signIn.
    fun loginFacebook(path: String, account: LoginResult, token: String, name: String, email: String) =
            signIn(facebookLogin(realtouchApiService, path, account, token, name, email))

    fun loginGoogle(account: GoogleSignInAccount, token: String) = signIn(googleLogin(realtouchApiService, account, token))

    fun loginLine(account: LineLoginResult, token: String) = signIn(lineLogin(realtouchApiService, account, token))

    // Shared path for the social logins: it does nothing when checkNetWork fails and otherwise
    // subscribes a LoginResponseSubscriber that receives login200 as its callback for the session
    // ID string.
    private fun signIn(observable: Observable<Response<LoginResponse>>) {
        if (checkNetWork(true)) observable.execute(LoginResponseSubscriber(mView, context) { login200(it) }, lifecycleProvider)
    }

    fun registerGoogle() {
    }

    // The session ID must be stored before getMemberProfile runs, because that method reads it
    // back from CweddingSharePreference.
    fun login200(sessionID: String) {
        // Both factory singletons are initialised with the same session ID before anything is
        // persisted.
        CweddingRetrofitFactory.getInstance().initialWithToken(sessionID)
        RealtouchRetrofitFactory.getInstance().initialWithToken(sessionID)
        CweddingSharePreference.setLogin(context, true)

        CweddingSharePreference.setSessionID(context, sessionID)

        /**
         * 取得profile資料，並產到到sharedPreference
         */
        getMemberProfile()
    }

    // It can be called on its own, but only once a session ID is stored; otherwise the !!
    // assertion throws.
    fun getMemberProfile() {

        if (!checkNetWork(true)) return

        val sessionID = CweddingSharePreference.getSessionID(context)!!

        val observable = realtouchApiService.getProfile(sessionID)

        /**
         * RxJava 執行方法
         */
        execute(observable, object : CweddingSubscriber<Profile>(mView, {}) {

            // Saves the profile first, then updates the view in a fixed order: it refreshes the
            // login display, reports success and dismisses the login dialog.
            override fun onNext(t: Profile?) {
                if (t == null) return
                /**
                 * 取得登入的資料，並寫入到sharedPreference中
                 */
                RealtouchSharePreference.setProflie(context, t)
                (mView as SettingMainView).displayLoginOrNot()
                (mView as SettingMainView).loginSuccess()
                (mView as SettingMainView).dismissLoginDialogFragment()
            }

            // Unlike onError in login, this calls httpError without hideLoading first.
            override fun onError(e: Throwable) {
                httpError(mView, context, e)
            }

        }, lifecycleProvider)
    }
}
