package com.wellano.cplanner.main.begin.presenter

import com.wellano.apilibrary.cwedding.rx.CweddingSubscriber
import com.wellano.cplanner.ext.httpError
import com.wellano.cplanner.main.begin.view.EditPlanMainActivityView
import com.wellano.realtouchapilibrary.api.response.LoginResponse
import org.json.JSONObject
import retrofit2.Response

class LoginSubscriber internal constructor(val presenter: EditPlanMainActivityPresenter, mView: EditPlanMainActivityView, noOp: LoginNoOp) : CweddingSubscriber<Response<LoginResponse>>(mView, noOp) {
    override fun onNext(t: Response<LoginResponse>?) {
        t?.let {
            if (it.isSuccessful) { //當網路請求有成功回應，code在2xx的範圍都算是成功的，所以必須用這個判斷。
                // Statuses 200, 220, 221 and 222 all pass the body's sessionID to login200. Any
                // other 2xx code is ignored, and a missing body or sessionID throws.
                when (it.code()) {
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
                    200 -> {
                        val sessionID = it.body()!!.sessionID!!
                        presenter.login200(sessionID)
                    }
                }
            } else { //獲得HTTP錯誤時的json
                // The error body can be read only once. A body that is not JSON makes JSONObject
                // throw.
                val errorBody = it.errorBody()!!.string()
                val errorJson = JSONObject(errorBody)
                // Missing fields fall back to empty strings instead of throwing.
                val message = errorJson.optString("message", "")
                val messageChinese = errorJson.optString("code", "")
                val sessionID = errorJson.optString("sessionID", "")
                // Only 400, 460, 461 and 464 show a dialog. Other error statuses give no feedback
                // here.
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
        // Loading is hidden before the error is reported. onNext never calls hideLoading itself.
        mView.hideLoading()
        mView.httpError(presenter.context, e)
    }
}
