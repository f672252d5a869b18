/*
 * Shows a checklist of sample plan categories read from a stored local record. From here the user
 * either saves the picks and goes on to the plan editor, or opens a login dialog offering
 * account/password, Facebook, Google or LINE sign-in. Google and LINE results come back through
 * onActivityResult, and Facebook results come through the callback manager that onActivityResult
 * forwards to. Each result is handed to the presenter, but a Google server auth code is first
 * exchanged over HTTP for an access token. The presenter calls back through the view methods to
 * close the dialog, finish first-run setup or route by the user's stored app records. getData must
 * run before initialView, because the adapter receives categoryList when the list is set up.
 */
package com.wellano.cplanner.main.begin.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.gson.Gson
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.Scope
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginApi
import com.wellano.apilibrary.cwedding.api.response.GetCategorySampleResponse
import com.wellano.apilibrary.cwedding.database.CweddingDataBaseHelper
import com.wellano.apilibrary.cwedding.entity.AppInfo
import com.wellano.apilibrary.cwedding.entity.Category
import com.wellano.baselibrary.common.BaseApplication
import com.wellano.baselibrary.ui.activity.BaseMvpActivity
import com.wellano.cplanner.data.sharepreference.CweddingSharePreference
import com.wellano.cplanner.injection.component.DaggerLoadingComponent
import com.wellano.cplanner.injection.module.LoadingModule
import com.wellano.cplanner.main.begin.presenter.PickPlanActivtyPresenter
import com.wellano.cplanner.main.begin.ui.adapter.CheckCategoryAdapter
import com.wellano.cplanner.main.begin.ui.dialogfragment.AppInfoDialogFragment
import com.wellano.cplanner.main.begin.ui.dialogfragment.LoginDialogFragment
import com.wellano.cplanner.main.begin.view.PickPlanActivityView
import com.wellano.cplanner.main.member.ui.activity.ForgetPasswordAcitivity
import com.wellano.cplanner.main.member.ui.activity.RegisterAcitivity
import java.io.IOException
import java.io.Serializable
import java.util.Arrays
import kotlinx.android.synthetic.main.activity_pickplan.*
import com.wellano.cplanner.ext.toastFailure
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.jetbrains.anko.startActivity
import org.json.JSONException
import org.json.JSONObject
import pro.wellano.cplanner.R

/**
 * PickPlanActivity:準備世事薄
 */

