/*
 * Runs the settings and information screen. At start it shows a login or a logout button depending
 * on the stored login flag. It sends taps on the content rows to other screens, to web pages or to
 * a clear-data action. Login can start from an account dialog or from Facebook, Google or LINE,
 * and each social result is turned into tokens before it goes to the presenter. The presenter
 * answers through the view methods displayLoginOrNot, dismissLoginDialogFragment,
 * showAppinfoDialogFragment and backToSearchActivity. Google and LINE results come back through
 * onActivityResult by request code, and Facebook results come back through mCallbackManager.
 */
package com.wellano.cplanner.main.begin.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.Scope
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginApi
import com.wellano.apilibrary.cwedding.database.CweddingDataBaseHelper
import com.wellano.apilibrary.cwedding.entity.AppInfo
import com.wellano.baselibrary.common.BaseApplication
import com.wellano.baselibrary.ext.onClick
import com.wellano.baselibrary.ext.setMarginBottomBydp
import com.wellano.baselibrary.ext.setMarginLeft
import com.wellano.baselibrary.ext.setMarginLeftBydp
import com.wellano.baselibrary.ext.setMarginRight
import com.wellano.baselibrary.ext.setMarginRightBydp
import com.wellano.baselibrary.ext.setMarginTopBydp
import com.wellano.baselibrary.ext.setPressedImage
import com.wellano.baselibrary.ext.setTextColor
import com.wellano.baselibrary.ext.setTextSize
import com.wellano.baselibrary.ext.setViewSizeByRatioWW
import com.wellano.baselibrary.ui.activity.BaseMvpActivity
import com.wellano.baselibrary.ui.dialogFragment.MessageDialogFragment
import com.wellano.baselibrary.utils.UserInterfaceTool
import com.wellano.cplanner.data.sharepreference.CweddingSharePreference
import com.wellano.cplanner.injection.component.DaggerLoadingComponent
import com.wellano.cplanner.injection.module.LoadingModule
import com.wellano.cplanner.main.begin.presenter.InformationActivityPresenter
import com.wellano.cplanner.main.begin.ui.dialogfragment.AppInfoDialogFragment
import com.wellano.cplanner.main.begin.ui.dialogfragment.LoginDialogFragment
import com.wellano.cplanner.main.begin.view.InformationActivityView
import com.wellano.cplanner.main.member.ui.activity.ChangePasswordActivity
import com.wellano.cplanner.main.member.ui.activity.ContactAcitivity
import com.wellano.cplanner.main.member.ui.activity.ForgetPasswordAcitivity
import com.wellano.cplanner.main.member.ui.activity.MemberProfileActivity
import com.wellano.cplanner.main.member.ui.activity.RegisterAcitivity
import java.io.IOException
import java.util.Arrays
import kotlinx.android.synthetic.main.activity_infomation.*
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

class InformationActivity : BaseMvpActivity<InformationActivityPresenter>(),  InformationActivityView,View.OnClickListener{

    /**
     * One login dialog is reused on every tap; both showOnce in onClick and
     * dismissLoginDialogFragment act on this instance.
     */
    val  dialogFragment   = LoginDialogFragment()
    /**
     * The logout confirmation dialog, reused on every logout tap.
     */
    var  logouHintDialogFragment=MessageDialogFragment()
    /**
     * Stays null until loginFacebook runs and is replaced on each Facebook attempt, so the safe
     * call in onActivityResult skips it before then.
     */
    private var mCallbackManager: CallbackManager? = null


    /////////////// google  ////////////////////////////
     private var mGoogleSignInClient: GoogleSignInClient? = null

