/*
 * Collects a check code, a new password typed twice and the answer to a picture captcha, and
 * passes them to the presenter to reset the password. A captcha is requested as soon as the screen
 * opens. The presenter answers through refreshCaptcha, which keeps the captcha so that its id can
 * be sent with the typed answer. The length and match of the new password are checked here before
 * any request is made. closeActivity ends the screen; the back arrow and the cancel button use it
 * too.
 */
package com.wellano.cplanner.main.member.ui.activity

import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.InputType
import android.util.Base64
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import com.wellano.baselibrary.ext.onClick
import com.wellano.baselibrary.ext.setPressedImage
import com.wellano.baselibrary.ext.setTextSize
import com.wellano.baselibrary.ui.activity.BaseMvpActivity
import com.wellano.baselibrary.utils.UserInterfaceTool
import com.wellano.baselibrary.widgets.HeaderBar
import com.wellano.cplanner.injection.component.DaggerLoadingComponent
import com.wellano.cplanner.injection.module.LoadingModule
import com.wellano.cplanner.main.member.ui.presenter.ResetPasswordActivityPresenter
import com.wellano.cplanner.main.member.view.ResetPasswordActivityView
import com.wellano.realtouchapilibrary.api.response.Captcha
import com.wellano.realtouchapilibrary.sharedPreferences.RealtouchSharePreference
import pro.wellano.cplanner.R

/**
 * 重設密碼：驗證碼、新密碼兩次與圖形驗證碼
 */
class ResetPasswordActivity : BaseMvpActivity<ResetPasswordActivityPresenter>(), ResetPasswordActivityView, View.OnClickListener {

    lateinit var headerBar: HeaderBar
    lateinit var et_checkcode: EditText
    lateinit var tv_checkcode_resend: TextView
    lateinit var et_new: EditText
    lateinit var et_confirm: EditText
    lateinit var iv_captcha: ImageView
    lateinit var et_captcha: EditText
    lateinit var tv_captcha_resend: TextView
    lateinit var btn_cancel: Button
    lateinit var btn_save: Button
    /**
     * The latest captcha received. Its id goes with the user's answer on save, so fetching a new
     * image replaces the captcha that will be checked.
     */
    var captcha: Captcha? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        // Asks for the first captcha at once, so the image is ready before the user reaches that
        // field.
        mPresenter.getCaptcha()
    }

    private fun initView() {
        val body = LinearLayout(this)
        body.orientation = LinearLayout.VERTICAL
        val padding = UserInterfaceTool().getPixelFromDpByDevice(this, 15)
        body.setPadding(padding, padding, padding, padding)
        headerBar = HeaderBar(this)
        headerBar.getIvLeft().visibility = View.VISIBLE
        headerBar.getIvLeft().setPressedImage(R.mipmap.back_2_r, R.mipmap.back_2_r)
        headerBar.getIvLeft().onClick(this)
        headerBar.getTvTitle().visibility = View.VISIBLE
        headerBar.getTvTitle().text = "重設密碼"
        et_checkcode = addEdit(body, "驗證碼", InputType.TYPE_CLASS_TEXT)
        tv_checkcode_resend = addText(body, getString(R.string.registerverifydialogfragment_str_checkcode_resend))
        // The password variation masks the text; both password fields use it.
        et_new = addEdit(body, "新密碼", InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        et_confirm = addEdit(body, "確認新密碼", InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        iv_captcha = ImageView(this)
        // The captcha box is 70% of the screen width wide and 12.5% of it high, for example 700 by
        // 125 px on a 1000 px wide screen.
        body.addView(iv_captcha, LinearLayout.LayoutParams(UserInterfaceTool().getScreenWidthByRatio(this, 0.7f), UserInterfaceTool().getScreenWidthByRatio(this, 0.125f)))
        et_captcha = addEdit(body, "圖形驗證碼", InputType.TYPE_CLASS_TEXT)
        tv_captcha_resend = addText(body, "換一張")
        btn_cancel = Button(this)
        btn_cancel.text = getString(R.string.dialogfragment_cancel)
        body.addView(btn_cancel)
        btn_save = Button(this)
        btn_save.text = getString(R.string.dialogfragment_sure)
        body.addView(btn_save)
        // One listener serves all four controls, and onClick tells them apart by identity.
        for (v in listOf(tv_checkcode_resend, tv_captcha_resend, btn_cancel, btn_save)) v.setOnClickListener(this)
        val scroll = ScrollView(this)
        scroll.addView(body)
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.addView(headerBar)
        root.addView(scroll)
        setContentView(root)
    }

    /**
     * The input type is set for each field, so the password fields mask their text and the code
     * fields do not.
     */
    private fun addEdit(parent: LinearLayout, hint: String, type: Int): EditText {
        val editText = EditText(this)
        editText.hint = hint
        editText.inputType = type
        editText.setTextSize(16)
        parent.addView(editText)
        return editText
    }

    private fun addText(parent: LinearLayout, text: String): TextView {
        val textView = TextView(this)
        textView.text = text
        textView.setTextSize(12)
        parent.addView(textView)
        return textView
    }

    override fun onClick(v: View) {
        when (v) {
            // The back arrow and the cancel button both end the screen without sending anything.
            headerBar.getIvLeft(), btn_cancel -> closeActivity()
            tv_checkcode_resend -> mPresenter.reSendVerify()
            // Fetches a new captcha, which replaces the stored one in refreshCaptcha.
            tv_captcha_resend -> mPresenter.getCaptcha()
            btn_save -> {
                val newPassword = et_new.text.toString().trim()
                // Passwords are checked after trimming: "abc12" (5 characters) is rejected here,
                // while "abc123" goes on to the match check.
                if (newPassword.length < 6) {
                    Toast.makeText(this, R.string.changepasswordactivity_str_remak, Toast.LENGTH_SHORT).show()
                    return
                }
                // The confirmation is trimmed the same way, so "abc123 " matches "abc123".
                if (newPassword != et_confirm.text.toString().trim()) {
                    Toast.makeText(this, R.string.changepasswordactivity_str_confirm_diff, Toast.LENGTH_SHORT).show()
                    return
                }
                // Sends the session id stored for an unverified login, the check code, the new
                // password, and the captcha id with its answer; an empty id is sent if no captcha
                // has arrived yet.
                mPresenter.restPassword(RealtouchSharePreference.getSessionIDUnVerified(this), et_checkcode.text.toString().trim(),
                        newPassword, captcha?.captchaID ?: "", et_captcha.text.toString().trim())
            }
        }
    }

    override fun injectComponent() {
        DaggerLoadingComponent.builder().activityComponent(activityComponent).loadingModule(LoadingModule()).build().inject(this)
        mPresenter.mView = this
    }

    override fun closeActivity() {
        finish()
    }

    override fun refreshCaptcha(captcha: Captcha) {
        // The captcha is stored first, so the id sent on save matches the image shown now.
        this.captcha = captcha
        // The captcha image arrives as Base64 and is decoded into a bitmap for display.
        val bytes = Base64.decode(captcha.data, Base64.DEFAULT)
        iv_captcha.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
    }

    override fun freshResnedVerify() {
        // Switches the resend link to its "sent" text when this callback is invoked.
        tv_checkcode_resend.text = getString(R.string.registerverifydialogfragment_str_checkcode_sended)
    }
}
