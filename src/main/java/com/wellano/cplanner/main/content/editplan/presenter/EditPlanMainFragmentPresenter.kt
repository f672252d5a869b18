/*
 * Coordinates sign-in and plan syncing for the plan-editing screen. Every login route (password,
 * Facebook, Google, Line) feeds one shared path. A successful login stores the session in
 * CweddingSharePreference, tells both Retrofit factories about the token, fetches the profile and
 * updates the view. The plan methods read the login flag, session ID and current account primary
 * ID from those preferences. When the primary ID is still empty, they fetch it first and then
 * re-run themselves. Server plan data is written back to the local category store.
 */
package com.wellano.cplanner.main.content.editplan.presenter

import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.gson.Gson
import com.linecorp.linesdk.auth.LineLoginResult
import com.wellano.apilibrary.cwedding.api.CweddingRetrofitFactory
import com.wellano.apilibrary.cwedding.api.response.GetAccountPrimaryIDResponse
import com.wellano.apilibrary.cwedding.api.response.GetPlanResponse
import com.wellano.apilibrary.cwedding.rx.CweddingSubscriber
import com.wellano.apilibrary.cwedding.rx.CweddingSubscriberWithoutLoading
import com.wellano.apilibrary.cwedding.service.CweddingApiService
import com.wellano.baselibrary.presenter.BasePresenter
import com.wellano.cplanner.data.sharepreference.CweddingSharePreference
import com.wellano.cplanner.ext.execute
import com.wellano.cplanner.ext.getCategoryListFromDb
import com.wellano.cplanner.ext.httpError
import com.wellano.cplanner.ext.saveCategroyListToDB
import com.wellano.cplanner.main.begin.view.EditPlanMainActivityView
import com.wellano.cplanner.main.content.setting.presenter.LoginResponseSubscriber
import com.wellano.cplanner.main.content.setting.presenter.facebookLogin
import com.wellano.cplanner.main.content.setting.presenter.googleLogin
import com.wellano.cplanner.main.content.setting.presenter.lineLogin
import com.wellano.realtouchapilibrary.api.RealtouchRetrofitFactory
import com.wellano.realtouchapilibrary.api.response.LoginResponse
import com.wellano.realtouchapilibrary.entity.Profile
import com.wellano.realtouchapilibrary.service.RealtouchApiService
import com.wellano.realtouchapilibrary.sharedPreferences.RealtouchSharePreference
import io.reactivex.Observable
import retrofit2.Response
import javax.inject.Inject

class EditPlanMainFragmentPresenter @Inject constructor(): BasePresenter<EditPlanMainActivityView>(){

    /**
     * Both services are lateinit, so injection must happen before any method here runs; otherwise
     * Kotlin throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var cweddingApiService: CweddingApiService
    @Inject
    lateinit var realtouchApiService: RealtouchApiService

    /**
     * All four login entry points only build a different login Observable and hand it to signIn,
     * so success handling is identical for each.
     */
    fun login(account: String, countryCode: String?, pwd: String) = signIn(realtouchApiService.login(account, countryCode, pwd))

    fun loginFacebook(path: String, account: LoginResult, token: String, name: String, email: String) =
            signIn(facebookLogin(realtouchApiService, path, account, token, name, email))

    fun loginGoogle(account: GoogleSignInAccount, token: String) = signIn(googleLogin(realtouchApiService, account, token))

    fun loginLine(account: LineLoginResult, token: String) = signIn(lineLogin(realtouchApiService, account, token))

    /**
     * Nothing is sent when checkNetWork fails. On success, LoginResponseSubscriber passes the
     * session ID string to login200.
     */
    private fun signIn(observable: Observable<Response<LoginResponse>>) {
        if (checkNetWork(true)) observable.execute(LoginResponseSubscriber(mView, getContext()) { login200(it) }, lifecycleProvider)
    }

    /**
     * The token is pushed into both factories and saved as logged-in before the profile request
     * starts, so any later call sees the session.
     */
    fun login200(sessionID: String) {
        CweddingRetrofitFactory.getInstance().initialWithToken(sessionID)
        RealtouchRetrofitFactory.getInstance().initialWithToken(sessionID)
        CweddingSharePreference.setLogin(getContext(), true)
        CweddingSharePreference.setSessionID(getContext(), sessionID)
        // The profile request runs asynchronously. The view is dismissed and told of success right
        // away, without waiting for it. A failed profile fetch is reported through httpError but
        // does not undo the login.
        realtouchApiService.getProfile(sessionID).execute(object : CweddingSubscriberWithoutLoading<Profile>(mView, {}) {
            override fun onNext(t: Profile?) {
                t?.let { RealtouchSharePreference.setProflie(getContext(), it) }
            }

            override fun onError(e: Throwable) {
                httpError(mView, getContext(), e)
            }
        }, lifecycleProvider)
        mView.dismissLoginDialogFragment()
        mView.displayLoginOrNot()
        mView.loginSuccess()
    }

