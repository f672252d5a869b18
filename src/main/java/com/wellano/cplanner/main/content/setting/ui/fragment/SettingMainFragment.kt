/*
 * Builds the settings screen: it styles four shortcut tiles and a list of text entries, shows
 * either the login controls or the logged-in panel, and sends every click through one onClick that
 * branches on view id. Login starts from LoginDialogFragment, whose callbacks call the presenter
 * or SocialLogin. Google and Line results come back through onActivityResult. The presenter
 * answers through the SettingMainView methods loginSuccess, dismissLoginDialogFragment and
 * displayLoginOrNot. Both successful login and the refresh tile clear the stored application ID,
 * restart LoadingActivity with the old ID and finish the host activity.
 */
package com.wellano.cplanner.main.content.setting.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.wellano.apilibrary.cwedding.database.CweddingDataBaseHelper
import com.wellano.apilibrary.cwedding.entity.AppInfo
import com.wellano.baselibrary.common.BaseApplication
import com.wellano.baselibrary.ext.onClick
import com.wellano.baselibrary.ext.setMarginBottomBydp
import com.wellano.baselibrary.ext.setMarginBydp
import com.wellano.baselibrary.ext.setMarginLeftBydp
import com.wellano.baselibrary.ext.setMarginRightBydp
import com.wellano.baselibrary.ext.setMarginTopBydp
import com.wellano.baselibrary.ext.setPressedImage
import com.wellano.baselibrary.ext.setPressedTextColor
import com.wellano.baselibrary.ext.setTextColor
import com.wellano.baselibrary.ext.setTextSize
import com.wellano.baselibrary.ext.setViewSizeByRatioWW
import com.wellano.baselibrary.ui.dialogFragment.MessageDialogFragment
import com.wellano.cplanner.data.sharepreference.CweddingSharePreference
import com.wellano.cplanner.ext.logOut
import com.wellano.cplanner.injection.component.DaggerFragmentComponent
import com.wellano.cplanner.injection.module.FragmentModule
import com.wellano.cplanner.main.begin.ui.activity.LoadingActivity
import com.wellano.cplanner.main.begin.ui.dialogfragment.AppInfoDialogFragment
import com.wellano.cplanner.main.begin.ui.dialogfragment.LoginDialogFragment
import com.wellano.cplanner.main.content.setting.presenter.SettingMainPresenter
import com.wellano.cplanner.main.content.setting.ui.SocialLogin
import com.wellano.cplanner.main.content.setting.view.SettingMainView
import com.wellano.cplanner.main.member.ui.activity.ChangePasswordActivity
import com.wellano.cplanner.main.member.ui.activity.ContactAcitivity
import com.wellano.cplanner.main.member.ui.activity.ForgetPasswordAcitivity
import com.wellano.cplanner.main.member.ui.activity.MemberProfileActivity
import com.wellano.cplanner.main.member.ui.activity.RegisterAcitivity
import com.wellano.tools.fragmentation.BaseMVPFragment

import kotlinx.android.synthetic.main.fragment_setting_main.view.*
import org.jetbrains.anko.support.v4.startActivity
import pro.wellano.cplanner.R

class SettingMainFragment : BaseMVPFragment<SettingMainPresenter>(), SettingMainView, View.OnClickListener
{
    // Both dialogs are kept as fields, so dismissLoginDialogFragment acts on the same instance
    // that onClick showed.
    var loginDialogFragment = LoginDialogFragment()
    var logouHintDialogFragment = MessageDialogFragment()
    // Built when the fragment is constructed, so Facebook, Google and Line requests and the later
    // onActivityResult all use one SocialLogin.
    val socialLogin = SocialLogin(this)

    companion object
    {
        @JvmStatic
        fun newInstance(): SettingMainFragment {
            return SettingMainFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_setting_main, container, false)
    }

