/*
 * Handles a login HTTP response delivered through a CweddingSubscriber. onNext sends success
 * statuses 200, 220, 221 and 222 to presenter.login200 with the session ID from the body. For
 * error statuses 400, 460, 461 and 464 it reads the error code and message from the error body and
 * shows them in a dialog on the view, each with its own pair of callback objects. Failures that
 * never produce a response reach onError, which hides loading and reports through the httpError
 * extension.
 */
package com.wellano.cplanner.main.begin.presenter

import com.wellano.apilibrary.cwedding.rx.CweddingSubscriber
import com.wellano.cplanner.ext.jsonOrEmpty
import com.wellano.cplanner.ext.httpError
import com.wellano.cplanner.main.begin.view.PickPlanActivityView
import com.wellano.realtouchapilibrary.api.response.LoginResponse
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * The view and done callback are handed to the CweddingSubscriber base, which supplies the mView
 * used below; presenter is kept for login200 and for its context in onError.
 */
class LoginGoogleSubscriber(val presenter: PickPlanActivtyPresenter
                      , view: PickPlanActivityView
                      , done:() -> Unit) : CweddingSubscriber<Response<LoginResponse>>(view, done) {

    /**
     * A null response is ignored. A status outside the listed ones, whether success or error,
     * matches no branch, so nothing is shown and login200 is not called.
     */
    override fun onNext(t: Response<LoginResponse>?) {
        t?.let {
            if (it.isSuccessful) {
                // every success code logs in with the returned session
                when(it.code()){
                    200 -> {
                        val sessionID = it.body()!!.sessionID!!
                        presenter.login200(sessionID)
                    }

                    220  -> {
                        val sessionID = it.body()!!.sessionID!!
                        presenter.login200(sessionID)
                    }

                    221  -> {
                        val sessionID = it.body()!!.sessionID!!
                        presenter.login200(sessionID)
                    }
                    222   -> {
                        val sessionID = it.body()!!.sessionID!!
                        presenter.login200(sessionID)
                    }
                }
            }else{
                // string() consumes the body, so it can only be read once. A body that is not a
                // JSON object falls back to an empty object.
                val errorBody = (it.errorBody() as ResponseBody).string()
                // For example, an error body of {"code":"E1","message":"Bad token"} yields
                // errorCode E1 and message Bad token. Any key that is absent reads as an empty
                // string.
                val jsonObj = jsonOrEmpty(errorBody)
                val message   = jsonObj.optString("message", "")
                val errorCode = jsonObj.optString("code", "")
                val sessionID = jsonObj.optString("sessionID", "")

                // In every branch the error code goes in as the first argument and the message as
                // the second, followed by that status's two callbacks.
                when(it.code()){
                    400  ->{
                        mView.showMessageDialog(errorCode,
                                message,
                                LoginGoogleOnNext1,
                                LoginGoogleOnNext2)
                    }
                    460 -> {
                        mView.showMessageDialog(errorCode,
                                message,
                                LoginGoogleOnNext3,
                                LoginGoogleOnNext4)
                    }
                    461 -> {
                        mView.showMessageDialog(errorCode,
                                message,
                                LoginGoogleOnNext5,
                                LoginGoogleOnNext6)
                    }
                    464 -> {
                        mView.showMessageDialog(errorCode,
                                message,
                                LoginGoogleOnNext7,
                                LoginGoogleOnNext8)
                    }
                }
            }
        }
    }

    override fun onError(e: Throwable) {
        // Loading is hidden before the error is reported, so the indicator does not stay up after
        // a failed request.
        mView.hideLoading()
        mView.httpError(presenter.context, e)
    }

}
