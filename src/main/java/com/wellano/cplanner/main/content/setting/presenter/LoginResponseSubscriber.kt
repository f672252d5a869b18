/*
 * Besides handling the response, provides helpers that start a sign-in request from each
 * provider's SDK result. The Facebook helper also passes a path, name and e-mail, while the Google
 * and LINE helpers send only the account ID and token. The session callback fires only for a
 * successful response that carries a session ID.
 */
package com.wellano.cplanner.main.content.setting.presenter

import android.content.Context
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.linecorp.linesdk.auth.LineLoginResult
import com.wellano.apilibrary.cwedding.rx.CweddingSubscriber
import com.wellano.baselibrary.presenter.BaseView
import com.wellano.cplanner.ext.httpError
import com.wellano.realtouchapilibrary.api.response.LoginResponse
import com.wellano.realtouchapilibrary.service.RealtouchApiService
import org.json.JSONObject
import retrofit2.Response

/**
 * Takes the account server's answer to a sign-in (e-mail, phone, Facebook, Google or LINE): the
 * success statuses hand the session on, an error status shows the server's message.
 */
class LoginResponseSubscriber(view: BaseView, private val context: Context, private val onSession: (String) -> Unit) :
        CweddingSubscriber<Response<LoginResponse>>(view, {}) {

    override fun onNext(t: Response<LoginResponse>?) {
        if (t == null) return
        if (t.isSuccessful) {
            // Only codes 200, 220, 221 and 222 hand on the session; another 2xx such as 201, or a
            // body without sessionID, is silently ignored.
            if (t.code() in arrayOf(200, 220, 221, 222)) t.body()?.sessionID?.let(onSession)
        } else {
            // A missing error body parses as "{}" and unparsable text falls back to an empty
            // object, so the dialog then shows an empty code and message.
            val obj = try { JSONObject(t.errorBody()?.string() ?: "{}") } catch (e: Exception) { JSONObject() }
            mView.showMessageDialog(obj.optString("code", ""), obj.optString("message", ""), {}, {})
        }
    }

    override fun onError(e: Throwable) {
        // The base class's error handling runs first, then httpError reports the failure for this
        // view and context.
        super.onError(e)
        httpError(mView, context, e)
    }
}

fun facebookLogin(api: RealtouchApiService, path: String, account: LoginResult, token: String, name: String, email: String) =
        api.loginFacebook(path, account.accessToken.userId, token, null, null, null, email, null, null, name, null)

fun googleLogin(api: RealtouchApiService, account: GoogleSignInAccount, token: String) =
        api.loginGoogle(account.id, token, null, null, null, null, null, null, null, null)

fun lineLogin(api: RealtouchApiService, account: LineLoginResult, token: String) =
        api.loginLine(account.lineProfile!!.userId, token, null, null, null, null, null, null, null, null)
