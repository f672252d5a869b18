/*
 * Handles a screen where the user picks plans and signs in. It loads sample categories with their
 * plans and stores them as one JSON record, and it saves the categories and plans the user checked
 * to the database with new sort values. Sign-in goes through account and password, Facebook,
 * Google or LINE, each handled by its own subscriber. After login200, the session ID is in both
 * Retrofit factories and in shared preferences. Three requests then read that stored ID, and the
 * app list they return decides which screen comes next.
 */
package com.wellano.cplanner.main.begin.presenter

import android.content.Intent
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.gson.Gson
import com.linecorp.linesdk.auth.LineLoginResult
import com.wellano.apilibrary.cwedding.api.CweddingRetrofitFactory
import com.wellano.apilibrary.cwedding.api.response.AppList
import com.wellano.apilibrary.cwedding.api.response.GetAccountPrimaryIDResponse
import com.wellano.apilibrary.cwedding.api.response.GetCategorySampleResponse
import com.wellano.apilibrary.cwedding.database.CweddingDataBaseHelper
import com.wellano.apilibrary.cwedding.entity.AppInfo
import com.wellano.apilibrary.cwedding.entity.Category
import com.wellano.apilibrary.cwedding.entity.ExtraData
import com.wellano.apilibrary.cwedding.entity.Plan
import com.wellano.apilibrary.cwedding.rx.CweddingSubscriber
import com.wellano.apilibrary.cwedding.rx.CweddingSubscriberWithoutLoading
import com.wellano.apilibrary.cwedding.service.CweddingApiService
import com.wellano.baselibrary.common.BaseApplication
import com.wellano.baselibrary.presenter.BasePresenter
import com.wellano.cplanner.data.sharepreference.CweddingSharePreference
import com.wellano.cplanner.ext.combineCategory
import com.wellano.cplanner.ext.execute
import com.wellano.cplanner.ext.httpError
import com.wellano.cplanner.ext.saveCategroyListToDB
import com.wellano.cplanner.main.begin.ui.activity.LoadingActivity
import com.wellano.cplanner.main.begin.view.PickPlanActivityView
import com.wellano.realtouchapilibrary.api.RealtouchRetrofitFactory
import com.wellano.realtouchapilibrary.entity.Profile
import com.wellano.realtouchapilibrary.sharedPreferences.RealtouchSharePreference
import com.wellano.realtouchapilibrary.service.RealtouchApiService
import javax.inject.Inject

/**
 * Both API services are field-injected, so every request method needs injection to finish first;
 * touching a lateinit field earlier throws UninitializedPropertyAccessException.
 */
class PickPlanActivtyPresenter @Inject constructor() : BasePresenter<PickPlanActivityView>() {

    @Inject
    lateinit var cweddingApiService: CweddingApiService

    @Inject
    lateinit var realtouchApiService: RealtouchApiService