    /**
     * The layout must be set before initView reaches the synthetic views, and displayLoginOrNot
     * then chooses which button is visible.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_infomation)
        initView()
        displayLoginOrNot()
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result goes to the Facebook manager first, so a Facebook login reaches the
        // callback registered in loginFacebook; Google and LINE are then picked out by request
        // code.
        mCallbackManager?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)

        when(requestCode){

            //google
            REQUEST_CODE_GOOGLE ->{
                // getResult throws ApiException when sign-in fails or is cancelled; the empty
                // catch leaves the screen unchanged.
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)

                try {
                    // Google Sign In was successful
                    val account = task.getResult(ApiException::class.java)

                    //get aceesstoken
                    if (account != null) {
                        Log.e("GoogSign",account.id)
                        // The account's server auth code is exchanged for an access token
                        // asynchronously, and only then is the presenter called.
                        getGoogleAccessToken(account)
                        Log.e("","")

                    }
                } catch (e: ApiException) {
                    // Google Sign In failed
                }
            }

            //line
            REQUEST_CODE_LINE ->{
                // The LINE result is read from the returned intent, and only SUCCESS leads to a
                // presenter call.
                val result = LineLoginApi.getLoginResultFromIntent(data)

                when (result.responseCode) {

                    // Passes the whole result, the access token string and the id token in string
                    // form; lineCredential is asserted non-null here.
                    LineApiResponseCode.SUCCESS -> {
                        // Login successful
                        mPresenter.loginLine(result,result.lineCredential!!.accessToken.tokenString,result.lineIdToken.toString())

                    }
                    // Cancellation and every other response code do nothing.
                    LineApiResponseCode.CANCEL -> {
                        // Login canceled by user

                    }
                    else -> {
                        // Login canceled due to other error

                    }
                }
            }
        }
    }
//----------------------------初始化view---------------------------------//
    private  fun initView(){

        hb_informationactivity.getIvLeft().onClick(this)
        hb_informationactivity.getIvLeft().setPressedImage(R.mipmap.back_2_r,R.mipmap.back_2_r)
        // Both horizontal margins come from a 0.05 ratio of the screen width, so the scroll
        // content is inset equally on each side.
        sv_informationactivity.setMarginLeft( UserInterfaceTool().getScreenWidthByRatio(this.getApplicationContext(), 0.05f))
        sv_informationactivity.setMarginRight(UserInterfaceTool().getScreenWidthByRatio(this.getApplicationContext(), 0.05f))

        //登入登出按鈕
        btn_inforamtionactivity_login.setTextSize(16)
        btn_inforamtionactivity_login.setMarginTopBydp(20)
        btn_inforamtionactivity_login.setMarginBottomBydp(20)
        btn_inforamtionactivity_login.setMarginLeftBydp(1)
        btn_inforamtionactivity_login.setMarginRightBydp(1)
        btn_inforamtionactivity_login.onClick(this)
        // The second colour argument is the pressed colour; the login button passes the same
        // colour twice, so it does not change when pressed.
        btn_inforamtionactivity_login.setTextColor(R.color.informationactivity_login_txt,R.color.informationactivity_login_txt)

        btn_inforamtionactivity_logout.setTextSize(16)
        btn_inforamtionactivity_logout.setMarginTopBydp(20)
        btn_inforamtionactivity_logout.setMarginBottomBydp(20)
        btn_inforamtionactivity_logout.setMarginLeftBydp(1)
        btn_inforamtionactivity_logout.setMarginRightBydp(1)
        // The logout button keeps its default text colour.
        btn_inforamtionactivity_logout.onClick(this)

        //realtouch
        setTextHeaderFormat(tv_inforamtionactivity_realtouch)
        setTextContentFormat(tv_inforamtionactivity_profile)
        setTextContentFormat(tv_inforamtionactivity_edpwd)
        setTextHeaderFormat(tv_inforamtionactivity_name)
        // The name header gets a smaller bottom margin than the other rows.
        tv_inforamtionactivity_name.setMarginBottomBydp(5)

        setTextContentFormat(tv_inforamtionactivity_clear)
        setTextContentFormat(tv_inforamtionactivity_contact)
        setTextContentFormat(tv_inforamtionactivity_website)
        setTextContentFormat(tv_inforamtionactivity_fb)
        setTextContentFormat(tv_inforamtionactivity_rank)

        setTextContentFormat(tv_inforamtionactivity_license)

        //底下文字
        tv_inforamtionactivity_bottom.setViewSizeByRatioWW(1f,0.1f)
        tv_inforamtionactivity_bottom.setTextSize(12)
    }

    /**
     * Header style uses size 15 and one fixed colour, and it adds no click listener, so headers
     * never reach onClick.
     */
    fun setTextHeaderFormat(textView:TextView){
        textView.setTextSize(15)
        textView.setTextColor(R.color.informationactivity_header_txt,R.color.informationactivity_header_txt)
    }
    /**
     * Every row formatted here gets a pressed colour and this activity as its click listener, so a
     * new clickable row needs both this call and a matching branch in onClick.
     */
    fun setTextContentFormat(textView:TextView){
        textView.setTextSize(17)
        textView.setMarginTopBydp(10)
        textView.setMarginBottomBydp(10)
        textView.setTextColor(R.color.informationactivity_content_txt,R.color.informationactivity_content_txt_pressed)
        textView.onClick(this)
    }
//------------------------------新增登入()----------------------------------//
    override fun onClick(v:View) {
        // Dispatches by view id; a formatted row with no branch below does nothing when tapped.
        when(v.id){
            R.id.iv_headerbar_left ->{
                onBackPressed()
            }
            R.id.btn_inforamtionactivity_login ->{
                // The lambdas run in this order: submit with account, country code and password;
                // forgot password; register; Facebook; Google; LINE. The forgot-password and
                // register paths close the dialog before starting the next screen.
                dialogFragment.showOnce(supportFragmentManager,"login",{ account: String, conturyCode: String, password: String ->
                    mPresenter.login(account,conturyCode, password)
                },{
                    dismissLoginDialogFragment()
                    startActivity<ForgetPasswordAcitivity>()
                },{
                    dismissLoginDialogFragment()
                    startActivity<RegisterAcitivity>()
                },{
                    //fb登入
                    loginFacebook()

                },{
                    //google login
                     loginGoogle()
                },{
                    loginLine()
                })
            }
            R.id.btn_inforamtionactivity_logout ->{ // logout

                logouHintDialogFragment.cancelTxt = getString(R.string.dialogfragment_sure)
                logouHintDialogFragment.sureTxt = getString(R.string.dialogfragment_cancel)
                // The first callback asks the presenter to log out and the second is empty; the
                // presenter then refreshes the screen through the view callbacks.
                logouHintDialogFragment.show(supportFragmentManager,"logout",getString(R.string.informationactivity_loginout_title),
                    getString(R.string.informationactivity_loginout_content),{
                        this.mPresenter.logOut()
                    },{

                    })
            }

            //聯絡我們
            R.id.tv_inforamtionactivity_contact ->{
                startActivity<ContactAcitivity>()
            }
            //粉絲頁
            R.id.tv_inforamtionactivity_fb ->{
                // The fan page, website and store rows each open a URL from a string resource with
                // an ACTION_VIEW intent, so whichever app handles that URL opens it.
                val webpage = Uri.parse(getString(R.string.web_cwedding_fb))
                val intent = Intent(Intent.ACTION_VIEW, webpage)
                startActivity(intent)
            }
            //網站
            R.id.tv_inforamtionactivity_website ->{
                val webpage = Uri.parse(getString(R.string.web_cwedding))
                val intent = Intent(Intent.ACTION_VIEW, webpage)
                startActivity(intent)
            }
            //排行
            R.id.tv_inforamtionactivity_rank ->{
                val webpage = Uri.parse(getString(R.string.web_store))
                val intent = Intent(Intent.ACTION_VIEW, webpage)
                startActivity(intent)
            }
            R.id.tv_inforamtionactivity_license ->{
                startActivity<LicenseActivity>()
            }
            //個人資料
            R.id.tv_inforamtionactivity_profile ->{
                startActivity<MemberProfileActivity>()
            }
            //更改密碼
            R.id.tv_inforamtionactivity_edpwd ->{
                startActivity<ChangePasswordActivity>()
            }
            //清除暫存資料
            R.id.tv_inforamtionactivity_clear ->{
                val clearTitle=getString(R.string.informationactivity_str_clear)
                val clearHint=getString(R.string.informationactivity_str_clear_hint1)
                // The first callback is empty; the second wipes two SharedPreferences files,
                // deletes a named local database and restarts at SplashActivity.
                showMessageDialog(clearTitle,clearHint,{},{
                    // commit writes synchronously, so the preferences are already empty when the
                    // splash screen starts.
                    BaseApplication.getContext().getSharedPreferences(CweddingSharePreference.TABLENAME, Context.MODE_PRIVATE).edit().clear().commit()
                    BaseApplication.getContext().getSharedPreferences("realtouchApi", Context.MODE_PRIVATE).edit().clear().commit()
                    BaseApplication.getContext().deleteDatabase("CweddingDataBase4.0")
                    val intent= Intent(this, SplashActivity::class.java)
                    // NEW_TASK is required because the activity is started from the application
                    // context rather than from an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                    BaseApplication.getContext()!!.startActivity(intent)
                })
            }
        }
    }
//---------------------------------------------BaseMVP------------------------------//
    override fun injectComponent() {
        // Dagger injects mPresenter, and the presenter's view is then set to this activity; this
        // must happen before any mPresenter call, or presenter callbacks would have no view.
        DaggerLoadingComponent.builder()
            .activityComponent(activityComponent)
            .loadingModule(LoadingModule())
            .build().inject(this)
        mPresenter.mView = this
    }
    override fun onBackPressedSupport() {
        super.onBackPressedSupport()
        // After the base back handling, finish closes this screen.
        finish()
    }

