/*
 * Runs the sign-up screen: the user enters an account (digits for a phone number, otherwise an
 * e-mail), a password typed twice, and accepts the privacy terms, and the send button checks these
 * before handing off to the presenter. Text watchers keep the country-code row and the
 * password-mismatch hint in step with what is typed. Agreement is only granted through the privacy
 * screen's result, which sets isAgree. When the presenter calls showRegisterVerify, a dialog
 * collects the verification code and finishes the request on either the phone path or the e-mail
 * path.
 */
package com.wellano.cplanner.main.member.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import com.wellano.baselibrary.common.BaseApplication
import com.wellano.baselibrary.ext.onClick
import com.wellano.baselibrary.ext.setMargin
import com.wellano.baselibrary.ext.setMarginTopBydp
import com.wellano.baselibrary.ext.setPressedImage
import com.wellano.baselibrary.ext.setTextSize
import com.wellano.baselibrary.ext.setViewSizeByRatioHH
import com.wellano.baselibrary.ui.activity.BaseMvpActivity
import com.wellano.baselibrary.utils.ModularFunctionUtils
import com.wellano.baselibrary.utils.UserInterfaceTool
import com.wellano.cplanner.injection.component.DaggerLoadingComponent
import com.wellano.cplanner.injection.module.LoadingModule
import com.wellano.cplanner.main.begin.ui.activity.PrivacyAcitivity
import com.wellano.cplanner.main.begin.ui.dialogfragment.ListScrollDialogFragment
import com.wellano.cplanner.main.member.ui.dialogfragment.RegisterVerifyDialogFragment
import com.wellano.cplanner.main.member.ui.presenter.RegisterActivityPresenter
import com.wellano.cplanner.main.member.view.RegisterAcitivityView
import com.wellano.realtouchapilibrary.api.response.Captcha
import com.wellano.realtouchapilibrary.sharedPreferences.RealtouchSharePreference
import kotlinx.android.synthetic.main.activity_register.*
import pro.wellano.cplanner.R

/**
 * Besides handling clicks, it receives the presenter's callbacks showRegisterVerify,
 * refreshCaptcha and regsterSuccess once injectComponent has set itself as the presenter's view.
 */
