/*
 * Drives the splash screen. splash() starts background requests without waiting for them: a
 * primary-ID lookup, a profile fetch, and, on first open, the official category/plan sample.
 * Results are written to shared preferences or the local database rather than returned. After a
 * fixed 1500 ms delay, the view is routed to the plan picker or the loading screen based on the
 * first-open flag, whether or not those requests have finished. Each request is bound to
 * lifecycleProvider through execute.
 */
package com.wellano.cplanner.main.begin.presenter

import android.os.Handler

import com.google.gson.Gson
import com.wellano.apilibrary.cwedding.api.CweddingRetrofitFactory
import com.wellano.apilibrary.cwedding.api.response.GetAccountPrimaryIDResponse
import com.wellano.apilibrary.cwedding.api.response.GetCategorySampleResponse
import com.wellano.apilibrary.cwedding.database.CweddingDataBaseHelper
import com.wellano.apilibrary.cwedding.entity.ExtraData
import com.wellano.apilibrary.cwedding.rx.CweddingSubscriber
import com.wellano.apilibrary.cwedding.rx.CweddingSubscriberWithoutLoading
import com.wellano.apilibrary.cwedding.service.CweddingApiService
import com.wellano.baselibrary.presenter.BasePresenter
import com.wellano.cplanner.data.sharepreference.CweddingSharePreference
import com.wellano.cplanner.data.sharepreference.CweddingSharePreference.Companion.getCurrentAccountPrimaryID
import com.wellano.cplanner.data.sharepreference.CweddingSharePreference.Companion.getSessionID
import com.wellano.cplanner.data.sharepreference.CweddingSharePreference.Companion.isFirstOpen
import com.wellano.cplanner.data.sharepreference.CweddingSharePreference.Companion.isLogin
import com.wellano.cplanner.ext.combineCategory
import com.wellano.cplanner.ext.execute
import com.wellano.cplanner.ext.httpError
import com.wellano.cplanner.main.begin.view.SplashView
import com.wellano.realtouchapilibrary.api.RealtouchRetrofitFactory
import com.wellano.realtouchapilibrary.entity.Profile
import com.wellano.realtouchapilibrary.service.RealtouchApiService
import com.wellano.realtouchapilibrary.sharedPreferences.RealtouchSharePreference

import io.reactivex.Observable

import javax.inject.Inject

class SplashPresenter @Inject constructor() : BasePresenter<SplashView>() {

    /**
     * The delay in milliseconds before checkIsFirstOpen runs, i.e. 1.5 seconds of splash.
     */
    private val SPLASH_MILLS = 1500L

    @Inject
    lateinit var cweddingApiService: CweddingApiService

    @Inject
    lateinit var realtouchApiService: RealtouchApiService

    fun splash() {

        getAccountPrimaryID()
        getMemberProfile()


        if (isFirstOpen(context)) {
            getCategorySample()
        }
        // The no-argument Handler binds to the calling thread's Looper, so splash() must be called
        // on a thread that has one, such as the main thread.
        Handler().postDelayed({
            checkIsFirstOpen()
        }, SPLASH_MILLS)

    }


    /**
     * Reads the first-open flag again at navigation time. It goes to the plan picker when the flag
     * is true and to the loading screen otherwise.
     */
    fun checkIsFirstOpen() {
        if (isFirstOpen(context!!)) {
            mView.intoPickPlanActivity()
        } else {
            mView.intoLoadingActiivty()
        }
    }


    /**
     * Fetches the profile only when logged in and the network check passes, then stores it through
     * RealtouchSharePreference. Failures go to httpError.
     */
    fun getMemberProfile() {

        if (!isLogin(context!!)) {
            return
        }

        if(!checkNetWork(true)){
            return
        }

        // Both Retrofit factories receive the session token before the request is built. A null
        // session ID throws at the !!.
        CweddingRetrofitFactory.getInstance().initialWithToken(getSessionID(context)!!)
        RealtouchRetrofitFactory.getInstance().initialWithToken(getSessionID(context)!!)

        val observable: Observable<Profile> = realtouchApiService.getProfile(getSessionID(context)!!)
        // Uses the WithoutLoading subscriber variant, unlike the other two requests in this
        // presenter.
        execute(observable, object : CweddingSubscriberWithoutLoading<Profile>(mView, {}) {
            override fun onNext(resp: Profile?) {
                resp?.apply {
                    RealtouchSharePreference.setProflie(context, this)
                }

            }

            override fun onError(e: Throwable) {
                httpError(mView, context, e)
            }
        }, lifecycleProvider)
    }

    /**
     * Here the network check runs before the login check, the reverse of getMemberProfile. A
     * missing network therefore returns early even for logged-out users.
     */
    fun getAccountPrimaryID() {

        if (!checkNetWork(true)){
            return
        }

        // The lookup only happens when the stored primary ID is exactly an empty string. An ID
        // that is already stored skips the call.
        if(isLogin(context)&&getCurrentAccountPrimaryID(context) ==""){

            val observable = cweddingApiService.getAccountPrimaryID(getSessionID(context)!!, "")
            execute(observable, object : CweddingSubscriber<GetAccountPrimaryIDResponse>(mView, {}) {
                override fun onNext(resp: GetAccountPrimaryIDResponse?) {
                    resp?.let {
                        // A null primaryID leaves the stored value unchanged.
                        it.primaryID?. run {
                            CweddingSharePreference.setCurrentAccountPrimaryID(context, this)
                        }
                    }

                }
                override fun onError(e: Throwable) {
                    httpError(mView, context, e)
                }
            }, lifecycleProvider)
        }
    }

    /**
     * Downloads the category sample, merges category and plan, and saves the merged result as JSON
     * in the database.
     */
    fun getCategorySample() {

        val categorySampleObservable: Observable<GetCategorySampleResponse> = cweddingApiService.getCategorySample()

        execute(categorySampleObservable, object : CweddingSubscriber<GetCategorySampleResponse>(mView, {}) {

            override fun onNext(resp: GetCategorySampleResponse?) {
                resp?.apply {

                    //合併分類與方案
                    val combineCategory = combineCategory(category, plan)
                    // The merged list becomes the first field, and the second field is set to an
                    // empty ArrayList before serialization.
                    val sampleResponse = GetCategorySampleResponse(combineCategory, ArrayList())

                    //存入資料庫
                    val tempExtraData = ExtraData()
                    // The stored key is the fixed string "OfficalPlan", and this exact spelling
                    // identifies the record.
                    tempExtraData.keyname = "OfficalPlan"
                    tempExtraData.value = Gson().toJson(sampleResponse)
                    // The ExtraData row is inserted through extadDao from inside onNext, right
                    // after serialization with a new Gson instance.
                    CweddingDataBaseHelper.getInstance().initialAllowMainThread(context).extadDao.insertOfficalPlan(tempExtraData)


                }
            }

            override fun onError(e: Throwable) {
                httpError(mView, context, e)
            }


        }, lifecycleProvider)

    }


}