    override fun displayLoginOrNot() {
        // All three are hidden first, so exactly one state is shown. When logged in, the logout
        // button and the realtouch section appear; otherwise only the login button appears. This
        // runs at creation and again when the presenter reports a login change.
        btn_inforamtionactivity_login.setVisibility(View.GONE)
        btn_inforamtionactivity_logout.setVisibility(View.GONE)
        ll_inforamtionactivity_realtouch.setVisibility(View.GONE)

        if(CweddingSharePreference.isLogin(BaseApplication.getContext())){
            btn_inforamtionactivity_logout.setVisibility(View.VISIBLE)
            ll_inforamtionactivity_realtouch.setVisibility(View.VISIBLE)
        } else btn_inforamtionactivity_login.setVisibility(View.VISIBLE)
    }
    override fun dismissLoginDialogFragment() {
        // dialog is asserted non-null, so this expects the login dialog to have been created;
        // dismiss is called only while it is showing.
        val isDlgShowing = dialogFragment.dialog!!.isShowing
        if (isDlgShowing){
            dialogFragment.dismiss()
        }

    }

    override fun backToSearchActivity() {
        // Hands EditPlanMainActivity's class to the base helper that finishes earlier activities.
        finishAllPreviousActivity(EditPlanMainActivity::class.java)


    }