class RegisterAcitivity : BaseMvpActivity<RegisterActivityPresenter>(), RegisterAcitivityView, View.OnClickListener {
    companion object {
        /**
         * Matched in onActivityResult so that only the privacy screen's result can change the
         * agreement state.
         */
        const val REQUESTCODE_AGREE = 1000
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)
        initView()
        // Fills the country arrays that the country-code picker in onClick reads; they are
        // lateinit, so opening the picker before this runs would throw.
        createCountruArray()
    }

    private fun initView() {
        // The back icon reports its clicks to this activity's onClick.
        hb_registeractivity.getIvLeft().onClick(this)
        hb_registeractivity.getIvLeft().setPressedImage(R.mipmap.back_2_r, R.mipmap.back_2_r)
        val marginDefault = UserInterfaceTool().getPixelFromDpByDevice(BaseApplication.context, 10)
        val marginBody = UserInterfaceTool().getPixelFromDpByDevice(BaseApplication.context, 15)
        ll_registeractivity_body.setMargin(marginBody, marginBody, marginBody, marginBody)
        ll_registeractivity_body.setPadding(marginBody, marginBody, marginBody, marginBody)
        tv_registeractivity_account.setTextSize(14)
        tv_registeractivity_account.setMarginTopBydp(20)
        ll_registeractivity_account.setMarginTopBydp(5)
        tv_registeractivity_countrycode.setTextSize(16)
        rl_registeractivity_countrycode.setOnClickListener(this)
        et_registeractivity_account.setTextSize(16)
        et_registeractivity_account.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (ModularFunctionUtils.isNumeric(s.toString().trim())) {
                    rl_registeractivity_countrycode.visibility = View.VISIBLE
                } else rl_registeractivity_countrycode.visibility = View.GONE
                // Whitespace-only or empty input is trimmed to "", and this hides the row whatever
                // isNumeric returns for an empty string.
                if (s.toString().trim() == "") {
                    rl_registeractivity_countrycode.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        tv_registeractivity_account_remark.setTextSize(12)
        tv_registeractivity_account_remark.setMarginTopBydp(5)
        tv_registeractivity_pwd.setTextSize(14)
        tv_registeractivity_pwd.setMarginTopBydp(20)
        et_registeractivity_pwd.setTextSize(16)
        rl_registeractivity_pwd.setMarginTopBydp(5)
        tv_registeractivity_pwd_hint.setTextSize(12)
        tv_registeractivity_pwd_hint.setMarginTopBydp(5)
        et_registeractivity_pwd.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // setText fires this watcher again. The second pass finds no spaces and stops, so
                // "ab c" becomes "abc" and the comparison below sees the cleaned text.
                if (s.toString().contains(" ")) et_registeractivity_pwd.setText(s.toString().replace(" ", ""))
                // The mismatch hint sits under the confirm field and is shown whenever the two
                // fields differ, including while the confirm field is still empty.
                if (et_registeractivity_pwd.text.toString() != et_registeractivity_pwd_confirmm.text.toString()) {
                    tv_registeractivity_pwd_confirmm_hint.visibility = View.VISIBLE
                } else tv_registeractivity_pwd_confirmm_hint.visibility = View.GONE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        tv_registeractivity_pwd_confirmm.setTextSize(14)
        tv_registeractivity_pwd_confirmm.setMarginTopBydp(20)
        et_registeractivity_pwd_confirmm.setTextSize(16)
        rl_registeractivity_pwd_confirmm.setMarginTopBydp(5)
        tv_registeractivity_pwd_confirmm_hint.setTextSize(12)
        tv_registeractivity_pwd_confirmm_hint.setMarginTopBydp(5)
        et_registeractivity_pwd_confirmm.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Mirrors the first password watcher so the hint updates whichever field is edited
                // last.
                if (s.toString().contains(" ")) et_registeractivity_pwd_confirmm.setText(s.toString().replace(" ", ""))
                if (et_registeractivity_pwd.text.toString() != et_registeractivity_pwd_confirmm.text.toString()) {
                    tv_registeractivity_pwd_confirmm_hint.visibility = View.VISIBLE
                } else tv_registeractivity_pwd_confirmm_hint.visibility = View.GONE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        ll_registeractivity_aggree.setMarginTopBydp(35)
        ll_registeractivity_aggree.setOnClickListener(this)
        iv_registeractivity_aggree.setViewSizeByRatioHH(0.07f, 0.07f)
        tv_registeractivity_aggree.setTextSize(14)
        btn_registeractivity_send.setOnClickListener(this)
        btn_registeractivity_send.setTextSize(16)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_headerbar_left -> finish()
            R.id.btn_registeractivity_send -> {
                //若送出註冊需進行資料輸入檢核
                if (!isAgree) {
                    val toast = Toast.makeText(this, R.string.registeractivity_str_aggre_failed, Toast.LENGTH_SHORT)
                    toast.show()
                    return
                } else if (!ModularFunctionUtils.isNumeric(et_registeractivity_account.text.toString().trim()) &&
                        !ModularFunctionUtils.isValidMail(et_registeractivity_account.text.toString().trim())) {
                    val toast = Toast.makeText(this, R.string.registeractivity_str_account_email_failed, Toast.LENGTH_SHORT)
                    toast.show()
                    return
                } else if (et_registeractivity_pwd.text.toString().length < 6 ||
                        (et_registeractivity_pwd.text.toString() != et_registeractivity_pwd_confirmm.text.toString())) {
                    val toast = Toast.makeText(this, R.string.registeractivity_str_pwd_remark, Toast.LENGTH_SHORT)
                    toast.show()
                    return
                }
                // The trimmed account is sent, as the checks above also used the trimmed text. A phone
                // number registers with its country code; an e-mail gets its code by mail.
                val account = et_registeractivity_account.text.toString().trim()
                // The code comes from the label text, which the picker fills with values such as
                // "+886".
                if (ModularFunctionUtils.isNumeric(account)) mPresenter.register(account, tv_registeractivity_countrycode.text.toString(), et_registeractivity_pwd.text.toString().trim())
                else mPresenter.getCode(account)
            }
            R.id.rl_registeractivity_countrycode -> {
                // The picker shows countryNameAndCode labels and returns the matching countryCode
                // entry. The index is ignored and only the code is written into the label.
                listScrollDialogFragment.showOnce(supportFragmentManager, "register", getString(R.string.registeractivity_str_countrycode_hint), countryNameAndCode, countryCode, resultMeathod = { index, code ->
                    tv_registeractivity_countrycode.setText(code)
                })
            }

            // Tapping while not agreed opens the privacy screen for a result. Tapping while agreed
            // clears the tick at once, without leaving this screen.
            R.id.ll_registeractivity_aggree -> if (!isAgree) startActivityForResult(Intent(this, PrivacyAcitivity::class.java), REQUESTCODE_AGREE)
            else {
                iv_registeractivity_aggree.setImageResource(R.mipmap.selectbox)
                isAgree = false
            }
        }
    }


    /**
     * Becomes true only through a RESULT_OK from the privacy screen.
     */
    var isAgree = false;

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUESTCODE_AGREE) {
            if (resultCode == RESULT_OK) {
                isAgree = true
                iv_registeractivity_aggree.setImageResource(R.mipmap.selectboxcheck_1_g)
            } else {
                iv_registeractivity_aggree.setImageResource(R.mipmap.selectbox)
                isAgree = false
            }
        }
    }

    override fun injectComponent() {
        DaggerLoadingComponent.builder().activityComponent(activityComponent).loadingModule(LoadingModule()).build().inject(this)
        // Without this link, the presenter's callbacks such as showRegisterVerify would have no
        // view to reach.
        mPresenter.mView = this
    }

    /**
     * One dialog instance is kept for the whole activity, so refreshCaptcha can update the same
     * dialog that showRegisterVerify opened.
     */
    var diaolg = RegisterVerifyDialogFragment()
    override fun showRegisterVerify() {
        // The path is fixed from the account text at the moment the dialog opens.
        val byPhone = ModularFunctionUtils.isNumeric(et_registeractivity_account.text.toString().trim())
        diaolg.showOnce(
                supportFragmentManager,
                "registerVerify",
                { account, verifyCode, pwd, pwdConfirm ->
                    if (byPhone) mPresenter.registerVerify(RealtouchSharePreference.getSessionIDUnVerified(this), verifyCode, diaolg.captcha.captchaID, diaolg.et_registervify_dialogfragment_capctha.text.toString())
                    else mPresenter.registerNew(verifyCode!!, et_registeractivity_account.text.toString().trim(), et_registeractivity_pwd.text.toString().trim(), et_registeractivity_pwd_confirmm.text.toString().trim())
                },
                { mPresenter.getCaptha() },
                { if (byPhone) mPresenter.reSendVerify() else mPresenter.getCode(et_registeractivity_account.text.toString().trim()) }
        )
        // Only the phone path uses a captcha, so one is fetched right away. The presenter delivers
        // it through refreshCaptcha.
        if (byPhone) mPresenter.getCaptha()
    }

    override fun refreshCaptcha(captcha: Captcha) {
        diaolg.reFrshCaptcha(captcha)
    }

    /**
     * sessionID is not used here. The screen shows a success toast and closes, and onDestroy then
     * clears the stored unverified session ID.
     */
    override fun regsterSuccess(sessionID: String) {
        Toast.makeText(this, "註冊成功", Toast.LENGTH_SHORT).show()
        finish()
    }



    /**
     * After createCountruArray, each entry holds its dial code prefixed with "+".
     */
    lateinit var countryCode: Array<String>

    lateinit var countryCodeName: Array<String>
    lateinit var countryNameAndCode: Array<String>

    var listScrollDialogFragment = ListScrollDialogFragment()

    /**
     * Each resource entry must have at least three comma-separated fields, or indexing tmpArray[2]
     * throws. Field 0 is the dial code, field 2 the display name, and field 1 is not read. For
     * example, "886,A,Name" yields "+886", "Name" and "Name:886".
     */
    fun createCountruArray() {
        countryCode = resources.getStringArray(R.array.countryCode)
        // The copies give three separate arrays, so rewriting countryCode[i] leaves the others'
        // raw entries intact until the loop overwrites the same index.
        countryCodeName = countryCode.copyOf()
        countryNameAndCode = countryCode.copyOf()
        for (i in 0..(countryCode.size - 1)) {
            // The raw entry is split before countryCode[i] is overwritten, because the overwrite
            // replaces the only copy this array holds.
            val tmpArray = countryCode[i].split(",")
            countryCode[i] = "+" + tmpArray[0]
            countryCodeName[i] = tmpArray[2]
            countryNameAndCode[i] = tmpArray[2] + ":" + tmpArray[0]
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        //註冊Activity結束時，重設sharePreferance儲存的註冊SessionID為空
        RealtouchSharePreference.setSessionIDUnVerified(BaseApplication.context, "")
    }
}
