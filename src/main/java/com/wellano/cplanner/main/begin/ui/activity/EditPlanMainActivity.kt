/*
 * Runs the planning home screen: it lists plan categories read from the local database, shows the
 * summed budget of the counted plans, and keeps a banner ad and an ad carousel with position
 * markers. When the user is logged in and online, it asks the presenter to sync plans, and
 * pull-to-refresh asks for them again. The presenter answers through the view callbacks, and
 * refreshFinished rebuilds the list and the total. Login goes through a dialog that offers an
 * account, Facebook, Google or LINE. The social results come back through onActivityResult, which
 * passes them to the presenter.
 */
package com.wellano.cplanner.main.begin.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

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
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.Scope
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginApi
import com.linecorp.linesdk.auth.LineLoginResult
import com.wellano.apilibrary.cwedding.database.CweddingDataBaseHelper
import com.wellano.apilibrary.cwedding.entity.Category
import com.wellano.apilibrary.cwedding.entity.PhotoStickerFrame
import com.wellano.baselibrary.common.BaseApplication
import com.wellano.baselibrary.ext.setMarginBydp
import com.wellano.baselibrary.ext.setTextSize
import com.wellano.baselibrary.ext.setViewSize
import com.wellano.baselibrary.ext.setViewSizeByRatioWW
import com.wellano.baselibrary.ui.activity.BaseMvpActivity
import com.wellano.baselibrary.utils.UserInterfaceTool
import com.wellano.cplanner.data.sharepreference.CweddingSharePreference
import com.wellano.cplanner.ext.getCategoryListFromDb
import com.wellano.cplanner.ext.setBackRefresh
import com.wellano.cplanner.ext.toastFailure
import com.wellano.cplanner.injection.component.DaggerLoadingComponent
import com.wellano.cplanner.injection.module.LoadingModule
import com.wellano.cplanner.main.begin.presenter.EditPlanMainActivityPresenter
import com.wellano.cplanner.main.begin.ui.adapter.CategoryListAdapter
import com.wellano.cplanner.main.begin.ui.dialogfragment.AppInfoDialogFragment
import com.wellano.cplanner.main.begin.ui.dialogfragment.LoginDialogFragment
import com.wellano.cplanner.main.begin.view.EditPlanMainActivityView
import com.wellano.cplanner.main.content.editplan.ui.activity.CreatePlanActivity
import com.wellano.cplanner.main.content.editplan.ui.activity.EditCategoryActivity
import com.wellano.cplanner.main.content.editplan.ui.activity.EditPlanActivity
import com.wellano.cplanner.main.member.ui.activity.ForgetPasswordAcitivity
import com.wellano.cplanner.main.member.ui.activity.RegisterAcitivity

import java.io.IOException
import java.util.Arrays

import kotlinx.android.synthetic.main.activity_edit_plan_main.*

import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult
import org.json.JSONException
import org.json.JSONObject

import pro.wellano.cplanner.R
import pro.wellano.modular.RobertChou.funtions.ModularFunction

/**
 * Works with the presenter in both directions: the activity calls mPresenter, and the presenter
 * calls back through EditPlanMainActivityView once injectComponent has set mView.
 */
