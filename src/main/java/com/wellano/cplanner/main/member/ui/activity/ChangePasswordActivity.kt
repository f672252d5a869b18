/*
 * Shows a password-change form whose save request is gated by a captcha. onCreate sets up the
 * layout and immediately asks the presenter for a captcha, which arrives through refreshCaptcha
 * and is both shown and kept for the save. Text watchers give live hints on length and on whether
 * the two new entries match. Save repeats those checks before passing the session ID, old and new
 * passwords, captcha ID and typed code to the presenter. Every close path (header icon, cancel,
 * back) also clears the unverified session ID in RealtouchSharePreference.
 */
package com.wellano.cplanner.main.member.ui.activity

import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.view.View
import android.widget.Toast
import com.wellano.baselibrary.common.BaseApplication
import com.wellano.baselibrary.ext.onClick
import com.wellano.baselibrary.ext.setMargin
import com.wellano.baselibrary.ext.setMarginTopBydp
import com.wellano.baselibrary.ext.setMarginTopRatioH
import com.wellano.baselibrary.ext.setPressedImage
import com.wellano.baselibrary.ext.setTextSize
import com.wellano.baselibrary.ext.setViewSizeByRatioWH
import com.wellano.baselibrary.ext.setViewSizeByRatioWW
import com.wellano.baselibrary.ui.activity.BaseMvpActivity
import com.wellano.baselibrary.utils.UserInterfaceTool
import com.wellano.cplanner.data.sharepreference.CweddingSharePreference
import com.wellano.cplanner.injection.component.DaggerLoadingComponent
import com.wellano.cplanner.injection.module.LoadingModule
import com.wellano.cplanner.main.member.ui.presenter.ChangePasswordActivityPresenter
import com.wellano.cplanner.main.member.view.ChangePasswordActivityView
import com.wellano.realtouchapilibrary.api.response.Captcha
import com.wellano.realtouchapilibrary.sharedPreferences.RealtouchSharePreference
import kotlinx.android.synthetic.main.activity_changepassword.*
import pro.wellano.cplanner.R

/**
 * 修改密码Activity
 */
class ChangePasswordActivity : BaseMvpActivity<ChangePasswordActivityPresenter>(), ChangePasswordActivityView, View.OnClickListener {
    /**
     * Set only by refreshCaptcha. Saving before the first captcha arrives requests one
     * and sends nothing.
     */
    lateinit var captcha: Captcha


    /**
     * setContentView must come before initView, because the synthetic view properties used there
     * resolve against this layout; the captcha is requested right away so it is usually present by
     * the time the user saves.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_changepassword)
        initView()
        mPresenter.getCaptcha()
    }

    /**
     * Routes the header icon, resend text and both buttons to this activity's onClick, and applies
     * text sizes and spacing to each field.
     */
    private fun initView() {
        hb_changepasswordactivity.getIvRight().onClick(this)
        hb_changepasswordactivity.getIvRight().setPressedImage(R.mipmap.close_2_r, R.mipmap.close_2_r)

        //界面缩进
        var margin = UserInterfaceTool().getPixelFromDpByDevice(BaseApplication.context, 15)
        // The same 15 dp, converted to device pixels, is used as both the outer margin and the
        // inner padding of the form body.
        ll_changepassword_body.setMargin(margin, margin, margin, margin)
        ll_changepassword_body.setPadding(margin, margin, margin, margin)

        // 原密码
        tv_changepassword_orignal.setTextSize(14)
        tv_changepassword_orignal.setMarginTopBydp(20)

        et_changepassword_orignal.setTextSize(16)
        rl_changepassword_orignal.setMarginTopBydp(5)

        // 新密码
        tv_changepassword_new.setTextSize(14)
        tv_changepassword_new.setMarginTopBydp(20)

        et_changepassword_new.setTextSize(16)
        rl_changepassword_new.setMarginTopBydp(5)
        // Checks only length, not whether the fields match: "abc12" (5 chars) shows the count
        // hint, and "abc123" hides it.
        et_changepassword_new.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().length < 6)
                    tv_changepassword_confirm_countfailed.visibility = View.VISIBLE
                else
                    tv_changepassword_confirm_countfailed.visibility = View.GONE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        tv_changepassword_confirm_countfailed.setTextSize(12)
        tv_changepassword_confirm_countfailed.setMarginTopBydp(15)


        // 确认密码
        tv_changepassword_confirm.setTextSize(14)
        tv_changepassword_confirm.setMarginTopBydp(20)

