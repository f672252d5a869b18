/*
 * Signs a user in to the account server, either with account and password or with a Facebook,
 * Google or Line token; every path goes through sendLogin. On a success code, login200 stores the
 * session and sets it on both Retrofit factories, then starts three independent follow-up
 * requests: profile, account primary ID and app list. The app-list answer is saved to the database
 * and decides which dialog the view shows next. logOut calls the server only when a user is logged
 * in and checkNetWork(false) passes, and clears the local login on both the result and the error
 * paths.
 */
package com.wellano.cplanner.main.begin.presenter

import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.linecorp.linesdk.auth.LineLoginResult
import com.wellano.apilibrary.cwedding.api.CweddingRetrofitFactory
import com.wellano.apilibrary.cwedding.api.response.AppList
import com.wellano.apilibrary.cwedding.api.response.GetAccountPrimaryIDResponse
import com.wellano.apilibrary.cwedding.database.CweddingDataBaseHelper
import com.wellano.apilibrary.cwedding.entity.AppInfo
import com.wellano.apilibrary.cwedding.rx.CweddingSubscriber
import com.wellano.apilibrary.cwedding.rx.CweddingSubscriberWithoutLoading
import com.wellano.apilibrary.cwedding.service.CweddingApiService
import com.wellano.baselibrary.presenter.BasePresenter
import com.wellano.cplanner.data.sharepreference.CweddingSharePreference
import com.wellano.cplanner.ext.execute
import com.wellano.cplanner.ext.jsonOrEmpty
import com.wellano.cplanner.ext.httpError
import com.wellano.cplanner.main.begin.view.InformationActivityView
import com.wellano.realtouchapilibrary.api.RealtouchRetrofitFactory
import com.wellano.realtouchapilibrary.api.response.LoginResponse
import com.wellano.realtouchapilibrary.api.response.Logout
import com.wellano.realtouchapilibrary.entity.Profile
import com.wellano.realtouchapilibrary.service.RealtouchApiService
import com.wellano.realtouchapilibrary.sharedPreferences.RealtouchSharePreference
import io.reactivex.Observable
import retrofit2.Response
import javax.inject.Inject

class InformationActivityPresenter @Inject constructor() : BasePresenter<InformationActivityView>() {

    @Inject
    lateinit var apiService: CweddingApiService

    @Inject
    lateinit var realtouchApiService: RealtouchApiService

    fun login(account: String, countryCode: String?, pwd: String) {
        if (!checkNetWork(true))
            return
        sendLogin(realtouchApiService.login(account, countryCode, pwd))
    }

    fun loginFacebook(path: String, account: LoginResult, token: String, name: String, email: String) {
        if (!checkNetWork(true))
            return
        // The Facebook token must carry a user id; the !! throws otherwise.
        sendLogin(realtouchApiService.loginFacebook(path, account.accessToken.userId!!, token,
                null, null, null, email, null, null, name, null))
    }

    fun loginGoogle(account: GoogleSignInAccount, token: String) {
        if (!checkNetWork(true))
            return
        sendLogin(realtouchApiService.loginGoogle(account.id!!, token, null, null, null, null, null, null, null, null))
    }

    fun loginLine(account: LineLoginResult, token: String, idToken: String) {
        if (!checkNetWork(true))
            return
        sendLogin(realtouchApiService.loginLine(account.lineProfile!!.userId, token, null, null, null, null, null, null, null, null))
    }

    /**
     * Each login method checks the network first, so this runs only after that check has passed.
     */
    private fun sendLogin(api: Observable<Response<LoginResponse>>) {
        execute(api, object : CweddingSubscriber<Response<LoginResponse>>(mView, {}) {
            override fun onNext(t: Response<LoginResponse>?) {
                if (t == null) return
                if (t.isSuccessful) {
                    when (t.code()) {
                        // Only these four codes count as a login; any other successful code, such
                        // as 201, is dropped without a message.
                        200, 220, 221, 222 -> login200(t.body()!!.sessionID!!)
                    }
                } else {
                    // The error body must be present; the !! throws otherwise.
                    val errorJson = jsonOrEmpty(t.errorBody()!!.string())
                    when (t.code()) {
                        // Only these error codes show the server's code and message fields, each
                        // defaulting to empty text when missing; any other error code shows
                        // nothing.
                        400, 460, 461, 464 -> mView.showMessageDialog(errorJson.optString("code", ""),
                                errorJson.optString("message", ""), {}, {})
                    }
                }
            }

            override fun onError(e: Throwable) {
                mView.hideLoading()
                httpError(mView, context, e)
            }
        }, lifecycleProvider)
    }

