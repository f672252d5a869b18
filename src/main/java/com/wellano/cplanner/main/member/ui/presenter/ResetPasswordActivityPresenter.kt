/*
 * Runs the reset-password screen's three requests through RealtouchApiService, each via execute
 * tied to lifecycleProvider, and reports results to the ResetPasswordActivityView in mView. Each
 * method returns without sending anything if checkNetWork(true) returns false. Every failed
 * request goes to mView.httpError. reSendVerify reads the unverified session ID from
 * RealtouchSharePreference and saves the one returned, so each resend uses the ID stored by the
 * previous one.
 */
package com.wellano.cplanner.main.member.ui.presenter

import com.wellano.apilibrary.cwedding.rx.CweddingSubscriber
import com.wellano.baselibrary.presenter.BasePresenter
import com.wellano.cplanner.ext.execute
import com.wellano.cplanner.ext.httpError
import com.wellano.cplanner.main.member.view.ResetPasswordActivityView
import com.wellano.realtouchapilibrary.api.response.Captcha
import com.wellano.realtouchapilibrary.api.response.ReSendVerify
import com.wellano.realtouchapilibrary.service.RealtouchApiService
import com.wellano.realtouchapilibrary.sharedPreferences.RealtouchSharePreference
import retrofit2.HttpException
import retrofit2.Response
import javax.inject.Inject

/**
 * Desc: 重置密码页面
 */
class ResetPasswordActivityPresenter @Inject constructor() : BasePresenter<ResetPasswordActivityView>() {

    /**
     * Injected after construction, so it must be set before any request method runs, or the
     * lateinit access throws.
     */
    @Inject
    lateinit var realtouchApiService: RealtouchApiService

    fun restPassword(sessionID: String, checkCode: String, newPassword: String, captchaID: String, captchaAnswer: String) {
        if (!checkNetWork(true)) return
        execute(realtouchApiService.restPassword(sessionID, checkCode, newPassword, captchaID, captchaAnswer),
                object : CweddingSubscriber<Response<Void>>(mView, {}) {
                    override fun onNext(response: Response<Void>?) {
                        // A successful response closes the screen; a refused one shows the server's message.
                        response?.let {
                            // A non-2xx response is wrapped in HttpException so it goes to the
                            // same error display as a failed call; a null response does nothing.
                            if (!it.isSuccessful) return mView.httpError(context, HttpException(it))
                            (mView as ResetPasswordActivityView).closeActivity()
                        }
                    }

                    override fun onError(e: Throwable) {
                        mView.httpError(context, e)
                    }
                }, lifecycleProvider)
    }

    /**
     * 刷新图形验证码
     */
    fun getCaptcha() {
        if (!checkNetWork(true)) return
        execute(realtouchApiService.getCaptcha(),
                object : CweddingSubscriber<Captcha>(mView, {}) {
                    override fun onNext(response: Captcha?) {
                        // A null Captcha leaves the current image on screen.
                        response?.let {
                            (mView as ResetPasswordActivityView).refreshCaptcha(it)
                        }
                    }

                    override fun onError(e: Throwable) {
                        mView.httpError(context, e)
                    }
                }, lifecycleProvider)
    }

    fun reSendVerify() {
        if (!checkNetWork(true)) return
        // The first two arguments are null, so the stored unverified session ID is the only thing
        // that identifies the account.
        execute(realtouchApiService.reSendVerify(null, null, RealtouchSharePreference.getSessionIDUnVerified(context)),
                object : CweddingSubscriber<ReSendVerify>(mView, {}) {
                    override fun onNext(response: ReSendVerify?) {
                        // The returned sessionID replaces the stored one before the view is told,
                        // so a later resend sends the new ID.
                        response?.let {
                            // 刷新账号状态
                            RealtouchSharePreference.setSessionIDUnVerified(context, it.sessionID)
                            (mView as ResetPasswordActivityView).freshResnedVerify()
                        }
                    }

                    override fun onError(e: Throwable) {
                        mView.httpError(context, e)
                    }
                }, lifecycleProvider)
    }
}
