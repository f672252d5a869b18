/*
 * Two subscribers handle a login response for different presenters in the same way. A 2xx reply
 * with status 200, 220, 221 or 222 passes the body's session ID to the presenter's login200, and
 * any other 2xx code is ignored. A non-2xx reply has its error body parsed as JSON, and statuses
 * 400, 460, 461 and 464 show a message dialog built from its code and message fields, while other
 * error codes show nothing. A transport failure hides the loading indicator and is reported
 * through httpError.
 */
package com.wellano.cplanner.main.begin.presenter

import com.wellano.apilibrary.cwedding.rx.CweddingSubscriber
import com.wellano.cplanner.ext.jsonOrEmpty
import com.wellano.cplanner.ext.httpError
import com.wellano.cplanner.main.begin.view.EditPlanMainActivityView
import com.wellano.cplanner.main.begin.view.PickPlanActivityView
import com.wellano.realtouchapilibrary.api.response.LoginResponse
import okhttp3.ResponseBody
import retrofit2.Response
import java.net.HttpURLConnection

/**
 * Serves EditPlanMainActivityPresenter and gives each handled error status its own pair of dialog
 * callbacks, all of which do nothing when invoked.
 */
class LoginSubscriber internal constructor(val presenter: EditPlanMainActivityPresenter, mView: EditPlanMainActivityView, noOp: LoginNoOp) : CweddingSubscriber<Response<LoginResponse>>(mView, noOp) {
    override fun onNext(t: Response<LoginResponse>?) {
        t?.let {
            if (it.isSuccessful) { //當網路請求有成功回應，code在2xx的範圍都算是成功的，所以必須用這個判斷。
                when (it.code()) {
                    220 -> {
                        // The two !! assert that a successful reply has a body and a session ID,
                        // and a missing one throws a NullPointerException inside onNext.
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
                    200 -> {
                        val sessionID = it.body()!!.sessionID!!
                        presenter.login200(sessionID)
                    }
                }
            } else { //獲得HTTP錯誤時的json
                // The error body can be read only once. A body that is not JSON falls back to an
                // empty object.
                val errorBody = it.errorBody()!!.string()
                val errorJson = jsonOrEmpty(errorBody)
                val message = errorJson.optString("message", "")
                // The code field fills the dialog's first argument and message its second, and
                // either becomes an empty string when the key is absent.
                val messageChinese = errorJson.optString("code", "")
                val sessionID = errorJson.optString("sessionID", "")
                // The status tested here comes from the HTTP response itself, not from the code
                // field in the body.
                when (it.code()) {
                    460 -> {
                        mView.showMessageDialog(messageChinese, message, LoginDialogAction3, LoginDialogAction4)
                    }
                    461 -> {
                        mView.showMessageDialog(messageChinese, message, LoginDialogAction5, LoginDialogAction6)
                    }
                    400 -> {
                        mView.showMessageDialog(messageChinese, message, LoginDialogAction1, LoginDialogAction2)
                    }
                    464 -> {
                        mView.showMessageDialog(messageChinese, message, LoginDialogAction7, LoginDialogAction8)
                    }
                }
            }
        }
    }

    override fun onError(e: Throwable) {
        mView.hideLoading()
        mView.httpError(presenter.context, e)
    }
}

/**
 * Serves PickPlanActivtyPresenter with the same status handling, but every error dialog gets empty
 * lambdas, and the caller supplies the base-class callback o.
 */
internal class PickPlanLoginSubscriber(private val presenter: PickPlanActivtyPresenter,
                               view: PickPlanActivityView,
                               o: () -> Unit) : CweddingSubscriber<Response<LoginResponse>>(view, o) {

    override fun onNext(t: Response<LoginResponse>?) {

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
                    // HTTP_OK is 200, so this branch matches the same four success codes as
                    // LoginSubscriber.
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
                val message = jsonObj.optString("message", "")
                val code = jsonObj.optString("code", "")
                jsonObj.optString("sessionID", "")

                when (it.code()) {
                    // HTTP_BAD_REQUEST is 400, matching LoginSubscriber's 400 case.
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
        mView.hideLoading()
        mView.httpError(presenter.context, e)
    }
}