    fun getCategorySample() {
        val migrateStepObservable = cweddingApiService.getCategorySample()
        execute(migrateStepObservable, object : CweddingSubscriber<GetCategorySampleResponse>(mView, {}) {
            override fun onNext(t: GetCategorySampleResponse?) {
                t?.let {
                    // The response's categories are combined with its plans, then wrapped in a new
                    // response with an empty plan list, so the stored JSON holds only the combined
                    // categories.
                    val officalPlan = it.category.combineCategory(it.plan)
                    var extraData = ExtraData()
                    extraData.keyname = "OfficalPlan"
                    extraData.value = Gson().toJson(GetCategorySampleResponse(officalPlan, arrayListOf()))
                    var db = CweddingDataBaseHelper.getInstance().initialAllowMainThread(context)
                    // The record is saved under the key name OfficalPlan and is read back by that
                    // exact spelling.
                    db.extadDao.insertOfficalPlan(extraData)

                }

            }

            // Any failure, network or HTTP, is handed to httpError together with the view.
            override fun onError(e: Throwable) {
                httpError(mView, context, e)
            }

        }, lifecycleProvider)


    }
    fun login(account: String, countryCode: String?, pwd: String) {
        // With no network, checkNetWork(true) makes the method return before any request, so the
        // subscriber never runs.
        if (!checkNetWork(true))
            return

        var migrateStepObservable = realtouchApiService.login(account, countryCode, pwd)

        // The subscriber gets this presenter as well as the view, which lets the login result call
        // back into the presenter.
        var subscriber = PickPlanLoginSubscriber(this, mView, {})
        execute(migrateStepObservable, subscriber, lifecycleProvider)
    }
    /**
     * The order matters here: the session ID is stored in preferences before the three follow-up
     * calls, because getAccountPrimaryID and getMemberProfile read it back with !!.
     */
    fun login200(sessionID: String) {
        CweddingRetrofitFactory.getInstance().initialWithToken(sessionID)
        RealtouchRetrofitFactory.getInstance().initialWithToken(sessionID)
        CweddingSharePreference.setIsFirstOpened(BaseApplication.context);
        CweddingSharePreference.setLogin(context, true)
        CweddingSharePreference.setSessionID(context, sessionID)
        // None of these three methods waits on another's result, and each applies its own network
        // check.
        getAccountPrimaryID()
        getMemberProfile()
        getAppInfoList()
    }
    fun getMemberProfile() {
        if (!checkNetWork(true)) {
            return
        }
        // The !! throws NullPointerException if no session ID is stored yet, for example when this
        // is called before login200.
        var sessionID = CweddingSharePreference.getSessionID(context)!!
        var migrateStepObservable = realtouchApiService.getProfile(sessionID)
        execute(migrateStepObservable, object : CweddingSubscriber<Profile>(mView, {}) {
            override fun onNext(t: Profile?) {
                t?.let {
                    RealtouchSharePreference.setProflie(context, it)
                }
            }
            override fun onError(e: Throwable) {
                httpError(mView, context, e)
            }
        }, lifecycleProvider)
    }
    fun getAccountPrimaryID() {
        if (!checkNetWork(true)) {
            return
        }
        // A request is made only when the user is logged in and no primary ID is cached, so a
        // stored ID is reused and no call is made.
        if (CweddingSharePreference.isLogin(context)&&CweddingSharePreference.getCurrentAccountPrimaryID(context).isEmpty()) {
            var sessionID = CweddingSharePreference.getSessionID(context)!!
            var migrateStepObservable = cweddingApiService.getAccountPrimaryID(sessionID, "")
            execute(migrateStepObservable, object : CweddingSubscriber<GetAccountPrimaryIDResponse>(mView, {}) {
                override fun onNext(t: GetAccountPrimaryIDResponse?) {
                    // If the response or its primaryID is null, the preference stays empty, so the
                    // next call asks again.
                    t?.let { it.primaryID?.let { primaryID -> CweddingSharePreference.setCurrentAccountPrimaryID(context, primaryID) } }
                }
                override fun onError(e: Throwable) {
                    httpError(mView, context, e)
                }
            }, lifecycleProvider)
        }
    }
    /**
     * The input objects are changed in place. Only categories with check "1" are kept, and each is
     * given type "0" and a sort equal to its index in the full list. For example, in [A unchecked,
     * B checked, C checked], B gets sort "1" and C gets sort "2", so gaps from skipped categories
     * stay. Plans are handled the same way inside their own category's list.
     */
    fun resortPickedPlan(categoryList: ArrayList<Category>): ArrayList<Category> {
        var selectCategoryList: ArrayList<Category> = arrayListOf()
        var selectPlanList: ArrayList<Plan> = arrayListOf()
        categoryList.forEach { category ->
            if (category.check == "1") {
                category.type = "0"
                category.sort = categoryList.indexOf(category).toString()
                selectCategoryList.add(category)
                category.plan?.forEach {
                    if (it.check == "1") {
                        // A picked plan's check is reset to "0", but its category keeps check "1".
                        it.check = "0"
                        it.type = "0"
                        it.sort = category.plan!!.indexOf(it).toString()
                        selectPlanList.add(it)
                    }
                }
            }
        }
        // The picked plans are collected across all categories and then combined back with the
        // picked categories.
        return selectCategoryList.combineCategory(selectPlanList)
    }
    fun savePickedPlan(categoryList: ArrayList<Category>) {
        // The resorted list is what gets saved; the caller's objects also keep the new type, sort
        // and check values.
        saveCategroyListToDB(context, resortPickedPlan(categoryList))
    }

