/*
 * Sends a contact-form report to the Cwedding service after a network check: a question type, an
 * email, the text and an optional session ID. It then tells the view whether the report went
 * through.
 */
package com.wellano.cplanner.main.member.ui.presenter

import com.wellano.apilibrary.cwedding.rx.CweddingSubscriber
import com.wellano.apilibrary.cwedding.service.CweddingApiService
import com.wellano.baselibrary.presenter.BasePresenter
import com.wellano.cplanner.ext.execute
import com.wellano.cplanner.ext.httpError
import com.wellano.cplanner.main.member.view.ContactAcitivityView
import retrofit2.HttpException
import retrofit2.Response
import javax.inject.Inject

class ContactAcitivityPresenter @Inject constructor(
) : BasePresenter<ContactAcitivityView>() {

    @Inject
    lateinit var cweddingApiService: CweddingApiService

    /**
     * sessionID is nullable and handed to report unchanged.
     */
    fun reportQuestion(questionType: String, email: String, contnet: String, sessionID: String?) {
        if (!checkNetWork(true))
            return

        execute(cweddingApiService
                .report(questionType, email, contnet, sessionID)
                , object : CweddingSubscriber<Response<Void>>(mView, {}) {
            // Success is shown unless the server refused the report, whose message is shown instead.
            override fun onNext(t: Response<Void>?) {
                    // The early return keeps showSuccessMessage from running after a refusal; a
                    // null response still falls through and counts as success.
                    if (t != null && !t.isSuccessful) return httpError(mView, this@ContactAcitivityPresenter.context, HttpException(t))
                    (mView as ContactAcitivityView).showSuccessMessage()
            }
            override fun onError(e: Throwable) {
                httpError(mView, this@ContactAcitivityPresenter.context, e)
            }
        }, lifecycleProvider
        )
    }

}