    /**
     * The token goes onto both factories and into preferences before the three requests start,
     * because each request builds on the stored session. Their answers can arrive in any order.
     */
    fun login200(sessionID: String) {
        CweddingRetrofitFactory.getInstance().initialWithToken(sessionID)
        RealtouchRetrofitFactory.getInstance().initialWithToken(sessionID)
        CweddingSharePreference.setLogin(context, true)
        CweddingSharePreference.setSessionID(context, sessionID)
        getMemberProfile()
        getAccountPrimaryID()
        getAppInfoList()
    }

    fun getMemberProfile() {
        if (!checkNetWork(true))
            return
        // The !! throws if no session has been stored, which login200 does before it calls this.
        execute(realtouchApiService.getProfile(CweddingSharePreference.getSessionID(context)!!),
                object : CweddingSubscriberWithoutLoading<Profile>(mView, {}) {
                    override fun onNext(t: Profile?) {
                        t?.let { RealtouchSharePreference.setProflie(context, it) }
                    }

                    override fun onError(e: Throwable) {
                        httpError(mView, context, e)
                    }
                }, lifecycleProvider)
    }

    fun getAccountPrimaryID() {
        if (!checkNetWork(true))
            return
        // An ID stored earlier is kept, so this request runs only while none is stored.
        if (!CweddingSharePreference.getCurrentAccountPrimaryID(context).isEmpty())
            return
        // The empty second argument is sent as it stands.
        execute(apiService.getAccountPrimaryID(CweddingSharePreference.getSessionID(context)!!, ""),
                object : CweddingSubscriberWithoutLoading<GetAccountPrimaryIDResponse>(mView, {}) {
                    override fun onNext(t: GetAccountPrimaryIDResponse?) {
                        t?.primaryID?.let { CweddingSharePreference.setCurrentAccountPrimaryID(context, it) }
                    }

                    override fun onError(e: Throwable) {
                        httpError(mView, context, e)
                    }
                }, lifecycleProvider)
    }

    fun getAppInfoList() {
        if (!checkNetWork(true))
            return
        execute(apiService.getApplistBySessionID(CweddingSharePreference.getSessionID(context)),
                object : CweddingSubscriberWithoutLoading<AppList>(mView, {}) {
                    override fun onNext(t: AppList?) {
                        // With no answer, or no own list, the view is left as it is, and no dialog
                        // closes.
                        val mine = t?.mine ?: return
                        val all = ArrayList<AppInfo>()
                        // Each app is tagged as the user's own or a friend's before one combined
                        // insert. Example: 0 own apps and 2 friends' apps store both friends'
                        // apps, and the view then shows displayLoginOrNot.
                        mine.forEach { it.appType = "mine"; all.add(it) }
                        t.friends?.forEach { it.appType = "friend"; all.add(it) }
                        CweddingDataBaseHelper.getInstance().initialAllowMainThread(context).appInfoDao.insertAll(all)
                        val view = mView as InformationActivityView
                        view.dismissLoginDialogFragment()
                        // The choice depends only on the user's own apps; friends' apps play no
                        // part.
                        if (mine.isEmpty()) view.displayLoginOrNot() else view.showAppinfoDialogFragment()
                    }

                    override fun onError(e: Throwable) {
                        httpError(mView, context, e)
                    }
                }, lifecycleProvider)
    }

    fun logOut() {
        // A user who is not logged in, or who has no network, is logged out locally without any
        // server call.
        if (!CweddingSharePreference.isLogin(context) || !checkNetWork(false)) {
            com.wellano.cplanner.ext.logOut(context)
            return
        }
        execute(realtouchApiService.logout(), object : CweddingSubscriber<Logout>(mView, {}) {
            override fun onNext(t: Logout?) {
                com.wellano.cplanner.ext.logOut(context)
            }

            // A failed server logout still clears the local login, so the user ends up logged out
            // whatever the server answers.
            override fun onError(e: Throwable) {
                mView.hideLoading()
                com.wellano.cplanner.ext.logOut(context)
            }
        }, lifecycleProvider)
    }
}
