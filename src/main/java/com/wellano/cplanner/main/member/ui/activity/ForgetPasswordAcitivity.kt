/*
 * Forgot-password screen that sizes its form, loads the country dial codes and asks the presenter
 * for a captcha image when it is created and again whenever resend is tapped. The presenter
 * answers through refreshCaptcha, which shows the image, and resetPasswrodActivity, which moves on
 * to the reset screen. Typing in the account field shows the country code row only for non-empty
 * numeric input. Save sends the trimmed account and the country code label to the presenter, but
 * only if the account is numeric or a valid mail address.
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
import com.wellano.baselibrary.utils.ModularFunctionUtils
import com.wellano.baselibrary.utils.UserInterfaceTool
import com.wellano.cplanner.injection.component.DaggerLoadingComponent
import com.wellano.cplanner.injection.module.LoadingModule
import com.wellano.cplanner.main.begin.ui.dialogfragment.ListScrollDialogFragment
import com.wellano.cplanner.main.member.ui.presenter.ForgetPasswordAcitivityPresenter
import com.wellano.cplanner.main.member.view.ForgetPasswordAcitivityView
import com.wellano.realtouchapilibrary.api.response.Captcha

import kotlinx.android.synthetic.main.activity_forgetpassword.*

import org.jetbrains.anko.startActivity

import pro.wellano.cplanner.R

class ForgetPasswordAcitivity : BaseMvpActivity<ForgetPasswordAcitivityPresenter>(),
    View.OnClickListener, ForgetPasswordAcitivityView {

    /**
     * After createCountruArray each entry has the form "+code"; this array is also passed to the
     * country dialog.
     */
    lateinit var countryCode: Array<String>

    lateinit var countryCodeName: Array<String>

    lateinit var countryNameAndCode: Array<String>

    /**
     * One dialog instance is kept for the activity's life and reused on every tap of the country
     * code row.
     */
    var listScrollDialogFragment= ListScrollDialogFragment()

    /**
     * Holds the last captcha given to refreshCaptcha and stays uninitialized until the first one
     * arrives.
     */
    lateinit var captcha: Captcha

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgetpassword)
        initView()
        // Must run before the country code row can be used, because the dialog reads these
        // lateinit arrays.
        createCountruArray()
        mPresenter.getCaptha()
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initView(){
        hb_forgetpasswordactivity.getIvLeft().onClick(this)
        hb_forgetpasswordactivity.getIvLeft().setPressedImage(R.mipmap.back_2_r,
            R.mipmap.back_2_r)
        // The same 15 dp pixel value is used for the margin and the padding on all four sides of
        // the body.
        val leftRightPadding_ll= UserInterfaceTool().getPixelFromDpByDevice(
            BaseApplication.context,15)
        ll_forgetpasswordactivity_body.setMargin(leftRightPadding_ll,leftRightPadding_ll,leftRightPadding_ll,leftRightPadding_ll)
        ll_forgetpasswordactivity_body.setPadding(leftRightPadding_ll,leftRightPadding_ll,leftRightPadding_ll,
            leftRightPadding_ll)
        tv_forgetpasswordactivity_account.setTextSize(14)
        tv_forgetpasswordactivity_account.setMarginTopBydp(20)
        ll_forgetpasswordactivity_account.setMarginTopBydp(5)
        tv_forgetpasswordactivity_countrycode.setTextSize(16)
        rl_forgetpasswordactivity_countrycode.setOnClickListener(this)
        et_forgetpasswordactivity_account.setTextSize(16)
        // The country code selector is only shown for numeric (phone) accounts
        et_forgetpasswordactivity_account.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The empty check below runs after this one and overrides it, so input of only
                // spaces trims to "" and always hides the row.
                if(ModularFunctionUtils.isNumeric(s.toString().trim())){
                    rl_forgetpasswordactivity_countrycode.visibility=View.VISIBLE
                }
                else{
                    rl_forgetpasswordactivity_countrycode.visibility=View.GONE
                }
                if(s.toString().trim().equals("")){
                    rl_forgetpasswordactivity_countrycode.visibility=View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        tv_forgetpasswordactivity_account_remark.setTextSize(12)
        tv_forgetpasswordactivity_account_remark.setMarginTopBydp(5)
        iv_forgetpasswordactivity_capctha.setViewSizeByRatioWW(0.125F,0.125F)
        iv_forgetpasswordactivity_capctha.setViewSizeByRatioWH(0.70F,0.07F)
        et_forgetpasswordactivity_capctha.setTextSize(16)
        et_forgetpasswordactivity_capctha.setMarginTopRatioH(0.015F)
        tv_forgetpasswordactivity_resend.setTextSize(12)
        tv_forgetpasswordactivity_resend.setOnClickListener(this)
        tv_forgetpasswordactivity_resend.setMarginTopBydp(5)
        btn_forgetpasswordactivity_cancel.setOnClickListener(this)
        btn_forgetpasswordactivity_cancel.setTextSize(16)
        btn_forgetpasswordactivity_cancel.setMarginTopBydp(10)
        btn_forgetpasswordactivity_save.setOnClickListener(this)
        btn_forgetpasswordactivity_save.setTextSize(16)
        btn_forgetpasswordactivity_save.setMarginTopBydp(10)
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.iv_headerbar_left->{
                closeActivity()
            }
            R.id.rl_forgetpasswordactivity_countrycode->{
                // The selection callback writes the chosen value into the code label, which save
                // later reads as the country code.
                listScrollDialogFragment.showOnce(supportFragmentManager,"register",
                    getString(R.string.registeractivity_str_countrycode_hint),countryNameAndCode,countryCode){
                        select_num, select_country_spinner ->
                    tv_forgetpasswordactivity_countrycode.setText(select_country_spinner)
                }
            }
            R.id.tv_forgetpasswordactivity_resend->{
                mPresenter.getCaptha()
            }
            R.id.btn_forgetpasswordactivity_cancel->{
                closeActivity()
            }
            R.id.btn_forgetpasswordactivity_save->{
                // The account must be numeric or a valid mail address; otherwise a toast is shown
                // and the presenter is never called.
                if(!ModularFunctionUtils.isNumeric(et_forgetpasswordactivity_account.text.toString().trim())&&
                    !ModularFunctionUtils.isValidMail(et_forgetpasswordactivity_account.text.toString().trim())){
                    val toast: Toast = Toast.makeText(this,
                        R.string.registeractivity_str_account_email_failed, Toast.LENGTH_SHORT)
                    toast.show();
                    return
                }
                // The country code label is sent even when its row is hidden for a mail account.
                mPresenter.forgetPasswordNew(et_forgetpasswordactivity_account.text.toString().trim(),
                    tv_forgetpasswordactivity_countrycode.text.toString().trim())
            }
        }
    }

    /**
     * Builds the Dagger component that injects mPresenter, then sets its view to this activity so
     * the presenter's callbacks reach it.
     */
    override fun injectComponent() {
        DaggerLoadingComponent.builder().activityComponent(activityComponent)
            .loadingModule(LoadingModule()).build().inject(this)
        mPresenter.mView=this
    }

    // Each entry is "code,...,name"; builds "+code", "name" and "name:code" arrays
    fun createCountruArray(){
        // Each array entry needs at least three comma-separated fields, or the split below throws.
        // Field 1 is ignored. For example, "44,GB,United Kingdom" becomes "+44", "United Kingdom"
        // and "United Kingdom:44".
        countryCode=resources.getStringArray(R.array.countryCode)
        // The copies are made before the loop rewrites countryCode in place, so each array gets
        // its own rewritten values.
        countryCodeName=countryCode.clone()
        countryNameAndCode=countryCode.clone()
        val len=countryCode.size
        for (i in 0 until len step 1){
            val strarray=countryCode[i].split(",")
            countryCode[i]="+"+strarray[0]
            countryCodeName[i]=strarray[2]
            countryNameAndCode[i]=strarray[2]+":"+strarray[0]
        }
    }

    override fun refreshCaptcha(captcha: Captcha) {
        this.captcha=captcha
        // The captcha image arrives as Base64 text. It is decoded to bytes and then to a bitmap;
        // if the bytes are not an image, decodeByteArray returns null and the view is cleared.
        val bitmapArray = Base64.decode(captcha.data, Base64.DEFAULT)
        val bitmap = BitmapFactory.decodeByteArray(
                bitmapArray,
                0,
                bitmapArray.size
        )
        iv_forgetpasswordactivity_capctha.setImageBitmap(bitmap)
    }

    override fun closeActivity() {
        finish()
    }

    override fun resetPasswrodActivity() {
        // The reset screen is started first, then this activity finishes, so going back from the
        // reset screen skips this one.
        startActivity<ResetPasswordActivity>()
        closeActivity()
    }
}
