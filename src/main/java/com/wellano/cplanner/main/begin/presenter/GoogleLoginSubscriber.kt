/*
 * Handles the outcome of a login request for a presenter and its view. Success statuses 200, 220,
 * 221 and 222 pass the body's session ID to the presenter's login200. Error statuses 400, 460, 461
 * and 464 show the error body's code and message in a dialog with empty lambdas. Other statuses
 * are ignored, and a thrown error calls the view's hideLoading and then its httpError with the
 * presenter's context.
 */
package com.wellano.cplanner.main.begin.presenter

import com.wellano.apilibrary.cwedding.rx.CweddingSubscriber
import com.wellano.cplanner.ext.jsonOrEmpty
import com.wellano.cplanner.ext.httpError
import com.wellano.cplanner.main.begin.view.EditPlanMainActivityView
import com.wellano.realtouchapilibrary.api.response.LoginResponse
import retrofit2.Response

class GoogleLoginSubscriber(val presenter: EditPlanMainActivityPresenter, view: EditPlanMainActivityView, o: () -> Unit): CweddingSubscriber<Response<LoginResponse>>(view, o) {

    override fun onNext(t: Response<LoginResponse>?) {
        if (t == null) return

        when {
            t.isSuccessful -> when (t.code()) {
                200, 220, 221, 222 -> {
                    // The non-null assertions mean a successful response without a body or
                    // sessionID throws here instead of logging in.
                    presenter.login200(t.body()!!.sessionID!!)
                }
                else -> {
                }
            }
            else -> {
                // The error body is read as JSON, a body that is not JSON as an empty object, and
                // missing keys fall back to the given defaults.
                val errorJson = jsonOrEmpty(t.errorBody()!!.string())
                val message = errorJson.optString("message", "")
                val code = errorJson.optString("code", "")
                val sessionID = errorJson.optString("sessionID", "")
                when(t.code()){
                    400 -> {
                        mView.showMessageDialog(code, message, {}, {})
                    }
                    460 -> mView.showMessageDialog(code, message, {}, {})
                    461 -> {
                        mView.showMessageDialog(code, message, {}, {})
                    }
                    464 -> {
                        mView.showMessageDialog(code, message, {}, {})
                    }
                }
            }
        }
    }

    override fun onError(e: Throwable) {
        mView.hideLoading()
        mView.httpError(presenter.getContext(), e)
    }
}
