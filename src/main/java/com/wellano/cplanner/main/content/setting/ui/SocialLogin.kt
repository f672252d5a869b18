/*
 * Launches Facebook, Google or LINE sign-in for a fragment and hands the signed-in account and an
 * access token to callbacks supplied by the caller. Google and LINE start activities under their
 * own request codes, so the fragment must forward its activity results to onActivityResult, which
 * picks a handler by code. Facebook results take another path: the activity passes them to
 * onFacebookResult, which gives them to the callback manager held in the companion. Google needs a
 * second step: its server auth code is posted to a token endpoint with OkHttp, and the access
 * token from the reply is handed back on the UI thread.
 */
package com.wellano.cplanner.main.content.setting.ui

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.Scope
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginApi
import com.linecorp.linesdk.auth.LineLoginResult
import com.wellano.cplanner.ext.toastFailure
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import pro.wellano.cplanner.R
import java.io.IOException

/**
 * Starts the Facebook, Google and LINE sign-ins from a tab fragment and hands each account on.
 * Facebook answers the activity, which passes the result to [onFacebookResult].
 */
class SocialLogin(private val fragment: Fragment) {

    /**
     * These request codes let onActivityResult tell a Google result (9001) from a LINE result
     * (9002); it ignores any other code.
     */
    companion object {
        private const val REQUEST_CODE_GOOGLE = 9001
        private const val REQUEST_CODE_LINE = 9002
        /**
         * Shared by all instances: each facebook() call replaces it, so results go to the manager
         * made by the latest call, and they are dropped while it is still null.
         */
        private var callbackManager: CallbackManager? = null

        /**
         * Must be called from the activity's result handling, because Facebook's login result
         * arrives there and not at the fragment.
         */
        fun onFacebookResult(requestCode: Int, resultCode: Int, data: Intent?) {
            callbackManager?.onActivityResult(requestCode, resultCode, data)
        }
    }

    fun facebook(onLogin: (result: LoginResult, token: String, name: String, email: String) -> Unit) {
        // Clears any current Facebook session first, so the login runs again instead of reusing
        // the previous token.
        LoginManager.getInstance().logOut()
        callbackManager = CallbackManager.Factory.create()
        // The callback is registered on the new manager before the login starts, so the result of
        // logInWithReadPermissions can reach it.
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                // A successful login is followed by a Graph "me" request, and onLogin runs only
                // when that reply arrives; name and email become empty strings when the reply
                // lacks them.
                val request = GraphRequest.newMeRequest(loginResult.accessToken) { json, _ ->
                    onLogin(loginResult, loginResult.accessToken.token, json.optString("name", ""), json.optString("email", ""))
                }
                val parameters = Bundle()
                parameters.putString("fields", "id,name,email")
                request.parameters = parameters
                request.executeAsync()
            }

            // Cancel and error end the flow without calling onLogin.
            override fun onCancel() {}

            override fun onError(exception: FacebookException) {}
        })
        LoginManager.getInstance().logInWithReadPermissions(fragment.requireActivity(), listOf("public_profile", "email"))
    }

    fun google() {
        // The same web client id is used for the server auth code and the ID token;
        // googleAccessToken later exchanges that auth code for an access token.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestServerAuthCode(fragment.getString(R.string.google_web_client_id))
                .requestIdToken(fragment.getString(R.string.google_web_client_id))
                .requestEmail()
                .build()
        // Started from the fragment, so the result arrives in the fragment's onActivityResult
        // under REQUEST_CODE_GOOGLE.
        fragment.startActivityForResult(GoogleSignIn.getClient(fragment.requireActivity(), gso).signInIntent, REQUEST_CODE_GOOGLE)
    }

    fun line() {
        // Only the profile scope is requested, and the channel id comes from string resources.
        val params = LineAuthenticationParams.Builder().scopes(listOf(Scope.PROFILE)).build()
        fragment.startActivityForResult(LineLoginApi.getLoginIntent(fragment.requireContext(),
                fragment.getString(R.string.line_chanelid), params), REQUEST_CODE_LINE)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?,
                         onGoogle: (GoogleSignInAccount, String) -> Unit,
                         onLine: (LineLoginResult, String) -> Unit) {
        // resultCode is not checked; each branch judges success from what its SDK reads out of the
        // intent.
        when (requestCode) {
            REQUEST_CODE_GOOGLE -> try {
                // getResult throws ApiException when sign-in did not succeed, and the catch below
                // ends the flow without a callback.
                val account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
                if (account != null) googleAccessToken(account, onGoogle)
            } catch (e: ApiException) {
            }
            REQUEST_CODE_LINE -> {
                val result = LineLoginApi.getLoginResultFromIntent(data)
                // Any response code other than SUCCESS, a cancel for example, gives no callback;
                // on success the credential is expected to be present.
                if (result.responseCode == LineApiResponseCode.SUCCESS) {
                    onLine(result, result.lineCredential!!.accessToken.tokenString)
                }
            }
        }
    }

    private fun googleAccessToken(account: GoogleSignInAccount, onGoogle: (GoogleSignInAccount, String) -> Unit) {
        // Builds an authorization-code grant: the account's server auth code is posted together
        // with the client values from string resources.
        val formBody = FormBody.Builder()
                .add("grant_type", "authorization_code")
                .add("client_id", fragment.getString(R.string.google_web_client_id))
                .add("client_secret", fragment.getString(R.string.google_client_secret))
                .add("redirect_uri", "")
                .add("code", account.serverAuthCode ?: "").build()
        val request = Request.Builder().url(fragment.getString(R.string.google_token_url)).post(formBody).build()
        // The activity is taken before the call, because the callback runs later on an OkHttp
        // worker thread and needs it to reach the UI thread.
        val activity = fragment.requireActivity()
        OkHttpClient().newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                // The body is parsed whatever the HTTP status; if it is not JSON or has no
                // access_token, the method returns without calling onGoogle.
                val token = try {
                    JSONObject(response.body!!.string()).getString("access_token")
                } catch (e: JSONException) {
                    return
                }
                activity.runOnUiThread { onGoogle(account, token) }
            }

            override fun onFailure(call: Call, e: IOException) {
                // A network failure is shown in a toast, and onGoogle is not called.
                activity.toastFailure(e)
            }
        })
    }
}