    fun getAppInfoList() {
        if (!checkNetWork(true)) {
            return
        }
        if (CweddingSharePreference.isLogin(context)) {
            var migrateStepObservable = cweddingApiService.getApplistBySessionID(CweddingSharePreference.getSessionID(context))
            // This call uses the subscriber variant named WithoutLoading, unlike the other
            // requests in this class.
            execute(migrateStepObservable, object : CweddingSubscriberWithoutLoading<AppList>(mView, {}) {
                override fun onNext(t: AppList?) {
                    t?.let {
                        // If mine is null, nothing is saved and no navigation happens, even when
                        // friends are present.
                        t.mine?.let {
                            var allAppInfo: ArrayList<AppInfo> = arrayListOf()
                            it.forEach {
                                // Each entry is tagged "mine" or "friend" so both sets can share
                                // one table.
                                it.appType = "mine"
                                allAppInfo.add(it)
                            }
                            t.friends?.forEach {
                                it.appType = "friend"
                                allAppInfo.add(it)
                            }

                            var cweddingDatabase = CweddingDataBaseHelper.getInstance().initialAllowMainThread(context)!!
                            cweddingDatabase.appInfoDao.insertAll(allAppInfo)
                            // The next step depends on how many apps are in mine: with 0 the
                            // view's displayLoginOrNot runs, with more than 1 a choosing dialog is
                            // shown, and with exactly 1 LoadingActivity opens with that AppInfo as
                            // the extra.
                            if (t.mine!!.size == 0) {
                                (mView as PickPlanActivityView).displayLoginOrNot()
                            } else if (t.mine!!.size > 1) {
                                (mView as PickPlanActivityView).showAppinfoDialogFragment()
                            } else {

                                if (t.mine!!.size == 1) {
                                    var intent = Intent(context, LoadingActivity::class.java)
                                    intent.putExtra("applciationID", t.mine!![0])
                                    // NEW_TASK lets startActivity work from a context that is not
                                    // an Activity. CLEAR_TOP removes any activities above an
                                    // existing LoadingActivity.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context!!.startActivity(intent)
                                }

                            }

                        }

                    }
                }

                override fun onError(e: Throwable) {
                    httpError(mView, context, e)
                }


            }, lifecycleProvider)
        }
    }


    fun loginFacebook(path: String, account: LoginResult, token: String, name: String, email: String) {
        if (!checkNetWork(true))
            return

        // Only path, the Facebook user ID from the access token, token, email and name are sent;
        // every other argument is null. The !! throws if the token has no user ID.
        var migrateStepObservable = realtouchApiService.loginFacebook(path
                , account.accessToken.userId!!
                , token
                , null
                , null
                , null
                , email
                , null
                , null
                , name
                , null)
        // LoginFacebookDone is passed to the subscriber as its completion argument.
        var subscriber = LoginFacebookSubscriber(this, mView, LoginFacebookDone)
        execute(migrateStepObservable, subscriber, lifecycleProvider)
    }
    fun registerFB() {

    }


    fun loginGoogle(account: GoogleSignInAccount, token: String) {
        if (!checkNetWork(true))
            return

        // account.id!! throws when the Google account has no ID; only the ID and token are sent,
        // and the rest are null.
        var migrateStepObservable = realtouchApiService.loginGoogle(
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

        var subscriber = LoginGoogleSubscriber(this, mView, LoginGoogleDone)
        execute(migrateStepObservable, subscriber, lifecycleProvider)
    }

    fun registerGoogle() {

    }

    fun loginLine(account: LineLoginResult, token: String, idToken: String) {
        if (!checkNetWork(true))
            return
        // lineProfile is dereferenced with !! below, so a LINE result without a profile throws
        // before any request.
        var profile = account.lineProfile

        var migrateStepObservable =

                realtouchApiService.loginLine(
                        profile!!.userId,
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

        // As with the other providers, the LINE result goes to its own subscriber, which receives
        // this presenter.
        var subscriber = LoginLineSubscriber(this, mView, LoginLineDone)

        execute(migrateStepObservable, subscriber, lifecycleProvider)

    }
}