    // Every step here reaches views through requireView, so none may run before the view exists.
    // initialView styles the views and sets listeners, and the two later calls only set
    // visibility.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialView()
        checkChangeActivity()
        displayLoginOrNot()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Google and Line sign-in results arrive here. The presenter's handlers are passed as
        // method references for SocialLogin to call.
        socialLogin.onActivityResult(requestCode, resultCode, data, mPresenter::loginGoogle, mPresenter::loginLine)
    }

    fun initialView()
    {
        requireView().ll_settingmain_fragment.setMarginTopBydp(40)
        requireView().ll_settingmain_fragment.setMarginLeftBydp(20)
        requireView().ll_settingmain_fragment.setMarginRightBydp(20)

        // The click listener is set on the whole tile container. onClick therefore matches the ll_
        // ids, not the icon or label ids. The same pattern is repeated for the refresh, web and
        // fans tiles.
        requireView().ll_settingmain_fragment_change.setOnClickListener(this)
        with(requireView().iv_settingmain_fragment_change){
            setViewSizeByRatioWW(0.2F,0.2F)
            setPressedImage(R.mipmap.rating_2_l,R.mipmap.rating_2_2)
        }
        with(requireView().tv_settingmain_fragment_change){
            setTextSize(14)
            setPressedTextColor("#666666", "#92d4cc")
        }
        requireView().ll_settingmain_fragment_refresh.setOnClickListener(this)
        with(requireView().iv_settingmain_fragment_refresh){
            setViewSizeByRatioWW(0.2F,0.2F)
            setPressedImage(R.mipmap.reload_1_lg,R.mipmap.reload_2_l)
        }
        with(requireView().tv_settingmain_fragment_refresh){
            setTextSize(14)
            setPressedTextColor("#666666", "#92d4cc")
        }
        requireView().ll_settingmain_fragment_web.setOnClickListener(this)
        with(requireView().iv_settingmain_fragment_web){
            setViewSizeByRatioWW(0.2F,0.2F)
            setPressedImage(R.mipmap.cwedding_1_g,R.mipmap.cwedding_2_l)
        }
        with(requireView().tv_settingmain_fragment_web){
            setTextSize(14)
            setPressedTextColor("#666666", "#92d4cc")
        }
        requireView().ll_settingmain_fragment_fans.setOnClickListener(this)
        with(requireView().iv_settingmain_fragment_fans){
            setViewSizeByRatioWW(0.2F,0.2F)
            setPressedImage(R.mipmap.cweddingfb_1_g,R.mipmap.cweddingfb_2_l)
        }
        with(requireView().tv_settingmain_fragment_fans){
            setTextSize(14)
            setPressedTextColor("#666666", "#92d4cc")
        }
        requireView().btn_settingmain_fragment_login.setMarginBydp(5)
        requireView().btn_settingmain_fragment_login.setMarginTopBydp(50)
        requireView().btn_settingmain_fragment_login.setOnClickListener(this)
        // The same colour resource is given for both arguments, so the login text colour does not
        // change on press.
        requireView().btn_settingmain_fragment_login.setTextColor(R.color.logindialogfragment_login_text,R.color.logindialogfragment_login_text)
        requireView().sv_settingmain_fragment_logining.setMarginTopBydp(40)
        requireView().tv_settingmain_fragment_realtouch.setTextSize(15)
        requireView().tv_settingmain_fragment_realtouch.setMarginBottomBydp(5)

        // Profile and change-password entries are formatted like the link entries below them, and
        // setTextFormat also makes them clickable.
        setTextFormat(requireView().tv_settingmain_fragment_profile)
        setTextFormat(requireView().tv_settingmain_fragment_edpwd)

        requireView().tv_settingmain_fragment_links.setTextSize(15)
        requireView().tv_settingmain_fragment_links.setMarginBottomBydp(5)

        setTextFormat(requireView().tv_settingmain_fragment_contact)
        setTextFormat(requireView().tv_settingmain_fragment_website)
        setTextFormat(requireView().tv_settingmain_fragment_fb)
        setTextFormat(requireView().tv_settingmain_fragment_rating)

        requireView().btn_settingmain_fragment_logout.setMarginBydp(5)
        requireView().btn_settingmain_fragment_logout.setMarginTopBydp(50)
        requireView().btn_settingmain_fragment_logout.setMarginBottomBydp(50)
        requireView().btn_settingmain_fragment_logout.setOnClickListener(this)
    }

    // Applies the shared list-row style: size 17, 5 dp above and below, and a grey text colour
    // that turns darker while pressed. It also registers this fragment as the click handler, so
    // these rows reach onClick by id.
    fun setTextFormat(textView:TextView)
    {
        textView.setTextSize(17)
        textView.setMarginTopBydp(5)
        textView.setMarginBottomBydp(5)
        textView.setPressedTextColor("#666666", "#333333")
        textView.onClick(this)
    }
    override fun injectComponent()
    {
        // Injection fills mPresenter, and the next line gives it this view. Both must be done
        // before any click or activity result uses mPresenter.
        DaggerFragmentComponent.builder().activityComponent(mactivityComponent)
                .fragmentModule(FragmentModule()).build().inject(this)
        mPresenter.mView = this
        // The returned context is not used. The call only throws IllegalStateException if the
        // fragment is not attached at this point.
        requireContext()
    }

    override fun onClick(v: View)
    {
        // Any id not listed falls to the empty else branch and does nothing.
        when(v.id)
        {
            R.id.btn_settingmain_fragment_login ->
            {
                // The callbacks go in order: submit credentials, forgot password, register,
                // Facebook, Google, Line. The forgot-password and register callbacks dismiss the
                // dialog before opening their activity. Facebook returns its result to the lambda
                // directly, while Google and Line results come back through onActivityResult.
                loginDialogFragment.showOnce(fragmentManager!!,"login",
                        {account, conturyCode, password -> mPresenter.login(account,conturyCode,password)},
                        {
                            dismissLoginDialogFragment()
                            startActivity<ForgetPasswordAcitivity>()
                        },
                        {
                            dismissLoginDialogFragment()
                            startActivity<RegisterAcitivity>()
                        },
                        {
                            socialLogin.facebook { result, token, name, email -> mPresenter.loginFacebook(getString(R.string.facebook_path), result, token, name, email) }
                        },
                        {
                            socialLogin.google()
                        },{
                            socialLogin.line()
                })
            }
            R.id.btn_settingmain_fragment_logout ->
            {
                logouHintDialogFragment.cancelTxt = getString(R.string.messagecheck_dialogfragment_sure)
                logouHintDialogFragment.sureTxt = getString(R.string.messagecheck_dialogfragment_cancel)
                // The first lambda logs out using the host activity. The second is empty, so the
                // other choice only closes the dialog.
                logouHintDialogFragment.show(fragmentManager!!,"logout",
                        getString(R.string.informationactivity_loginout_title),
                        getString(R.string.informationactivity_loginout_content),
                        {
                            logOut(activity!!)
                        },
                        {
                        })
            }
            R.id.tv_settingmain_fragment_website ->
            {
                // The URL comes from a string resource. The web tile opens the same address, and
                // the fan-page entry and fans tile both use web_cwedding_fb.
                startActivity(Intent("android.intent.action.VIEW",
                        Uri.parse(getString(R.string.web_cwedding))))
            }
            R.id.tv_settingmain_fragment_fb ->
            {
                startActivity(Intent("android.intent.action.VIEW",
                        Uri.parse(getString(R.string.web_cwedding_fb))))
            }
            R.id.tv_settingmain_fragment_rating ->
            {
                startActivity(Intent("android.intent.action.VIEW",
                        Uri.parse(getString(R.string.web_store))))
            }
            R.id.tv_settingmain_fragment_profile ->
            {
                Intent("android.intent.action.VIEW",
                        Uri.parse(getString(R.string.web_cwedding)))
                startActivity<MemberProfileActivity>()
            }
            R.id.tv_settingmain_fragment_edpwd ->
            {
                startActivity<ChangePasswordActivity>()
            }
            R.id.ll_settingmain_fragment_refresh ->
            {
                // The stored ID must be read before it is overwritten with an empty string. The !!
                // throws if no ID is stored. LoadingActivity receives the old ID under the extra
                // key "applciationID", and the host activity is then finished.
                val applicationinfo = AppInfo()
                applicationinfo.applicationID = CweddingSharePreference.getCurrentApplicationID(BaseApplication.context)!!
                CweddingSharePreference.setCurrentApplicationID(BaseApplication.context,"")
                startActivity<LoadingActivity>("applciationID" to  applicationinfo)
                activity!!.finish()
            }
            R.id.ll_settingmain_fragment_fans ->
            {
                startActivity(Intent("android.intent.action.VIEW",
                        Uri.parse(getString(R.string.web_cwedding_fb))))
            }
            R.id.ll_settingmain_fragment_web ->
            {
                startActivity(Intent("android.intent.action.VIEW",
                        Uri.parse(getString(R.string.web_cwedding))))
            }
            R.id.ll_settingmain_fragment_change ->
            {
                // A new dialog instance is created on each click and shown with the tag
                // "appInfoDialogFragment".
                val fragment = AppInfoDialogFragment()
                fragment.showOnce(fragmentManager!!,"appInfoDialogFragment")
            }
            R.id.tv_settingmain_fragment_contact ->
            {
                startActivity<ContactAcitivity>()
            }
            else -> {
            }
        }
    }

    // With more than two own apps the switch entry replaces the website entry
    fun checkChangeActivity()
    {
        // The query runs on the main thread through initialAllowMainThread. For example, 3 own
        // apps shows the switch tile and hides the web tile, while 2 does the reverse. Both
        // branches set both views, so running this again brings the screen in line with the
        // current count.
        val appInfoDao = CweddingDataBaseHelper.getInstance().initialAllowMainThread(context!!).appInfoDao
        if (appInfoDao.getAppInfoIsMine().size>2)
        {
            requireView().ll_settingmain_fragment_change.visibility = View.VISIBLE
            requireView().ll_settingmain_fragment_web.visibility = View.GONE
        }
        else
        {
            requireView().ll_settingmain_fragment_change.visibility = View.GONE
            requireView().ll_settingmain_fragment_web.visibility = View.VISIBLE
        }
    }

    override fun dismissLoginDialogFragment()
    {
        // dialog!! throws if the login dialog has no dialog yet, for example before it has ever
        // been shown. A dialog that is not showing is left alone.
        if (loginDialogFragment.dialog!!.isShowing) loginDialogFragment.dismiss()
    }

    override fun displayLoginOrNot()
    {
        // All three views are hidden first, so exactly one state shows. Logged in shows only the
        // logged-in panel. Logged out shows the bottom section and the login button. The presenter
        // can call this again to redraw after the login state changes.
        requireView().ll_settingmain_fragment_bottom.visibility = View.GONE
        requireView().btn_settingmain_fragment_login.visibility = View.GONE
        requireView().sv_settingmain_fragment_logining.visibility = View.GONE
        if (CweddingSharePreference.isLogin(context!!))
        {
            requireView().sv_settingmain_fragment_logining.visibility = View.VISIBLE
        }
        else
        {
            requireView().ll_settingmain_fragment_bottom.visibility = View.VISIBLE
            requireView().btn_settingmain_fragment_login.visibility = View.VISIBLE
        }
    }

    // Follows the same steps as the refresh tile. The current application ID is read, the stored
    // value is cleared to an empty string, LoadingActivity is started with the old ID and the host
    // activity is finished.
    override fun loginSuccess() {
        val applicationinfo = AppInfo()
        applicationinfo.applicationID = CweddingSharePreference.getCurrentApplicationID(BaseApplication.context)!!
        CweddingSharePreference.setCurrentApplicationID(BaseApplication.context,"")
        startActivity<LoadingActivity>("applciationID" to  applicationinfo)
        activity!!.finish()
    }
}