    /**
     * 依我的 AppInfo 筆數：無則回 Splash，一筆直接載入，多筆顯示選擇對話框
     */
    override fun showAppinfoDialogFragment() {
        // The read runs on the main thread through initialAllowMainThread, and the result is cast
        // to ArrayList.
        val appInfos=  CweddingDataBaseHelper.getInstance().initialAllowMainThread(BaseApplication.getContext()!!).getAppInfoDao().getAppInfoIsMine() as ArrayList<AppInfo>
        if (appInfos.size==0){
            val intent = Intent(this, SplashActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
        } else if (appInfos.size==1){
            CweddingSharePreference.setCurrentApplicationID(this, appInfos[0].applicationID)
            val intent = Intent(this, LoadingActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("applciationID", appInfos[0])
            startActivity(intent)
            finish()
        } else {
            // The first entry's id is stored as current before the choice dialog appears.
            CweddingSharePreference.setCurrentApplicationID(this, appInfos[0].applicationID)
            val appInfoDialogFragment= AppInfoDialogFragment()
            appInfoDialogFragment.showOnce(supportFragmentManager,"appInfoDialogFragment")
        }
    }

//--------------------------------------------------------------//
    fun loginFacebook(){
        // Logging out of Facebook first makes each tap start a new login instead of reusing the
        // earlier session.
        LoginManager.getInstance().logOut()
        // 建立facebook callback manager
        mCallbackManager= CallbackManager.Factory.create()


        // The callback is registered on the new manager before login starts, because the result
        // arrives later through onActivityResult.
        LoginManager.getInstance().registerCallback(mCallbackManager, object :
            FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult?) {
                var accessToken = loginResult!!.accessToken.token
                Log.e("accessToken", accessToken!!)

                // A Graph "me" request fetches the fields set below; email and name become "" when
                // missing, and the presenter gets the path resource, the login result, the token,
                // the name and the email.
                val request = GraphRequest.newMeRequest(loginResult.accessToken) { jsonObject, response ->
                    Log.v("json", jsonObject.toString())
                    val email =jsonObject.optString("email", "")
                    val name = jsonObject.optString("name", "")
                    mPresenter.loginFacebook(getString(R.string.facebook_path),loginResult,loginResult!!.accessToken.token,name,email)

                    // Marks this activity's result as OK once the profile has been passed on.
                    setResult(Activity.RESULT_OK)
                }

                // The fields requested from the Graph API for the current user.
                val parameters = Bundle()
                parameters.putString("fields", "id,name,email,gender,birthday")
                request.setParameters(parameters)
                request.executeAsync()
            }

            override fun onCancel() {
                // Cancellation only sets the activity result, and errors are ignored.
                setResult(Activity.RESULT_CANCELED)
            }

            override fun onError(e: FacebookException) {
            }
        })

        // Opens the Facebook login flow with read permissions; the outcome reaches the callback
        // registered above.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile,email"))
    }