class PickPlanActivity : BaseMvpActivity<PickPlanActivtyPresenter>(),
    PickPlanActivityView,
    View.OnClickListener {

    /**
     * Created anew by each loginFacebook call and null until then, so onActivityResult forwards
     * results to it only after a Facebook attempt has started.
     */
    private var mCallbackManager: CallbackManager? = null
    private var mGoogleSignInClient: GoogleSignInClient? = null
    /**
     * A single dialog instance is kept for the activity's life, so the dismiss checks below act on
     * the same dialog that showOnce displayed.
     */
    val loginDialogFragment = LoginDialogFragment()
    var adapter: CheckCategoryAdapter = CheckCategoryAdapter(BaseApplication.context)
    /**
     * Starts empty and is replaced in getData when a stored plan exists; with no stored plan the
     * adapter is bound to this empty list and shows no rows.
     */
    var categoryList = ArrayList<Category>()


    companion object {
        // Request codes that onActivityResult uses to tell the Google and LINE sign-in results
        // apart; they only need to differ from each other.
        private const val REQUEST_CODE_GOOGLE = 9001
        private const val REQUEST_CODE_LINE = 9002
    }

    //region <Override>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pickplan)
        // getData must fill categoryList before initialView hands it to the adapter; reversed, the
        // adapter would keep the empty initial list.
        getData()
        initialView()
        initialAD()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Facebook results go to the callback manager first, which invokes the callback registered
        // in loginFacebook; the request-code switch below handles only Google and LINE.
        mCallbackManager?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            REQUEST_CODE_GOOGLE -> {
                val signedInAccountFromIntent = GoogleSignIn.getSignedInAccountFromIntent(data)
                try {
                    // getResult throws ApiException when sign-in failed or was cancelled; that is
                    // caught below with no action, so the user simply stays on this screen.
                    val result = signedInAccountFromIntent.getResult(ApiException::class.java)
                    if (result != null) {
                        // The account carries the server auth code that getGoogleAccessToken
                        // trades for an access token before the presenter is involved.
                        getGoogleAccessToken(result)
                    }
                } catch (e: ApiException) {
                }

            }

            REQUEST_CODE_LINE -> {
                val loginResult = LineLoginApi.getLoginResultFromIntent(data)

                // Only SUCCESS reaches the presenter; cancellation and every error code fall into
                // the empty branch.
                when (loginResult.responseCode) {
                    LineApiResponseCode.SUCCESS -> {
                        // Passes the full result plus its access token string and the ID token's
                        // toString form; the credential is asserted non-null on success.
                        mPresenter.loginLine(loginResult,
                            loginResult.lineCredential!!.accessToken.tokenString,
                            loginResult.lineIdToken.toString()
                        )
                    }
                    else -> {}
                }
            }
        }


    }

    //endregion
    //region <Initial>
    private fun initialAD() {
        MobileAds.initialize(this)
        val adRequest = AdRequest.Builder().build()
        av_pickplan.loadAd(adRequest)

        av_pickplan.adListener = object : AdListener() {
            override fun onAdLoaded() {
            }

            // Hiding the banner on failure removes it from the layout; onAdOpened below makes it
            // visible again.
            override fun onAdFailedToLoad(errorCode: LoadAdError) {
                av_pickplan.visibility = View.GONE
                super.onAdFailedToLoad(errorCode)
            }

            override fun onAdOpened() {
                av_pickplan.visibility = View.VISIBLE
            }
        }
    }

    private fun getData() {
        // Reads the record keyed "OfficalPlan" on the main thread; its value is JSON for a
        // GetCategorySampleResponse, whose category list becomes the rows.
        val officalPlan =
            CweddingDataBaseHelper
                .getInstance()
                .initialAllowMainThread(this)
                .extadDao
                .getOfficalPlan("OfficalPlan")
        // A missing record or a null value leaves categoryList empty instead of failing.
        if (officalPlan != null && officalPlan.value != null) {
            categoryList =
                Gson().fromJson<GetCategorySampleResponse>(
                    officalPlan.value,
                    GetCategorySampleResponse::class.java
                ).category
        }

    }

    fun initialView() {
        initalCheckAll()
        initialRecycleView()
        btn_next.setOnClickListener(this)
        btn_login.setOnClickListener(this)
    }

    fun initalCheckAll() {
        btn_all.setOnClickListener { adapter.checkAll() }
    }
    //endregion

    fun initialRecycleView() {

        var linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rv_pickplan.layoutManager = linearLayoutManager
        // The adapter holds this same list object, so btn_next later saves adapter.dataList with
        // whatever the user checked.
        adapter.dataList = categoryList
        rv_pickplan.adapter = adapter
        // The adapter calls this with a row index; SNAP_TO_START scrolls until that row sits at
        // the top of the list rather than just coming into view.
        adapter.moveToPosition = { position ->
            val smoothScroller = object : LinearSmoothScroller(BaseApplication.context) {
                override fun getVerticalSnapPreference(): Int {
                    return LinearSmoothScroller.SNAP_TO_START
                }
            }
            smoothScroller.targetPosition = position
            rv_pickplan.layoutManager!!.startSmoothScroll(smoothScroller)
        }
    }

    //region <InjectInitial>
    override fun injectComponent() {
        // Injects mPresenter and gives it this activity as its view; every presenter call in click
        // handlers and sign-in results relies on this having run.
        DaggerLoadingComponent.builder().activityComponent(activityComponent)
            .loadingModule(LoadingModule()).build().inject(this)
        mPresenter.mView = this
    }
    //endregion
    override fun displayLoginOrNot() {

        // Called by the presenter after a login succeeds: it marks first-run setup done, opens the
        // plan editor and finishes so Back does not return here.
        CweddingSharePreference.setIsFirstOpened(BaseApplication.context)
        startActivity<EditPlanMainActivity>()
        finish()
    }

    override fun dismissLoginDialogFragment() {
        // Asserts the dialog exists and dismisses it only while it is showing.
        if (loginDialogFragment.dialog!!.isShowing) {
            loginDialogFragment.dismiss()
        }
    }

    override fun showAppinfoDialogFragment() {
        // Loads the app info records marked as the user's own; the branches below route by how
        // many there are.
        var listAll = CweddingDataBaseHelper
            .getInstance()
            .initialAllowMainThread(BaseApplication.context!!)
            .appInfoDao.getAppInfoIsMine() as ArrayList<AppInfo>


        // With no records, the flow restarts at SplashActivity, and CLEAR_TOP drops any instance
        // of it above in the back stack.
        if (listAll.size == 0) {
            val i = Intent(this, SplashActivity::class.java)
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            this.startActivity(i)
            this.finish()
        } else if (listAll.size == 1) {
            CweddingSharePreference.setCurrentApplicationID(
                this,
                listAll.get(0).applicationID
            )
            val i = Intent(this, LoadingActivity::class.java)
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            i.putExtra("applciationID", listAll.get(0) as Serializable)
            this.startActivity(i)
            this.finish()

        } else {
            // With several records, the first one's ID is stored as current before the app info
            // dialog is shown.
            CweddingSharePreference.setCurrentApplicationID(
                this,
                listAll.get(0).applicationID
            )
            val appInfoDialogFragment = AppInfoDialogFragment()
            appInfoDialogFragment.showOnce(supportFragmentManager, "appInfoDialogFragment")
        }
    }


    //region <Listener>
    override fun onClick(v: View?) {



        // Only btn_next and btn_login are wired to this listener in initialView, so any other id
        // matches no branch.
        when (v!!.id) {
            R.id.btn_next -> {
                // Saves the picks, then follows the same transition as displayLoginOrNot, without
                // any login.
                mPresenter.savePickedPlan(adapter.dataList)
                CweddingSharePreference.setIsFirstOpened(BaseApplication.context)
                startActivity<EditPlanMainActivity>()
                finish()

            }

            R.id.btn_login -> {

                // showOnce takes the tag and then six callbacks in order: login, forgotten
                // password, register, Facebook, Google and LINE.
                loginDialogFragment.showOnce(

                    supportFragmentManager,

                    "login",

                    //登入
                    { account, conturyCode, password ->
                        mPresenter.login(account, conturyCode, password)
                    },

                    //忘記密碼
                    {
                        // The dialog is closed before leaving, so it is not still open on return;
                        // the register branch does the same.
                        if (loginDialogFragment.dialog!!.isShowing) {
                            loginDialogFragment.dismiss()
                        }
                        startActivity<ForgetPasswordAcitivity>()
                    },

                    //註冊
                    {
                        if (loginDialogFragment.dialog!!.isShowing) {
                            loginDialogFragment.dismiss()
                        }
                        startActivity<RegisterAcitivity>()

                    },

                    //facebook
                    {
                        loginFacebook()

                    },

                    //google
                    {

                        loginGoogle()
                    },

                    //line
                    {
                        loginLine()
                    }
                )

            }

        }
    }

    private fun loginGoogle() {

        // The same web client ID is used to request both a server auth code and an ID token; the
        // server auth code is what getGoogleAccessToken later exchanges.
        val gso =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestServerAuthCode(getString(R.string.google_web_client_id))
                .requestIdToken(getString(R.string.google_web_client_id))
                .requestEmail()
                .build()


        mGoogleSignInClient = GoogleSignIn.getClient(this, gso)
        // The chosen account comes back in onActivityResult under REQUEST_CODE_GOOGLE.
        val signInIntent = mGoogleSignInClient!!.signInIntent
        startActivityForResult(signInIntent, REQUEST_CODE_GOOGLE)


    }

    /**
     * Logs out any prior session so the user always signs in again, then starts login and
     * registers the callback. The callback is reached only when onActivityResult later forwards
     * the result to mCallbackManager.
     */
    fun loginFacebook() {

        //for forcing user to logout
        LoginManager.getInstance().logOut()

        //to get a callback manager
        mCallbackManager = CallbackManager.Factory.create()

        //to login and read some data
        LoginManager.getInstance()
            .logInWithReadPermissions(
                this,
                Arrays.asList("public_profile,email")
            )


        //to handle data once user allow your info that you needed
        LoginManager.getInstance().registerCallback(
            mCallbackManager,
            object :
                FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {


                    // Asks the Graph API for the signed-in user's profile with the fields set
                    // below; the lambda receives the profile as a JSONObject.
                    val request = GraphRequest.newMeRequest(
                        loginResult.accessToken
                    ) { `object`, response ->
                        // Get facebook data from login
                        Log.v("json", `object`.toString())
                        // optString with an empty default yields "" when email or name is absent,
                        // instead of throwing.
                        var email: String = `object`.optString("email", "")
                        var name: String = `object`.optString("name", "")

                        // Forwards the facebook_path resource string, the login result, its token
                        // and the profile fields to the presenter.
                        mPresenter.loginFacebook(
                            getString(R.string.facebook_path),
                            loginResult,
                            loginResult.accessToken.token,
                            name,
                            email
                        )

                        setResult(RESULT_OK)

                    }

                    val parameters = Bundle()
                    parameters.putString("fields", "id,name,email,gender,birthday")
                    request.parameters = parameters
                    request.executeAsync()

                }

                override fun onCancel() {
                    setResult(RESULT_CANCELED)
                }

                override fun onError(exception: FacebookException) {
                    Log.e("onError", exception.message)
                }
            })


    }

    /**
     * Starts LINE login for the channel ID from resources with only the PROFILE scope; the result
     * comes back under REQUEST_CODE_LINE.
     */
    fun loginLine() {

        val intent =
            LineLoginApi.getLoginIntent(this,
                getString(R.string.line_chanelid), LineAuthenticationParams.Builder()
                    .scopes(Arrays.asList(Scope.PROFILE)).build())
        startActivityForResult(intent, REQUEST_CODE_LINE)
    }


    private fun getGoogleAccessToken(account: GoogleSignInAccount) {


        val client = OkHttpClient()


        // Builds an OAuth 2.0 authorization-code grant: the client credentials come from string
        // resources, and the one-time server auth code comes from the signed-in account.
        val formBody = FormBody.Builder()
            .add("grant_type", "authorization_code")
            .add("client_id", getString(R.string.google_web_client_id))
            .add("client_secret", getString(R.string.google_client_secret))
            .add("redirect_uri", "")
            .add("code", account.serverAuthCode!!)
            .build()

        val request = Request.Builder()
            .url(getString(R.string.google_token_url))
            .post(formBody)
            .build()


        // enqueue runs the request on OkHttp's background threads, so both callbacks below run off
        // the main thread.
        client.newCall(request).enqueue(object : Callback {

            override fun onFailure(call: Call, e: IOException) {
                // On a network failure the exception goes to toastFailure and the presenter is
                // never called.
                toastFailure(e)
            }

            override fun onResponse(call: Call, response: Response) {

                try {
                    // The body is read once and parsed here; a body that is not JSON throws
                    // JSONException, which the outer catch handles.
                    val responseData = response.body!!.string()
                    val jsonObject = JSONObject(responseData)
                    // The presenter call is moved to the UI thread. getString throws JSONException
                    // when "access_token" is missing, and the inner catch handles that.
                    runOnUiThread {
                        try {
                            mPresenter.loginGoogle(account, jsonObject.getString("access_token"))
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

}
