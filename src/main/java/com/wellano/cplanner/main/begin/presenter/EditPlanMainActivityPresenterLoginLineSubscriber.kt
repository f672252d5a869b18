/*
 * Handles the result of a login request for the edit-plan screen. A successful response hands its
 * session ID to the presenter. An error response has its body parsed as JSON, and a few status
 * codes show the server's message in a dialog. Failures that never produce a response go to
 * onError, which hides the loading indicator and passes the throwable to httpError with the
 * presenter's context.
 */
package com.wellano.cplanner.main.begin.presenter

import com.wellano.apilibrary.cwedding.rx.CweddingSubscriber
import com.wellano.cplanner.ext.jsonOrEmpty
import com.wellano.cplanner.ext.httpError
import com.wellano.cplanner.main.begin.view.EditPlanMainActivityView
import com.wellano.realtouchapilibrary.api.response.LoginResponse
import retrofit2.Response

internal class EditPlanMainActivityPresenterLoginLineSubscriber(
        private val presenter: EditPlanMainActivityPresenter,
        view: EditPlanMainActivityView, onDismiss: () -> Unit)
    : CweddingSubscriber<Response<LoginResponse>>(view, onDismiss) {

    override fun onNext(t: Response<LoginResponse>?) {
        // A null response is ignored, so neither the presenter nor the view hears about it.
        t?.let {
            if (t.isSuccessful) {
                when (t.code()) {
                    // Only these four codes reach presenter.login200. Any other successful code
                    // falls into the empty branch and nothing happens. A missing body or sessionID
                    // throws at the !! operators.
                    220, 200, 221, 222 -> {
                        presenter.login200(t.body()!!.sessionID!!)
                    }
                    else -> {
                    }
                }
            }else{
                val response = t.errorBody()!!
                // string() reads the error body text. message and code then default to empty
                // strings when absent, so the dialog can show a blank title or text.
                val responseBody = response!!.string()
                // An error body that is not a JSON object falls back to an empty object.
                val jsonRootObject = jsonOrEmpty(responseBody)

                val message = jsonRootObject.optString("message", "")
                val code = jsonRootObject.optString("code", "")
                val sessionID = jsonRootObject.optString("sessionID", "")

                // Known error codes show the server's message with its code as title
                when (t.code()) {
                    460 -> mView.showMessageDialog(
                            code,
                            message,
                            LoginLineDismissAction,
                            LoginLineDismissAction
                    )
                    464 -> {
                        mView.showMessageDialog(
                                code,
                                message,
                                LoginLineDismissAction,
                                LoginLineDismissAction
                        )
                    }
                    // 461 differs from 460, 464 and 400 only in passing new empty lambdas instead
                    // of LoginLineDismissAction, and both do nothing when invoked.
                    461 -> mView.showMessageDialog(
                            code,
                            message,
                            {},
                            {}
                    )
                    400 -> mView.showMessageDialog(
                            code,
                            message,
                            LoginLineDismissAction,
                            LoginLineDismissAction
                    )
                    else -> {
                    }
                }
            }
        }
    }

    override fun onError(e: Throwable) {
        // Hiding the loading indicator first keeps it from staying on screen when the request
        // fails.
        mView.hideLoading()
        httpError(mView, presenter.context, e)
    }

}