    private fun loginGoogle(){
        // A server auth code and an id token are both requested for the same web client id, plus
        // email; getGoogleAccessToken needs the server auth code.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestServerAuthCode(getString(R.string.google_web_client_id)) // 獎得請求Token
            .requestIdToken(getString(R.string.google_web_client_id))
            .requestEmail()
            .build()
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso)
        val signInIntent = mGoogleSignInClient!!.getSignInIntent()

        // The sign-in result comes back to onActivityResult under REQUEST_CODE_GOOGLE.
        startActivityForResult(signInIntent, REQUEST_CODE_GOOGLE)
    }

    fun  loginLine(){
        // Builds the LINE login intent from the channel id resource, with only the PROFILE scope
        // requested.
        val loginIntent =
            LineLoginApi.getLoginIntent(
                this,
                getString(R.string.line_chanelid),
                LineAuthenticationParams.Builder()
                    .scopes(Arrays.asList(Scope.PROFILE))
                    .build())
        startActivityForResult(loginIntent, REQUEST_CODE_LINE)
    }

    /**
     * Performs an OAuth 2.0 authorization-code exchange by posting form fields to the token URL
     * resource; a new OkHttpClient is made on each call.
     */
    private fun getGoogleAccessToken(account: GoogleSignInAccount) {
        val client = OkHttpClient()
        val body = FormBody.Builder()
            .add("grant_type", "authorization_code")
            .add("client_id", getString(R.string.google_web_client_id))
            .add("client_secret", getString(R.string.google_client_secret))
            .add("redirect_uri", "")
            .add("code", account.serverAuthCode!!)
            .build()

        val request = Request.Builder()
            .url(getString(R.string.google_token_url))
            .post(body)
            .build()

        // OkHttp runs these callbacks off the main thread, so the presenter call is posted back
        // with runOnUiThread.
        client.newCall(request)
            .enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    toastFailure(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    try {

                        // The body is read once as a string; JSONObject throws JSONException when
                        // it is not JSON, and that is caught below without a login.
                        val jsonData: String = response.body!!.string()
                        val jsonObject = JSONObject(jsonData)
                        runOnUiThread {
                            try {
                                // getString throws when "access_token" is missing, as in an error
                                // reply, and the inner catch keeps that from crashing the UI
                                // thread.
                                mPresenter.loginGoogle(account,jsonObject.getString("access_token") )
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
    companion object {
        /**
         * These codes let onActivityResult tell Google results from LINE results, so they must
         * stay distinct.
         */
        private const val REQUEST_CODE_GOOGLE = 9001
        private const val REQUEST_CODE_LINE = 9002
    }


}
