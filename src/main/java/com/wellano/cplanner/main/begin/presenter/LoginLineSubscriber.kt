/*
 * Handles the result of a login call. On a successful response with status 200, 220, 221 or 222,
 * it passes the body's session ID to the presenter's login200. On an error response with status
 * 400, 460, 461 or 464, it reads the error JSON and shows its "code" and "message" in a dialog. It
 * ignores any other status. On a transport failure it hides loading and hands the error to
 * httpError.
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
 * The view and the doFinally callback go to the CweddingSubscriber base, which exposes the view as
 * mView.
 */
internal class LoginLineSubscriber(private val presenter: PickPlanActivtyPresenter, view: PickPlanActivityView, doFinally: () -> Unit) : CweddingSubscriber<Response<LoginResponse>>(view, doFinally) {

    /**
     * A null response is ignored. Successful statuses outside the four listed ones also fall
     * through without any action.
     */
    override fun onNext(t: Response<LoginResponse>?) {
        t?.run {
            if (isSuccessful) {
                when (code()) {
                    220 -> {
                        // A missing body or a null sessionID makes the !! throw a
                        // NullPointerException here instead of calling login200.
                        body()!!.sessionID!!.apply {
                            presenter.login200(this)
                        }

                    }
                    221 -> {
                        body()!!.sessionID!!.apply {
                            presenter.login200(this)
                        }
                    }
                    222 -> {
                        body()!!.sessionID!!.apply {
                            presenter.login200(this)
                        }
                    }
                    200 -> {// 200 成功
                        body()!!.sessionID!!.apply {
                            presenter.login200(this)
                        }
                    }
                    else -> {}
                }

            } else {
                // 非成功回應：解析錯誤內容並顯示訊息
                val errorBody = errorBody() as ResponseBody
                val json = jsonOrEmpty(errorBody.string()).apply {
                    this.optString("message", "")
                }

                // optString returns an empty string for an absent key. A body without "code"
                // therefore produces a dialog with an empty title.
                val errorMessage = json.optString("message", "")
                val errorTitle = json.optString("code", "")
                val sessionID = json.optString("sessionID", "")

                // Both dialog callbacks are empty lambdas, so dismissing the dialog triggers
                // nothing further.
                when (code()) {
                    400 -> {
                        mView.showMessageDialog(errorTitle, errorMessage,
                                {}, {});
                    }
                    460 -> {
                        mView.showMessageDialog(errorTitle, errorMessage,
                                {}, {});
                    }
                    461 -> {
                        mView.showMessageDialog(errorTitle, errorMessage,
                                {}, {});
                    }
                    464 -> {
                        mView.showMessageDialog(errorTitle, errorMessage,
                                {}, {});
                    }
                    else -> {  //其他狀況
                    }
                }
            }
        }
    }

    /**
     * Loading is hidden first, then httpError decides how the failure is reported, using the
     * presenter's context.
     */
    override fun onError(e: Throwable) {
        mView.hideLoading()
        httpError(mView, presenter.context, e)
    }


}
