/*
 * Drives the registration screen by sending account, verification and captcha requests and passing
 * each result on to the view. Every public method first calls checkNetWork(true) and returns
 * quietly when it fails, then hands a service observable to execute with a CweddingSubscriber tied
 * to mView and lifecycleProvider. Results reach the screen by casting mView to
 * RegisterAcitivityView, so the attached view must implement that interface. The unverified
 * session ID travels through RealtouchSharePreference: register writes it, and reSendVerify reads
 * it and then replaces it.
 */
package com.wellano.cplanner.main.member.ui.presenter

import com.wellano.apilibrary.api.response.GetCode
import com.wellano.apilibrary.cwedding.api.response.AppList
import com.wellano.apilibrary.cwedding.database.CweddingDataBaseHelper
import com.wellano.apilibrary.cwedding.entity.AppInfo
import com.wellano.apilibrary.cwedding.rx.CweddingSubscriber
import com.wellano.apilibrary.cwedding.service.CweddingApiService
import com.wellano.baselibrary.presenter.BasePresenter
import com.wellano.baselibrary.presenter.BaseView
import com.wellano.baselibrary.utils.ModularFunctionUtils
import com.wellano.cplanner.ext.execute
import com.wellano.cplanner.ext.httpError
import com.wellano.cplanner.main.member.view.RegisterAcitivityView
import com.wellano.realtouchapilibrary.api.response.Captcha
import com.wellano.realtouchapilibrary.api.response.ReSendVerify
import com.wellano.realtouchapilibrary.api.response.Register
import com.wellano.realtouchapilibrary.api.response.RegisterNew
import com.wellano.realtouchapilibrary.api.response.RegisterVerify
import com.wellano.realtouchapilibrary.service.RealtouchApiService
import com.wellano.realtouchapilibrary.sharedPreferences.RealtouchSharePreference

import javax.inject.Inject

/**
 * Built by injection with no arguments; both services are field-injected, so they must be set
 * before any method runs, or reading a lateinit field throws UninitializedPropertyAccessException.
 */
class RegisterActivityPresenter @Inject constructor() : BasePresenter<BaseView>() {

    @Inject lateinit var realtouchApiService: RealtouchApiService
    @Inject lateinit var cweddingApiService: CweddingApiService

    /**
     * Sends one registration request in which only the phone pair or only the mail field is
     * filled; the other fields go out as empty strings.
     */
    fun register(account: String, countryCode: String, pwd: String) {

        if (!checkNetWork(true)) {
            return
        }

        // A numeric account is a phone number and keeps the country code; otherwise it is an e-mail
        val  ( phone,  code,  mail)
            =  if (ModularFunctionUtils.isNumeric(account)) {

            Triple( account, countryCode, "" )

       }else {

            Triple( "", "", account )
       }

        execute(realtouchApiService.register(mail, code, phone, pwd, null),
            object : CweddingSubscriber<Register>(mView, {}) {

                override fun onNext(t: Register?) {
                    if (t != null) {
                        // The session ID is stored before the verify step is shown, so
                        // reSendVerify can read it later; a null response leaves both the
                        // preference and the view unchanged.
                        RealtouchSharePreference.setSessionIDUnVerified(context, t.sessionID)
                        (mView as RegisterAcitivityView).showRegisterVerify()
                    }
                }

                override fun onError(e: Throwable) {

                    httpError(mView, context, e)
                }

            }, lifecycleProvider)
    }

    /**
     * Fetches a new captcha and hands the whole Captcha object to refreshCaptcha; a null response
     * is ignored.
     */
    fun getCaptha() {

        if(!checkNetWork( true ))
        {
            return
        }
        execute(realtouchApiService.captcha,
             object : CweddingSubscriber<Captcha>(mView, {}) {

                 override fun onNext(t: Captcha?) {

                     if (t != null) {
                         (mView as RegisterAcitivityView).refreshCaptcha(t)
                     }
                 }

                 override fun onError(e: Throwable) {

                     httpError(mView, context, e)
                 }

             }, lifecycleProvider)
    }

    fun reSendVerify() {

        if(!checkNetWork( true ))
        {
            return
        }
        // Reuses the unverified session ID that register stored, so a resend only makes sense
        // after register has succeeded.
        execute(realtouchApiService.reSendVerify(null, null,
            RealtouchSharePreference.getSessionIDUnVerified(context)),
            object : CweddingSubscriber<ReSendVerify>(mView, {}) {

                override fun onNext(t: ReSendVerify?) {

                    if (t != null) {
                        // Replaces the stored ID with the returned one, so the next resend uses
                        // the newest session.
                        RealtouchSharePreference.setSessionIDUnVerified(context, t.sessionID)
                    }
                }

                override fun onError(e: Throwable) {

                    httpError(mView, context, e)
                }

            }, lifecycleProvider)
    }

