/*
 * A presenter for the forgotten-password flow: it fetches a captcha, sends reset requests and
 * passes the results back to its view. Each method stops early when checkNetWork(true) reports
 * false. Otherwise it runs an API observable through execute, bound to lifecycleProvider, and
 * sends errors to httpError. realtouchApiService is field-injected, so it must be set before any
 * method runs.
 */
package com.wellano.cplanner.main.member.ui.presenter

import com.wellano.apilibrary.cwedding.rx.CweddingSubscriber
import com.wellano.baselibrary.presenter.BasePresenter
import com.wellano.baselibrary.utils.ModularFunctionUtils
import com.wellano.cplanner.ext.execute
import com.wellano.cplanner.ext.httpError
import com.wellano.cplanner.main.member.view.ForgetPasswordAcitivityView
import com.wellano.realtouchapilibrary.api.response.Captcha
import com.wellano.realtouchapilibrary.api.response.ForgetPasswordVerify
import com.wellano.realtouchapilibrary.service.RealtouchApiService
import com.wellano.realtouchapilibrary.sharedPreferences.RealtouchSharePreference

import pro.wellano.cplanner.R

import javax.inject.Inject

class ForgetPasswordAcitivityPresenter @Inject constructor() : BasePresenter<ForgetPasswordAcitivityView>() {

    @Inject
    lateinit var realtouchApiService: RealtouchApiService

    fun forgetPassword(account: String, countryCode: String, captchaID: String, captcha: String) {
        if (!checkNetWork(true)) return
        // The country code is sent only for a numeric account; any other account sends an empty
        // string in its place.
        val forgetPassword = realtouchApiService.forgetPassword(account, if (ModularFunctionUtils.isNumeric(account)) countryCode else "", captchaID, captcha)
        execute(forgetPassword, object : CweddingSubscriber<ForgetPasswordVerify>(mView, {}) {
            // The response is ignored, so this call only reports failures, through onError.
            override fun onNext(t: ForgetPasswordVerify?) {}
            override fun onError(e: Throwable) = mView.httpError(context, e)
        }, lifecycleProvider)
    }

    fun forgetPasswordNew(account: String, countryCode: String) {
        if (!checkNetWork(true)) return
        // All three start null, so exactly one of accountArg and numberArg is set, and codeArg is
        // set only alongside numberArg.
        var accountArg: String? = null
        var numberArg: String? = null
        var codeArg: String? = null
        // Numeric accounts go in the second argument together with the country code
        if (ModularFunctionUtils.isNumeric(account)) {
            numberArg = account
            codeArg = countryCode
        } else {
            accountArg = account
        }
        val forgetPassword = realtouchApiService.forgetPasswordNew(accountArg, numberArg, codeArg)
        execute(forgetPassword, object : CweddingSubscriber<ForgetPasswordVerify>(mView, {}) {
            override fun onError(e: Throwable) = mView.httpError(context, e)
            override fun onNext(t: ForgetPasswordVerify?) {
                // A null response shows no dialog. Closing it goes on to the reset screen with the
                // session the code was sent for.
                t?.let {
                    val message = it.message!!
                    // The session is stored before the dialog is shown, so it is already saved
                    // when the reset screen is opened; a missing ID is stored as an empty string.
                    RealtouchSharePreference.setSessionIDUnVerified(context, it.sessionID ?: "")
                    // The cancel and confirm callbacks are empty; only the trailing lambda opens
                    // the reset screen.
                    mView.showMessageDialog("", message, context.getString(R.string.dialogfragment_cancel), {}
                            , context.getString(R.string.dialogfragment_sure), {}
                            , { (mView as ForgetPasswordAcitivityView).resetPasswrodActivity() })
                }
            }
        }, lifecycleProvider)
    }

    fun getCaptha() {
        if (!checkNetWork(true)) return
        val captcha = realtouchApiService.getCaptcha()
        execute(captcha, object : CweddingSubscriber<Captcha>(mView, {}) {
            override fun onError(e: Throwable) = mView.httpError(context, e)
            override fun onNext(t: Captcha?) {
                // A null captcha leaves the view unchanged.
                t?.let { (mView as ForgetPasswordAcitivityView).refreshCaptcha(it) }
            }
        }, lifecycleProvider)
    }
}
