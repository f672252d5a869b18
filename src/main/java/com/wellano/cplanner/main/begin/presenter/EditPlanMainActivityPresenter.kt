/*
 * Presenter for the plan-editing screen that logs the user in through the realtouch service and
 * then syncs the locally stored category plan with the cwedding service. Each login method sends
 * one request, and its subscriber handles the answer; login200 is the shared success step.
 * login200 stores the session token and then either fetches the server plan or uploads the local
 * one. Most plan calls depend on the account primary ID kept in CweddingSharePreference, and a
 * missing ID is fetched before the plan request. Every network method first checks
 * checkNetWork(true), and the cwedding calls also require the stored login flag.
 */
package com.wellano.cplanner.main.begin.presenter

import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.gson.Gson
import com.linecorp.linesdk.auth.LineLoginResult
import com.wellano.apilibrary.cwedding.api.CweddingRetrofitFactory
import com.wellano.apilibrary.cwedding.api.response.GetAccountPrimaryIDResponse
import com.wellano.apilibrary.cwedding.rx.CweddingSubscriber
import com.wellano.apilibrary.cwedding.service.CweddingApiService
import com.wellano.baselibrary.presenter.BasePresenter
import com.wellano.cplanner.data.sharepreference.CweddingSharePreference
import com.wellano.cplanner.ext.execute
import com.wellano.cplanner.ext.getCategoryListFromDb
import com.wellano.cplanner.ext.httpError
import com.wellano.cplanner.main.begin.view.EditPlanMainActivityView
import com.wellano.realtouchapilibrary.api.RealtouchRetrofitFactory
import com.wellano.realtouchapilibrary.service.RealtouchApiService

import javax.inject.Inject

/**
 * Built by constructor injection, while both API services are injected into fields, so no method
 * may run before injection has filled them.
 */