    /**
     * When offline, this returns without calling refreshFinished.
     */
    fun uploadPlan(){
        if(!checkNetWork(true))return
        // If the primary ID is missing, the fetch is started and this call stops. The callback
        // re-enters uploadPlan once the ID is stored.
        if(needAccountPrimaryID { uploadPlan() })return
        if(CweddingSharePreference.isLogin(getContext())){

            // Gson turns an empty list into "[]", which is the string checked below.
            val  categroyListString = Gson().toJson(getCategoryListFromDb(getContext()))
            // Nothing stored locally, so fetch the plan from the server instead of uploading
            if(categroyListString =="[]"){
                getPlan()
            }else{
                // The !! relies on login200 storing the session ID whenever the login flag is set.
                // A logged-in state without a session ID would throw here.
                val sessionID = CweddingSharePreference.getSessionID(getContext())!!
                val accountPrimaryID = CweddingSharePreference.getCurrentAccountPrimaryID(getContext())

                // The whole local category list is sent as one JSON string. The plan returned by
                // the server is then saved locally.
                val call = cweddingApiService.editPlan(sessionID,accountPrimaryID,categroyListString)
                call.execute(object :CweddingSubscriberWithoutLoading<GetPlanResponse>(mView, {

                }){
                    override fun onNext(t: GetPlanResponse?) {
                        t?.let {
                            // The result is only saved when both the response and its data are
                            // non-null; refreshFinished runs either way.
                            it.data?.let {
                                saveCategroyListToDB(getContext(), it)}
                            (mView as EditPlanMainActivityView).refreshFinished()
                        }
                    }

                    // The refresh indicator is stopped before the error is reported, so it ends on
                    // failure too.
                    override fun onError(e: Throwable) {
                        (mView as EditPlanMainActivityView).refreshFinished()
                        httpError(mView,getContext(),e)
                    }
                },lifecycleProvider)
            }
        }
    }

    /**
     * Unlike uploadPlan, this also ends the refresh when the network check fails.
     */
    fun getPlan(){
        if(!checkNetWork(true)){ mView.refreshFinished(); return }
        if(needAccountPrimaryID { getPlan() })return
        if(CweddingSharePreference.isLogin(getContext())){
            val sessionID = CweddingSharePreference.getSessionID(getContext())!!
            val accountPrimaryID = CweddingSharePreference.getCurrentAccountPrimaryID(getContext())
            // This is a read-only fetch. Any data returned is saved locally with the same helper
            // that uploadPlan uses.
            val call = cweddingApiService.getPlan(sessionID,accountPrimaryID)
            call.execute(object :CweddingSubscriberWithoutLoading<GetPlanResponse>(mView, {

            }){
                override fun onNext(t: GetPlanResponse?) {
                    t?.let {
                        it.data?.let {
                            saveCategroyListToDB(getContext(), it)}
                        (mView as EditPlanMainActivityView).refreshFinished()
                    }
                }

                override fun onError(e: Throwable) {
                    (mView as EditPlanMainActivityView).refreshFinished()
                    httpError(mView,getContext(),e)
                }
            },lifecycleProvider)
        }
    }



    /**
     * Returns true only when the user is logged in and the stored primary ID is the empty string.
     * Callers must then return, because `then` will repeat their work later. A logged-out user or
     * an already stored ID gives false, and the caller carries on.
     */
    private fun needAccountPrimaryID(then: () -> Unit): Boolean {
        if(!CweddingSharePreference.isLogin(getContext()) || CweddingSharePreference.getCurrentAccountPrimaryID(getContext())!="") return false
        getAccountPrimaryID(then)
        return true
    }

    /**
     * The default no-op `then` lets this be called on its own just to fill the stored ID. It does
     * nothing when the ID is already present.
     */
    fun getAccountPrimaryID(then: () -> Unit = {}){
        if(!checkNetWork(true))return
        if(CweddingSharePreference.isLogin(getContext())){
            if(CweddingSharePreference.getCurrentAccountPrimaryID(getContext())!=""){
                return
            }else{
                val sessionID = CweddingSharePreference.getSessionID(getContext())!!
                // Only the session ID is supplied here; the second argument is passed as an empty
                // string.
                val call = cweddingApiService.getAccountPrimaryID(sessionID,"")
                call.execute(object : CweddingSubscriber<GetAccountPrimaryIDResponse>(mView, {

                }){
                    override fun onNext(t: GetAccountPrimaryIDResponse?) {
                        // `then` runs only after a non-null primaryID has been stored. A null ID
                        // ends the refresh instead of retrying.
                        t?.primaryID?.let {
                            CweddingSharePreference.setCurrentAccountPrimaryID(getContext(),it)
                            then()
                        } ?: (mView as EditPlanMainActivityView).refreshFinished()
                    }

                    override fun onError(e: Throwable) {
                        (mView as EditPlanMainActivityView).refreshFinished()
                        httpError(mView,getContext(),e)
                    }
                },lifecycleProvider)
            }
        }
    }

    /**
     * Unlike uploadPlan, this uploads even an empty list and never falls back to getPlan.
     */
    fun uploadPlanwithoutRefresh(){
        if(!checkNetWork(true))return
        if(needAccountPrimaryID { uploadPlanwithoutRefresh() })return
        if(CweddingSharePreference.isLogin(getContext())){

            val  categroyListString = Gson().toJson(getCategoryListFromDb(getContext()))
                val sessionID = CweddingSharePreference.getSessionID(getContext())!!
                val accountPrimaryID = CweddingSharePreference.getCurrentAccountPrimaryID(getContext())

                val call = cweddingApiService.editPlan(sessionID,accountPrimaryID,categroyListString)
                call.execute(object :CweddingSubscriberWithoutLoading<GetPlanResponse>(mView, {

                }){
                    // The success path saves the result without calling refreshFinished. Only the
                    // error path touches the refresh state.
                    override fun onNext(t: GetPlanResponse?) {
                        t?.let {
                            it.data?.let {
                                saveCategroyListToDB(getContext(), it)
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        (mView as EditPlanMainActivityView).refreshFinished()
                        httpError(mView,getContext(),e)
                    }
                },lifecycleProvider)
        }
    }

}
