/*
 * Handles the response to a Facebook login request for the pick-plan screen. A successful response
 * hands the body's session ID to the presenter through login200, while an error response has its
 * error body parsed as JSON and, for certain status codes, shown as a message dialog on the view.
 * A thrown error hides the loading indicator and is reported through httpError with the
 * presenter's context.
 */
package com.wellano.cplanner.main.begin.presenter

import com.wellano.apilibrary.cwedding.rx.CweddingSubscriber
import com.wellano.cplanner.ext.jsonOrEmpty
import com.wellano.cplanner.ext.httpError
import com.wellano.cplanner.main.begin.view.PickPlanActivityView
import com.wellano.realtouchapilibrary.api.response.LoginResponse
import okhttp3.ResponseBody
import retrofit2.Response
import java.net.HttpURLConnection

/**
 * The presenter receives the session ID and supplies the context, while the view and the callback
 * go to the base subscriber.
 */
internal class LoginFacebookSubscriber(private val presenter: PickPlanActivtyPresenter,
                                       view: PickPlanActivityView,
                                       o: () -> Unit) : CweddingSubscriber<Response<LoginResponse>>(view, o) {

    override fun onNext(t: Response<LoginResponse>?) {

        // A null response is ignored, so nothing is shown and no callback runs.
        t?.let {
            if (it.isSuccessful) {
                // 200 and the custom 220-222 statuses all count as a successful login
                when (it.code()){
                    220 -> {
                        val sessionID = it.body()!!.sessionID!!
                        presenter.login200(sessionID)
                    }
                    221 -> {
                        val sessionID = it.body()!!.sessionID!!
                        presenter.login200(sessionID)
                    }
                    222 -> {
                        val sessionID = it.body()!!.sessionID!!
                        presenter.login200(sessionID)
                    }
                    // A successful status outside these four, such as 201, falls to the empty
                    // branch, so the presenter is not called.
                    HttpURLConnection.HTTP_OK -> {
                        val sessionID = it.body()!!.sessionID!!
                        presenter.login200(sessionID)
                    }
                    else -> {
                    }
                }
            } else {
                // The error body can be read only once. Text that is not a JSON object falls
                // back to an empty object.
                val jsonObj = jsonOrEmpty((it.errorBody() as ResponseBody).string())
                // A missing key gives an empty string, so a dialog can show a blank code or
                // message.
                val message = jsonObj.optString("message", "")
                val code = jsonObj.optString("code", "")
                jsonObj.optString("sessionID", "")

                // Any other error status, such as 500, shows no dialog.
                when (it.code()) {
                    HttpURLConnection.HTTP_BAD_REQUEST -> {
                        mView.showMessageDialog(code, message, {},{})
                    }
                    460 -> {
                        mView.showMessageDialog(code, message, {},{})
                    }
                    461 -> {
                        mView.showMessageDialog(code, message, {},{})
                    }
                    464 -> {
                        mView.showMessageDialog(code, message, {},{})
                    }
                }
            }
        }
    }

    override fun onError(e: Throwable) {
        // The loading indicator is hidden before the error is reported.
        mView.hideLoading()
        mView.httpError(presenter.context, e)
    }
}