class EditPlanMainActivityPresenter @Inject constructor() :
    BasePresenter<EditPlanMainActivityView>() {

    @Inject
    lateinit var cweddingApiService: CweddingApiService

    @Inject
    lateinit var realtouchApiService: RealtouchApiService

    /**
     * The password login sends account, country code and password together, and LoginSubscriber
     * handles the answer. mView!! requires an attached view before the call.
     */
    fun login(account: String, countryCode: String?, pwd: String) {
        if (!checkNetWork(true))
            return
        val api =
            realtouchApiService
                                .login(account, countryCode, pwd)
        execute(
            api, LoginSubscriber(
                this,
                mView!!,
                LoginNoOp
            ), lifecycleProvider
        )
    }

    /**
     * The steps run in this order because getMemberProfile and the plan calls read the session ID
     * back from preferences with !!, so setSessionID must come first. loginSuccess fires right
     * after the requests start and does not wait for their answers.
     */
    fun login200(sessionID: String) {
        CweddingRetrofitFactory.getInstance().initialWithToken(sessionID)
        RealtouchRetrofitFactory.getInstance().initialWithToken(sessionID)
        CweddingSharePreference.setLogin(context, true)
        CweddingSharePreference.setSessionID(context, sessionID)
        getMemberProfile()
        // Nothing stored locally yet: fetch the plan from the server, otherwise push the local one
        val json = Gson().toJson(getCategoryListFromDb(context!!))
        // Gson writes an empty list as "[]". A fresh install with no categories therefore takes
        // the fetch branch, while one or more local categories go to uploadPlan.
        if (json.equals("[]")) {
            getAccountPrimaryIDAndGetData()
        } else {
            uploadPlan()
        }
        getAppInfoList()
        mView!!.loginSuccess()
    }

    fun registerFB() {
    }

    fun registerGoogle() {
    }

    /**
     * Reads the session ID from preferences instead of taking it as a parameter, so it only works
     * after setSessionID. It shows the loading state before the request starts.
     */
    fun getMemberProfile() {
        if (!checkNetWork(true))
            return
        mView?.showLoading()
        val api = realtouchApiService.getProfile(
            CweddingSharePreference.getSessionID(
                context!!
            )!!
        )
        execute(
            api, MemberProfileSubscriber(
                this, mView, MemberProfileNoOp
            ), lifecycleProvider
        )
    }

    fun getAppInfoList() {
        if (!checkNetWork(true))
            return
        // The app list is requested only while the login flag is set; otherwise nothing happens
        // and no callback runs.
        if (CweddingSharePreference.isLogin(context = context!!)) {
            val api = cweddingApiService
                                    .getApplistBySessionID(CweddingSharePreference
                                    .getSessionID(context))
            execute(
                api, AppInfoListSubscriber(
                    this, mView, AppInfoListNoOp
                ), lifecycleProvider
            )
        }
    }

    /**
     * Fetches and stores the primary ID, then runs the callback. If an ID is already stored, the
     * method returns without calling then, so callers must not rely on the callback in that case.
     */
    fun getAccountPrimaryID(then: () -> Unit = {}){
        if (!checkNetWork(true))
            return
        if (CweddingSharePreference.isLogin(context = context!!)) {
            if (!CweddingSharePreference.getCurrentAccountPrimaryID(context!!).equals(""))
                return
            val api =
                cweddingApiService
                .getAccountPrimaryID(CweddingSharePreference.getSessionID(context!!)!!,
                                     "")
            execute(
                api, object : CweddingSubscriber<GetAccountPrimaryIDResponse>(mView!!, {}) {
                    override fun onNext(t: GetAccountPrimaryIDResponse?) {
                        // Any non-null ID is stored, including an empty one. A null response or a
                        // null primaryID stores nothing and skips the callback.
                        t?.primaryID?.let {
                            CweddingSharePreference.setCurrentAccountPrimaryID(context!!,it)
                            // The non-empty check ends the retry from uploadPlanwithoutRefresh. If
                            // the server answers "", the stored ID stays "", and calling back
                            // would start another fetch with no end.
                            if (it.isNotEmpty()) then()
                        }

                    }

                    override fun onError(e: Throwable) {
                        mView!!.httpError(context!!, e)
                    }
                }
                , lifecycleProvider)
        }
    }

    /**
     * Always asks the server for the ID, even when one is stored, and overwrites the stored value
     * before getPlan reads it. An empty ID is still stored and passed on to getPlan.
     */
    fun getAccountPrimaryIDAndGetData(){
        if (!checkNetWork(true))
            return
        if (CweddingSharePreference.isLogin(context = context!!)) {
            val api =
                cweddingApiService
                    .getAccountPrimaryID(CweddingSharePreference.getSessionID(context!!)!!,
                                         "")
            execute(
                api, object : CweddingSubscriber<GetAccountPrimaryIDResponse>(mView!!, {}) {
                    override fun onNext(t: GetAccountPrimaryIDResponse?) {
                        t?.primaryID?.let {
                            CweddingSharePreference.setCurrentAccountPrimaryID(context!!,it)
                            getPlan()
                        }

                    }

                    override fun onError(e: Throwable) {

                        mView!!.httpError(context!!, e)
                    }
                }
                , lifecycleProvider)
        }
    }

    /**
     * This is the upload counterpart of getAccountPrimaryIDAndGetData. The ID is stored before
     * modePlan runs because modePlan reads it back from preferences.
     */
    fun getAccountPrimaryIDAndUpload(){
        if (!checkNetWork(true))
            return
        if (CweddingSharePreference.isLogin(context = context!!)) {
            val api =
                cweddingApiService
                    .getAccountPrimaryID(CweddingSharePreference.getSessionID(context!!)!!,
                                         "")
            execute(
                api, object : CweddingSubscriber<GetAccountPrimaryIDResponse>(mView!!, {}) {
                    override fun onNext(t: GetAccountPrimaryIDResponse?) {
                        t?.primaryID?.let {
                            CweddingSharePreference.setCurrentAccountPrimaryID(context!!,it)
                            modePlan()
                        }

                    }

                    override fun onError(e: Throwable) {

                        mView!!.httpError(context!!, e)
                    }
                }
                , lifecycleProvider)
        }
    }

    /**
     * Uploads the local plan under the stored primary ID.
     */
    fun modePlan() {
        if (!checkNetWork(true))
            return
        if (CweddingSharePreference.isLogin(context = context!!)) {
            val json = Gson().toJson(getCategoryListFromDb(context!!))
            // An empty local list ("[]") is never sent over the server copy. The plan is fetched
            // instead.
            if (json.equals("[]")) {
                getPlan()
                return
            }
            val api = cweddingApiService.editPlan(
                CweddingSharePreference.getSessionID(context!!)!!,
                CweddingSharePreference.getCurrentAccountPrimaryID(context!!),
                json
            )
            execute(
                api, ModePlanSubscriber(
                    this, mView, ModePlanDismissAction
                ), lifecycleProvider
            )
        }
    }



    /**
     * Chooses the path by the stored ID alone. A non-empty ID uploads at once, and "" fetches the
     * ID first, with modePlan following the answer.
     */
    fun uploadPlan() {
        if (!CweddingSharePreference.getCurrentAccountPrimaryID(context!!).equals(""))
            modePlan()
        else
            getAccountPrimaryIDAndUpload()
    }

    /**
     * Unlike modePlan, this upload sends the JSON even when it is "[]". Its answer goes to a
     * separate subscriber.
     */
    fun uploadPlanwithoutRefresh(){
        // Without a stored account ID, the ID is fetched first and the upload runs once it answers.
        if (CweddingSharePreference.getCurrentAccountPrimaryID(context!!).equals("")) {
            getAccountPrimaryID { uploadPlanwithoutRefresh() }
            return
        }
        // The network check runs only after the ID check, so with no stored ID the ID fetch is
        // tried first, and getAccountPrimaryID then runs its own check.
        if (!checkNetWork(true))
            return
        if (CweddingSharePreference.isLogin(context = context!!)) {

            val json = Gson().toJson(getCategoryListFromDb(context!!))
            val api = cweddingApiService.editPlan(
                CweddingSharePreference.getSessionID(context!!)!!,
                CweddingSharePreference.getCurrentAccountPrimaryID(context!!),
                json
            )
            execute(
                api, UploadPlanWithoutRefreshSubscriber(
                    this, mView, UploadPlanWithoutRefreshDismissAction
                ), lifecycleProvider
            )
        }
    }

    /**
     * Requests the plan for the session and the stored primary ID. Through
     * getAccountPrimaryIDAndGetData, that ID may be an empty string.
     */
    fun getPlan(){
        if (!checkNetWork(true))
            return
        if (CweddingSharePreference.isLogin(context = context!!)) {
            val api =
                cweddingApiService
                    .getPlan(CweddingSharePreference.getSessionID(context!!)!!,
                             CweddingSharePreference.getCurrentAccountPrimaryID(context!!))
            execute(
                api, PlanSubscriber(
                    this, mView, PlanNoOp
                ), lifecycleProvider
            )
        }
    }

    /**
     * Only the path, the Facebook user ID from the access token, the token, the email and the name
     * are sent, and every other field is null. A null userId throws at the !!.
     */
    fun loginFacebook(
        path: String,
        account: LoginResult,
        token: String,
        name: String,
        email: String
    ) {
        if (!checkNetWork(true))
            return
        val api = realtouchApiService
                            .loginFacebook(
                                path,
                                account.accessToken.userId!!,
                                token,
                                null,
                                null,
                                null,
                                email,
                                null,
                                null,
                                name,
                                null
                            )
        execute(
            api, FacebookLoginSubscriber(
                this, mView, FacebookLoginCallback
            ), lifecycleProvider
        )
    }

    /**
     * Sends only the Google account ID and token, with all other fields null. account.id!! throws
     * if the account has no ID.
     */
    fun loginGoogle(account: GoogleSignInAccount, token: String) {
        if (!checkNetWork(true))
            return
        val api = realtouchApiService.loginGoogle(
            account.id!!,
            token,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null
        )
        execute(
            api, GoogleLoginSubscriber(
                this, mView, GoogleLoginCallback
            ), lifecycleProvider
        )

    }

    /**
     * Sends the LINE profile user ID and the token, with the other fields null. lineProfile!!
     * requires the login result to carry a profile.
     */
    fun loginLine(account:LineLoginResult,token:String,idToken: String){
        if (!checkNetWork(true))
            return
        val api = realtouchApiService.loginLine(
            account.lineProfile!!.userId,
            token,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null
        )
        execute(
            api, EditPlanMainActivityPresenterLoginLineSubscriber(
                this, mView, LoginLineDismissAction
            ), lifecycleProvider
        )
    }

}
