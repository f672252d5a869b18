/*
 * Runs a password-change screen. It fetches a captcha for the view to show, then sends the session
 * ID, old and new passwords and the captcha answer to the Realtouch service. Both requests pass a
 * network check first and run through the shared execute helper, tied to the presenter's
 * lifecycle. Failures go to httpError. The view gets either a new captcha or a request to close.
 */
package com.wellano.cplanner.main.member.ui.presenter

import com.wellano.apilibrary.cwedding.rx.CweddingSubscriber
import com.wellano.baselibrary.presenter.BasePresenter
import com.wellano.cplanner.ext.execute
import com.wellano.cplanner.ext.httpError
import com.wellano.cplanner.main.member.view.ChangePasswordActivityView
import com.wellano.realtouchapilibrary.api.response.Captcha
import com.wellano.realtouchapilibrary.service.RealtouchApiService
import retrofit2.HttpException
import retrofit2.Response
import javax.inject.Inject

class ChangePasswordActivityPresenter @Inject constructor(
) : BasePresenter<ChangePasswordActivityView>() {

    /**
     * Field-injected, so it is set only after the injector runs; calling either request before
     * that throws on the uninitialized lateinit.
     */
    @Inject
    lateinit var realtouchApiService: RealtouchApiService

    fun changePassword(sessionID: String, oldPassword: String, newPassword: String,
                       captchaID: String, captchaAnswer: String) {
        // A failed check ends the call with no request sent.
        if (!checkNetWork(true))
            return

        execute(
                realtouchApiService.changePassword(sessionID, oldPassword, newPassword, captchaID, captchaAnswer)
                , object : CweddingSubscriber<Response<Void>>(mView, {}) {
            // Closes the screen on success; a refusal shows the server's message and a null leaves it open.
            override fun onNext(t: Response<Void>?) {
                // A non-2xx reply is wrapped in HttpException so that refusals take the same
                // httpError path as transport errors in onError.
                if (t != null && !t.isSuccessful) httpError(mView, this@ChangePasswordActivityPresenter.context, HttpException(t))
                else if (t != null)
                    (mView as ChangePasswordActivityView).closeActivity()
            }

            override fun onError(e: Throwable) {
                httpError(mView, this@ChangePasswordActivityPresenter.context, e)
            }
        }, lifecycleProvider
        )
    }

    fun getCaptcha() {
        if (!checkNetWork(true))
            return

        execute(
                realtouchApiService.captcha
                , object : CweddingSubscriber<Captcha>(mView, {}) {
            override fun onNext(t: Captcha?) {
                // A null captcha is ignored, leaving the view's current captcha in place.
                if (t != null)
                    (mView as ChangePasswordActivityView).refreshCaptcha(t)
            }

            override fun onError(e: Throwable) {
                httpError(mView, this@ChangePasswordActivityPresenter.context, e)
            }
        }, lifecycleProvider
        )
    }
}