        et_changepassword_confirm.setTextSize(16)
        rl_changepassword_confirm.setMarginTopBydp(5)
        et_changepassword_confirm.addTextChangedListener(object : TextWatcher {
            // Length is checked first and the match second, so a short entry always shows the
            // length message. Because this runs only when the confirm field changes, the mismatch
            // message reflects the new field as it was at that moment.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().length < 6) {
                    tv_changepassword_confirm_failed.setText(R.string.changepasswordactivity_str_remak)
                    tv_changepassword_confirm_failed.visibility = View.VISIBLE
                } else {
                    tv_changepassword_confirm_failed.visibility = View.GONE
                    if (et_changepassword_new.text.toString() == et_changepassword_confirm.text.toString()) {
                        tv_changepassword_confirm_failed.visibility = View.GONE
                    } else {
                        tv_changepassword_confirm_failed.setText(R.string.changepasswordactivity_str_confirm_diff)
                        tv_changepassword_confirm_failed.visibility = View.VISIBLE
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        tv_changepassword_confirm_failed.setTextSize(12)
        tv_changepassword_confirm_failed.setMarginTopBydp(15)

        //验证码
        iv_changepasswordactivity_capctha.setViewSizeByRatioWW(1.0f/8f,1.0f/8f)
        iv_changepasswordactivity_capctha.setViewSizeByRatioWH(0.7f,0.07f)
        et_changepasswordactivity_capctha.setTextSize(16)
        et_changepasswordactivity_capctha.setMarginTopRatioH(0.015f)

        tv_changepasswordactivity_resend.setTextSize(12)
        // Lets the user replace an unreadable captcha; the reply goes through refreshCaptcha,
        // which overwrites the stored captcha.
        tv_changepasswordactivity_resend.setOnClickListener(this)
        tv_changepasswordactivity_resend.setMarginTopBydp(5)

        // 取消按钮
        btn_changepassword_cancel.setOnClickListener(this)
        btn_changepassword_cancel.setTextSize(16)
        btn_changepassword_cancel.setMarginTopBydp(10)


        // 保存修改
        btn_changepassword_save.setOnClickListener(this)
        btn_changepassword_save.setTextSize(16)
        btn_changepassword_save.setMarginTopBydp(10)

    }

    /**
     * Dispatches on view id; the header icon is registered in initView, but its id here is the
     * shared header-bar id rather than one from this layout.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_headerbar_right -> closeActivity()
            R.id.btn_changepassword_cancel -> this@ChangePasswordActivity.closeActivity()
            R.id.btn_changepassword_save -> {
                // Save expects at least six characters in every field, like the watchers above, and
                // nothing is sent otherwise.
                if (et_changepassword_orignal.text.toString().length < 6 || et_changepassword_new.text.toString().length < 6
                        || et_changepassword_confirm.text.toString().length < 6) {
                    var toast = Toast.makeText(this, R.string.changepasswordactivity_str_remak, Toast.LENGTH_SHORT)
                    toast.show()
                    return
                }
                // Mismatched new and confirm entries stop the save with a toast, even if the live
                // hint was hidden earlier.
                if (et_changepassword_new.text.toString() != et_changepassword_confirm.text.toString()) {
                    Toast.makeText(this, R.string.changepasswordactivity_str_confirm_diff, Toast.LENGTH_SHORT).show(); return }
                if (!::captcha.isInitialized) { mPresenter.getCaptcha(); return }
                // The `!!` throws if no session ID is stored. The stored captcha's ID is sent
                // together with the code the user typed, so that code must belong to the most
                // recently received captcha.
                mPresenter.changePassword(CweddingSharePreference.getSessionID(BaseApplication.context)!!, et_changepassword_orignal.text.toString(), et_changepassword_new.text.toString(),captcha.captchaID,et_changepasswordactivity_capctha.text.toString())
            }
            R.id.tv_changepasswordactivity_resend->{
                mPresenter.getCaptcha()
            }

        }
    }


    /**
     * Builds the Dagger component and injects the presenter. mView is then set by hand so
     * presenter callbacks such as refreshCaptcha reach this activity, so injection must happen
     * before any presenter call.
     */
    override fun injectComponent() {
        DaggerLoadingComponent.builder()
                .activityComponent(activityComponent)
                .loadingModule(LoadingModule())
                .build()
                .inject(this)
        mPresenter.mView = this
    }

    /**
     * Storing the captcha first lets save proceed afterwards. captcha.data is treated as Base64
     * text, decoded to bytes and then to a bitmap.
     */
    override fun refreshCaptcha(captcha: Captcha) {
        this.captcha = captcha
        // If the bytes are not a decodable image, decodeByteArray returns null and the view shows
        // nothing.
        var imageByte = Base64.decode(captcha.data, Base64.DEFAULT)
        var capchaBitmap = BitmapFactory.decodeByteArray(imageByte, 0, imageByte.size)
        iv_changepasswordactivity_capctha.setImageBitmap(capchaBitmap)
    }

    /**
     * Writes an empty string over the unverified session ID before finishing, so leaving this
     * screen does not keep that value.
     */
    override fun closeActivity() {
        RealtouchSharePreference.setSessionIDUnVerified(BaseApplication.context,"")
        this@ChangePasswordActivity.finish()
    }

    /**
     * The default back handling finishes the activity first, and then the same clearing as
     * closeActivity follows, so back and the close buttons leave the same stored state.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        RealtouchSharePreference.setSessionIDUnVerified(BaseApplication.context,"")
    }

}