class EditPlanMainActivity : BaseMvpActivity<EditPlanMainActivityPresenter>(), EditPlanMainActivityView, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Stays null until loginFacebook runs, so onActivityResult forwards results to it only after a
     * Facebook login has been started.
     */
    private var mCallbackManager: CallbackManager? = null

    /**
     * Is lateinit and assigned in initialCategoryList, so refreshFinished and the adapter
     * callbacks must not run before initView.
     */
    lateinit var categoryListAdatper: CategoryListAdapter

    /**
     * One dialog instance is reused for every login attempt, and the dismiss helpers check its
     * dialog.
     */
    val loginDialogFragment = LoginDialogFragment()

    /**
     * Is written by the carousel arrows in onClick as the index they move to.
     */
    var currentPosition = 0

    /**
     * Is replaced as a whole by getData, so the adapter must be given the new list again after
     * each reload.
     */
    var categories = arrayListOf<Category>()

    /**
     * Its size decides whether the carousel shows and how many position markers are drawn.
     */
    var adList = arrayListOf<PhotoStickerFrame>()

    private var mGoogleSignInClient: GoogleSignInClient? = null

    /**
     * initView runs first because it builds the adapter and fills the categories that uploadPlan
     * and the presenter callbacks rely on.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_plan_main)

        initView()
        uploadPlan()
        initialAD()
    }

    companion object {
        /**
         * Lets onActivityResult tell Google results from LINE results; they must differ from the
         * 2022 code used for screen launches.
         */
        private const val REQUEST_CODE_GOOGLE = 9001
        private const val REQUEST_CODE_LINE = 9002
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Runs for every result, including the 2022 launches for creating, editing and category
        // screens, before the social-login branches.
        setBackRefresh(this,requestCode, resultCode)
        mCallbackManager?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_GOOGLE) {
            // getResult throws ApiException when sign-in failed or was cancelled, and that case is
            // caught and dropped.
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                val account = task.getResult(ApiException::class.java)
                if (account != null) {
                    Log.e("GoogSign", account.id)
                    // The account carries the server auth code, which is traded for an access
                    // token before the presenter is called.
                    getGoogleAccessToken(account)

                    Log.e("", "")
                }
            } catch (e: ApiException) {
                // The ApiException status code indicates the detailed failure reason.
            }

        } else if (requestCode == REQUEST_CODE_LINE) {
            val result: LineLoginResult = LineLoginApi.getLoginResultFromIntent(data)
            // Only SUCCESS continues; cancel and error codes fall through with no action.
            when (result.responseCode) {
                LineApiResponseCode.SUCCESS -> {
                    // On success the credential is expected to be present, and it is dereferenced
                    // with !!.
                    val token = result.lineCredential!!.accessToken.tokenString
                    mPresenter.loginLine(result, token, result.lineIdToken.toString())
                }
                else -> {}
            }
        }


    }

    override fun injectComponent() {
        DaggerLoadingComponent.builder().activityComponent(activityComponent).loadingModule(LoadingModule()).build().inject(this)
        // Must follow inject, since mPresenter is only set once the component has injected it.
        mPresenter.mView = this
    }

    fun initView() {
        // getData comes before the list and budget setup because both read categories.
        getData()
        initialAd()
        initTitleBar()
        initialScrolltoRefresh()
        initialCategoryList()
        fab_editplanmain.setOnClickListener(this)
        initBudget()
    }


    private fun getData() {
        categories = getCategoryListFromDb(this)
        for (category in categories) {
            // Every category starts collapsed after each reload.
            category.extend = false
        }
    }

    /**
     * Differs from initialAD only by letter case; this one sets up the carousel and its markers,
     * while initialAD handles the banner ad.
     */
    fun initialAd() {
        setViewSizeByRatioWW(hicvp, 1f, 0.5f)

        if (adList.size > 0) {
            rl_editplanmain_ad.visibility = View.VISIBLE
        } else {
            rl_editplanmain_ad.visibility = View.GONE
        }
        iv_ad_previous.setOnClickListener(this)
        iv_ad_next.setOnClickListener(this)
        // Clears old markers before adding new ones, so calling this again does not double them.
        ll_editplanmain_ad_selectposition.removeAllViews()
        // The guard plus the do-while add exactly adList.size markers, for example three for three
        // entries, and none when the list is empty.
        if (adList.size > 0) {
            var i = 0
            do {
                i++
                addPositionView(ll_editplanmain_ad_selectposition, false)
            } while (i < adList.size)
        }
        // Marks the first marker; with an empty adList this does nothing.
        showStickerPosition(0)
    }


    fun initTitleBar() {
        setViewSizeByRatioWW(rl_editplanmain_top, 1f, 0.15f)
        setViewSizeByRatioWW(iv_info, 0.1f, 0.1f)
        iv_info.setOnClickListener(this)
        tv_editplanmain_login.setOnClickListener(this)
        setTextSize(tv_editplanmain_login, 18)
        // A logged-in user does not see the login text; displayLoginOrNot hides it later for a
        // login made here.
        if (CweddingSharePreference.isLogin(BaseApplication.context)) {
            tv_editplanmain_login.visibility = View.GONE
        }
        setViewSizeByRatioWW(iv_edttcategory, 0.1f, 0.1f)
        iv_edttcategory.setOnClickListener(this)

    }

    private fun initialScrolltoRefresh() {
        // Pull-to-refresh is enabled only for logged-in users; loginSuccess calls this again to
        // turn it on after login.
        if (CweddingSharePreference.isLogin(BaseApplication.context)) {
            srl_editplan.setColorSchemeColors(ContextCompat.getColor(BaseApplication.context!!, R.color.colorPrimary))
            srl_editplan.setOnRefreshListener(this)
            srl_editplan.isEnabled = true
        } else {
            srl_editplan.isEnabled = false
        }
    }

    private fun initialCategoryList() {
        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rv_editplanmain.layoutManager = linearLayoutManager
        categoryListAdatper = CategoryListAdapter(BaseApplication.context)
        categoryListAdatper.setDataList(categories)

        rv_editplanmain.adapter = categoryListAdatper

        // SNAP_TO_START scrolls the given adapter position to the top of the list rather than just
        // into view.
        categoryListAdatper.moveToPosition = {
            val smoothScroller = object : LinearSmoothScroller(BaseApplication.context) {
                override fun getVerticalSnapPreference(): Int {

                    return SNAP_TO_START
                }
            }
            smoothScroller.targetPosition = it
            rv_editplanmain.layoutManager!!.startSmoothScroll(smoothScroller)
        }

        // Syncs a checked plan without refreshing the list, and only when online and logged in;
        // otherwise the change is not synced from here.
        categoryListAdatper.onplanItemCheck = {
            if (mPresenter.checkNetWork(false)) {
                if (CweddingSharePreference.isLogin(this@EditPlanMainActivity)) {
                    mPresenter.uploadPlanwithoutRefresh()
                }
            }
        }

        // Uses the same 2022 request code as the create and category screens, so all their results
        // go through setBackRefresh.
        categoryListAdatper.onplanItemClick = {
            startActivityForResult<EditPlanActivity>(2022, "plan" to it)
        }
    }

    fun initBudget() {
        setViewSizeByRatioWW(rl_editplanmain_bottom, 1f, 0.1f)
        setViewSizeByRatioWW(tv_editplanmain_buget_hint, 0.3f, 0.1f)
        setTextSize(tv_editplanmain_buget_hint, 14)
        setViewSizeByRatioWW(tv_editplanmain_buget, 0.3f, 0.1f)
        setTextSize(tv_editplanmain_buget, 14)
        // Starts from zero on every call, so refreshFinished can call this again without adding to
        // the old total.
        var budget = 0
        for (category in categories) {
            // Categories and plans of type "2" are left out of the total, as are null plan lists
            // and null, empty or non-numeric budgets. For example, budgets "100", "abc" and ""
            // give 100.
            if (category.type == "2") continue
            val temp = category.plan ?: continue
            for (t in temp) {
                if (t.type == "2") continue
                val tem = t.budget ?: continue
                if (tem == "") continue
                // Only numeric strings reach toInt, so text budgets do not throw here.
                if (ModularFunction.isNumeric(tem)) {
                    budget += tem.toInt()
                }
            }
        }
        tv_editplanmain_buget.text = budget.toString()
    }


    fun addPositionView(ll_body: LinearLayout, isSelected: Boolean) {
        val imageView = ImageView(BaseApplication.context)
        ll_body.addView(imageView)
        val userInterfaceTool = UserInterfaceTool()
        // Converts 1 dp to device pixels and multiplies by three. At density 2 this gives 6 px, so
        // the marker is 24 by 6 px.
        val width = userInterfaceTool.getPixelFromDpByDevice(BaseApplication.context!!, 1) * 3
        val height = userInterfaceTool.getPixelFromDpByDevice(BaseApplication.context!!, 1) * 3
        setViewSize(imageView, 4 * width, height)
        setMarginBydp(imageView, 3)
        if (isSelected) {
            imageView.setBackgroundColor(Color.parseColor("#4a9485"))
        } else {
            imageView.setBackgroundColor(Color.parseColor("#ffffff"))
        }
    }

    /**
     * Expects the marker row to hold at least adList.size children, which initialAd provides.
     */
    fun showStickerPosition(position: Int) {
        if (adList.size > 0) {
            var index = 0
            do {
                index++
                val layout = ll_editplanmain_ad_selectposition.getChildAt(index - 1)
                // index runs from 1 to size and child index-1 is read. With three markers and
                // position 0, marker 0 gets the selected colour and the other two get white.
                if (index - 1 == position) {
                    layout.setBackgroundColor(Color.parseColor("#4a9485"))
                } else {
                    layout.setBackgroundColor(Color.parseColor("#ffffff"))
                }
            } while (index < adList.size)
        }

    }


    private fun uploadPlan() {
        // The spinner is shown only when the sync actually starts; offline or logged-out users see
        // nothing.
        if (mPresenter.checkNetWork(false)) {
            if (CweddingSharePreference.isLogin(this)) {
                srl_editplan.isRefreshing = true
                mPresenter.uploadPlan()
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_ad_next -> {
                // Moving past the last item wraps. For example, with count 3 and realItem 2,
                // currentPosition becomes 3, which is greater than 2, so it resets to 0 and the
                // pager jumps to item 3 without animation.
                currentPosition = hicvp.realItem + 1
                if (currentPosition > hicvp.adapter!!.count - 1) {
                    currentPosition = 0
                    hicvp.setCurrentItem(hicvp.adapter!!.count, false)
                } else {
                    hicvp.setCurrentItem(currentPosition, true)

                }

            }
            R.id.iv_ad_previous -> {
                // Moving back from item 0 gives -1, so currentPosition wraps to count-1 and the
                // pager jumps to -1 without animation; other moves animate.
                currentPosition = hicvp.realItem - 1
                if (currentPosition < 0) {
                    currentPosition = hicvp.adapter!!.count - 1
                    hicvp.setCurrentItem(-1, false)

                } else {
                    hicvp.setCurrentItem(currentPosition, true)

                }
            }
            R.id.fab_editplanmain -> {
                startActivityForResult<CreatePlanActivity>(2022)
            }
            R.id.iv_info -> {
                startActivity<InformationActivity>()

            }
            R.id.tv_editplanmain_login -> {
                // Each lambda sends one choice from the dialog to the matching presenter call or
                // login method here.
                loginDialogFragment.showOnce(supportFragmentManager, "login",
                        loginMeathod = { account: String, country: String, password: String ->
                            mPresenter.login(account, country, password)
                        },
                        forgetMeathod = {
                            if (loginDialogFragment.dialog!!.isShowing) {
                                // The dialog is closed before the next screen opens so it is not
                                // left over it.
                                loginDialogFragment.dismiss()
                            }
                            startActivity<ForgetPasswordAcitivity>()

                        },
                        registerMeathod = {
                            if (loginDialogFragment.dialog!!.isShowing) {
                                loginDialogFragment.dismiss()
                            }
                            startActivity<RegisterAcitivity>()

                        },
                        registerFBMeathod = {
                            loginFacebook()
                        },
                        registerGoogleMeathod = {
                            loginGoogle()
                        },
                        registerLineMeathod = {
                            loginLine()
                        }
                )
            }
            R.id.iv_edttcategory -> {
                startActivityForResult<EditCategoryActivity>(2022)
            }
        }

    }

    /**
     * Called by the presenter after a login; the pull-to-refresh setup is handled separately in
     * loginSuccess.
     */
    override fun displayLoginOrNot() {
        tv_editplanmain_login.visibility = View.GONE
    }

    /**
     * Expects the login dialog to have been shown, since dialog is dereferenced with !!.
     */
    override fun dismissLoginDialogFragment() {
        if (loginDialogFragment.dialog!!.isShowing) {
            loginDialogFragment.dismiss()
        }
    }

    override fun showAppinfoDialogFragment() {
        // Reads app info entries marked as the user's own on the main thread, and the number found
        // picks the next screen.
        val appinfoList =CweddingDataBaseHelper.getInstance().initialAllowMainThread(BaseApplication.context!!).getAppInfoDao().getAppInfoIsMine()
        // With none, the app goes back to SplashActivity; with one, it opens LoadingActivity for
        // that entry; with more, it takes the first as current and lets the dialog offer a choice.
        if(appinfoList.size==0){
            //首頁
            val intent = Intent(this, SplashActivity::class.java)
            // Clear the activities above the started one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
        }else if(appinfoList.size==1){
            CweddingSharePreference.setCurrentApplicationID(this,appinfoList[0].applicationID)
            val intent = Intent(this, LoadingActivity::class.java)
            // Clear the activities above the started one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // The whole entry is passed under the key "applciationID", spelled as the receiving
            // side must read it.
            intent.putExtra("applciationID",appinfoList[0])
            startActivity(intent)
            finish()
        }else {
            // The first entry is stored as current before the dialog opens, so a current ID is set
            // even if the user picks nothing.
            CweddingSharePreference.setCurrentApplicationID(this,appinfoList[0].applicationID)
            AppInfoDialogFragment().showOnce(supportFragmentManager, "appInfoDialogFragment")
        }

    }

    /**
     * Sent by the swipe layout; the spinner stops when the presenter calls refreshFinished.
     */
    override fun onRefresh() {
        mPresenter.getPlan()
    }

    override fun refreshFinished() {
        getData()
        // Reloads from the database, which collapses every category again, then rebinds the list
        // and the total, and stops the spinner.
        categoryListAdatper.setDataList(categories)
        categoryListAdatper.notifyDataSetChanged()
        initBudget()
        srl_editplan.isRefreshing = false
    }

    private fun initialAD() {
        // The SDK is initialized before the first ad request.
        MobileAds.initialize(this)
        val adRequest = AdRequest.Builder().build()
        av_editplanmain.loadAd(adRequest)
        av_editplanmain.adListener = object : AdListener() {
            override fun onAdLoaded() {
                // Code to be executed when an ad finishes loading.

            }

            // A failed load hides the banner and its divider view; onAdOpened shows both again.
            override fun onAdFailedToLoad(errorCode: LoadAdError) {
                // Code to be executed when an ad request fails.
                av_editplanmain.visibility = View.GONE
                v_editplanmain.visibility = View.GONE
            }

            override fun onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
                av_editplanmain.visibility = View.VISIBLE
                v_editplanmain.visibility = View.VISIBLE

            }
        }
    }

    private fun loginGoogle() {
        // Asks for a server auth code and an ID token for the web client ID, plus the email. The
        // auth code is what getGoogleAccessToken exchanges.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestServerAuthCode(getString(R.string.google_web_client_id))
                .requestIdToken(getString(R.string.google_web_client_id))
                .requestEmail()
                .build()
        // The result comes back to onActivityResult under REQUEST_CODE_GOOGLE.
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso)
        val signInIntent = mGoogleSignInClient!!.signInIntent
        startActivityForResult(signInIntent, REQUEST_CODE_GOOGLE)
    }


    fun loginFacebook() {
        // Logs out first so a cached session does not skip the login flow.
        LoginManager.getInstance().logOut()
        // A new manager is made on each attempt and registered before the login starts, so
        // onActivityResult can pass the result to it.
        mCallbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(mCallbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                val accessToken = loginResult.accessToken.token
                // Asks the Graph API for the user's own profile so that name and email can go to
                // the presenter with the token.
                val request = GraphRequest.newMeRequest(loginResult.accessToken) { `object`, response ->
                    Log.v("json", `object`.toString())
                    // Missing fields become empty strings instead of throwing.
                    val email = `object`.optString("email", "")
                    val name = `object`.optString("name", "")
                    mPresenter.loginFacebook(getString(R.string.facebook_path), loginResult, accessToken, name, email)
                    // The activity result is set to OK once the profile has been read; a cancel
                    // sets it to CANCELED, and errors leave it unchanged.
                    setResult(Activity.RESULT_OK)

                }
                val parameters = Bundle()
                // Lists the profile fields requested from the Graph API.
                parameters.putString("fields", "id,name,email,gender,birthday")
                request.parameters = parameters
                request.executeAsync()
            }

            override fun onCancel() {
                setResult(Activity.RESULT_CANCELED)

            }

            override fun onError(exception: FacebookException) {
            }
        })
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile,email"))
    }

    fun loginLine() {
        // Requests only the PROFILE scope for the configured channel; the result is handled under
        // REQUEST_CODE_LINE.
        val loginIntent: Intent = LineLoginApi.getLoginIntent(this, getString(R.string.line_chanelid), LineAuthenticationParams.Builder()
                .scopes(Arrays.asList(Scope.PROFILE))
                .build())
        startActivityForResult(loginIntent, REQUEST_CODE_LINE)
    }


    /**
     * Exchanges the server auth code for an access token using the OAuth 2.0 authorization_code
     * grant, posting a form to the configured token URL.
     */
    private fun getGoogleAccessToken(account: GoogleSignInAccount) {
        val client = OkHttpClient()
        // serverAuthCode is dereferenced with !!, so sign-in must have requested it, as
        // loginGoogle does.
        val formBody = FormBody.Builder()
                .add("grant_type", "authorization_code")
                .add("client_id", getString(R.string.google_web_client_id))
                .add("client_secret", getString(R.string.google_client_secret))
                .add("redirect_uri", "")
                .add("code", account.serverAuthCode!!).build()
        val request = Request.Builder().url(getString(R.string.google_token_url)).post(formBody).build()

        // OkHttp runs these callbacks off the main thread, so the presenter call is posted back
        // with runOnUiThread. A network failure is shown in a toast.
        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                // The body is read once as a string; any JSONException while parsing it is caught
                // and only printed.
                val body = response.body!!.string()
                try {
                    val json = JSONObject(body)
                    this@EditPlanMainActivity.runOnUiThread(java.lang.Runnable {
                        try {
                            // getString throws when the response has no access_token, and then the
                            // presenter is not called.
                            mPresenter.loginGoogle(account, json.getString("access_token"))
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    })

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            // Covers network failures only; an HTTP error status still reaches onResponse.
            override fun onFailure(call: Call, e: IOException) {
                toastFailure(e)
            }
        })
    }

    /**
     * Enables pull-to-refresh now that the user is logged in.
     */
    override fun loginSuccess() {
        initialScrolltoRefresh()
    }
}