    /**
     * Submits the emailed or texted code together with the captcha answer; on success the returned
     * sessionID, not the one passed in, goes to regsterSuccess.
     */
    fun registerVerify(sessionID: String, checkCode: String, captchaID: String,
                              captcha: String) {

        if(!checkNetWork( true ))
        {
            return
        }
        execute(realtouchApiService.registerVerify(sessionID, checkCode,
            captchaID, captcha, null, null, null, null),
            object : CweddingSubscriber<RegisterVerify>(mView, {}) {

                override fun onNext(t: RegisterVerify?) {
                    if (t != null) {
                        (mView as RegisterAcitivityView).regsterSuccess(t.sessionID)
                    }
                }

                override fun onError(e: Throwable) {

                    httpError(mView, context, e)
                }

            }, lifecycleProvider)
    }

    /**
     * Reports the locally stored application IDs to the server, then merges the returned lists
     * back into the local database before signalling success.
     */
    fun getAppInfoList(sessionID:String){

        if(!checkNetWork( true ))
        {
            return
        }
        val appDao = CweddingDataBaseHelper.getInstance()
                .initialAllowMainThread(context).appInfoDao

        // A null list from the DAO is treated as empty.
        val appinfoList = appDao.appInfoList ?: listOf()
        var appstr = ""

        // With no stored apps, no request is sent and regsterSuccess is never called from here.
        if (appinfoList.size>0) {
            // Comma-separated list of all locally stored application IDs
            appstr =  appinfoList.get(0).applicationID

            // The first ID seeds the string, so the loop starts at 1; with one app the range 1..0
            // is empty. Example: IDs A, B, C give "A,B,C".
            for (i in 1..appinfoList.size-1) {
                appstr += "," + appinfoList.get(i).applicationID
            }

            execute(cweddingApiService.getApplistByApplicationsFromRegister(sessionID, appstr),
                 object : CweddingSubscriber<AppList>(mView, {}) {

                     override fun onNext(t: AppList?) {
                         super.onNext(t)

                         if (t != null && t.mine != null) {
                             // Entries from mine are tagged "mine", and friends are tagged
                             // "friend" and appended to the same list, so one insertAll stores
                             // both kinds.
                             val Ilist = t.mine as ArrayList<AppInfo>
                             for (appInfo in Ilist) {
                                 appInfo.appType = "mine"
                             }
                             // A null friends list becomes an empty one, so only the mine entries
                             // are stored.
                             val Flist = (t.friends ?: ArrayList<AppInfo>()) as ArrayList<AppInfo>
                             for (appInfo in Flist) {
                                 appInfo.appType = "friend"
                                 Ilist.add(appInfo)
                             }

                             val appDao = CweddingDataBaseHelper.getInstance()
                                     .initialAllowMainThread(context)!!.appInfoDao
                             appDao.insertAll(Ilist)
                         }

                         (mView as RegisterAcitivityView).regsterSuccess(sessionID)
                     }

                     override fun onError(e: Throwable) {
                         // Errors here do not go to httpError; registration still counts as
                         // successful with the given sessionID.
                         super.onError(e)
                         (mView as RegisterAcitivityView).regsterSuccess(sessionID)
                     }
                 }, lifecycleProvider)
            }
        }

    //傳送信箱
    fun getCode(email: String) {

        if(!checkNetWork( true ))
        {
            return
        }
        execute(realtouchApiService.getcode(email),
                object : CweddingSubscriber<GetCode>(mView, {}) {

                    override fun onNext(t: GetCode?) {

                        if (t != null) {
                            (mView as RegisterAcitivityView).showRegisterVerify()
                        }
                    }

                    override fun onError(e: Throwable) {

                        httpError(mView, context, e)
                    }

                }, lifecycleProvider)
    }

    /**
     * Registers by e-mail with the received checkcode and both password fields; success passes an
     * empty session ID to regsterSuccess.
     */
    fun registerNew(checkcode: String, email: String, password: String, password_confirmation: String){
        if(!checkNetWork( true ))
        {
            return
        }

        execute(realtouchApiService.registerNew(checkcode, email, password, password_confirmation),
                object : CweddingSubscriber<RegisterNew>(mView, {}) {

                    override fun onNext(t: RegisterNew?) {

                        if (t != null) {

                            (mView as RegisterAcitivityView).regsterSuccess("")
                        }
                    }

                    override fun onError(e: Throwable) {

                        httpError(mView, context, e)
                    }

                }, lifecycleProvider)
    }
}
