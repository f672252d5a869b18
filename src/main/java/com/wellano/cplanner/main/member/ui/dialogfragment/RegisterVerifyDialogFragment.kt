/*
 * Shows a modal dialog in which the user types a verification code sent during registration, sees
 * a captcha image and can ask for a new captcha or a resent code. Callers open it through
 * showOnce, which stores three callbacks that onClick later invokes. reFrshCaptcha decodes a
 * base64 captcha into the image view once the view exists. onCreateDialog sizes and locks the
 * window, onCreateView inflates the layout and initialView binds and sizes its controls, and
 * onDismiss clears the stored unverified session ID whenever the dialog goes away.
 */
package com.wellano.cplanner.main.member.ui.dialogfragment

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.util.Base64
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.wellano.baselibrary.common.BaseApplication
import com.wellano.baselibrary.ext.onClick
import com.wellano.baselibrary.ext.setMarginBottomBydp
import com.wellano.baselibrary.ext.setMarginTopBydp
import com.wellano.baselibrary.ext.setMarginTopRatioH
import com.wellano.baselibrary.ext.setTextSize
import com.wellano.baselibrary.ext.setViewSize
import com.wellano.baselibrary.ext.setViewSizeByRatioWH
import com.wellano.baselibrary.ext.setViewSizeByRatioWW
import com.wellano.baselibrary.utils.UserInterfaceTool
import com.wellano.realtouchapilibrary.api.response.Captcha
import com.wellano.realtouchapilibrary.sharedPreferences.RealtouchSharePreference

import pro.wellano.cplanner.R

/**
 * Serves as its own click listener for the dialog's controls and as the key listener of its
 * dialog.
 */
class RegisterVerifyDialogFragment : DialogFragment(), View.OnClickListener, DialogInterface.OnKeyListener {



    /**
     * Set in onCreateView and passed to initialView, which reads every control from it.
     */
    lateinit var dialogView: View

    /**
     * Assigned only in showOnce. Clicking send, resend or the captcha refresh before that, as in a
     * dialog that the system recreated, does nothing.
     */
    var registerVerifyMeathod: (String, String, String, String) -> Unit = { _, _, _, _ -> }
    /**
     * Invoked when the captcha resend text is tapped.
     */
    var changeCaptchaMeathod: () -> Unit = {}
    /**
     * Invoked from the code hint, and only while the hint shows the resend text; see onClick.
     */
    var reSsendVerifyMeathod: () ->Unit = {}
    /**
     * These views are bound in initialView, so reading any of them before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var et_registervify_dialogfragment_checkcode: EditText
    lateinit var tv_registeractivity_pwd_confirmm_hint: TextView
    lateinit var iv_registeractivity_captcha: ImageView
    lateinit var et_registervify_dialogfragment_capctha: EditText
    lateinit var tv_registeractivity_captha_resend: TextView
    /**
     * Holds the last captcha passed to reFrshCaptcha, and reading it before the first call throws.
     */
    lateinit var captcha: Captcha


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialogView = View.inflate(getContext(),R.layout.dialogfragment_registerverify,container)
        initialView(dialogView)
        return dialogView
    }
    /**
     * Looks up each control and sets its size, text size and margins through the library view
     * extensions. It also registers this fragment as the click listener. The controls kept as
     * fields are the ones that onClick, showOnce and reFrshCaptcha use later.
     */
    fun initialView(dialogView: View) {
        //size view
        var v_registervify_dialogfragment_size = dialogView.findViewById<View>(R.id.v_registervify_dialogfragment_size)
        v_registervify_dialogfragment_size.setViewSizeByRatioWH(0.99f,0.99f)
        //bodyView
        var rl_registervify_dialogfragment_body = dialogView.findViewById<View>(R.id.rl_registervify_dialogfragment_body)
        // The body is 85% of the screen width and the inner list is 82.5%. On a screen 1080 pixels
        // wide that gives 918 and 891 pixels, with the height left to the content.
        rl_registervify_dialogfragment_body.setViewSize(UserInterfaceTool().getScreenWidthByRatio(dialogView.context,0.85f),ViewGroup.LayoutParams.WRAP_CONTENT)
        //ivClose
        var iv_registervify_dialogfragment_close = dialogView.findViewById<View>(R.id.iv_registervify_dialogfragment_close)
        iv_registervify_dialogfragment_close.setViewSizeByRatioWW(0.125f,0.125f)
        iv_registervify_dialogfragment_close.onClick(this)
        //listBodyView
        var ll_registervify_dialogfragment_body = dialogView.findViewById<View>(R.id.ll_registervify_dialogfragment_body)
        ll_registervify_dialogfragment_body.setViewSize(UserInterfaceTool().getScreenWidthByRatio(dialogView.context,0.825f),ViewGroup.LayoutParams.WRAP_CONTENT)
        //title
        var tv_registervify_dialogfragment_title = dialogView.findViewById<TextView>(R.id.tv_registervify_dialogfragment_title)
        tv_registervify_dialogfragment_title.setTextSize(18)
        tv_registervify_dialogfragment_title.setMarginTopBydp(15)
        //check code
        var rl_registervify_dialogfragment_checkcode = dialogView.findViewById<View>(R.id.rl_registervify_dialogfragment_checkcode)
        rl_registervify_dialogfragment_checkcode.setMarginTopRatioH(0.03f)
        et_registervify_dialogfragment_checkcode = dialogView.findViewById<EditText>(R.id.et_registervify_dialogfragment_checkcode)
        et_registervify_dialogfragment_checkcode.setTextSize(16)
        //code hint
        tv_registeractivity_pwd_confirmm_hint = dialogView.findViewById<TextView>(R.id.tv_registeractivity_pwd_confirmm_hint)
        tv_registeractivity_pwd_confirmm_hint.setTextSize(12)
        tv_registeractivity_pwd_confirmm_hint.setMarginTopBydp(15)
        // The hint also works as the resend-code link, which onClick handles.
        tv_registeractivity_pwd_confirmm_hint.setOnClickListener(this)
        //captcha
        iv_registeractivity_captcha = dialogView.findViewById<ImageView>(R.id.iv_registeractivity_captcha)
        iv_registeractivity_captcha.setViewSizeByRatioWW(0.125f,0.125f)
        iv_registeractivity_captcha.setViewSizeByRatioWH(0.7f,0.07f)
        et_registervify_dialogfragment_capctha = dialogView.findViewById<EditText>(R.id.et_registervify_dialogfragment_capctha)
        et_registervify_dialogfragment_capctha.setViewSizeByRatioWH(0.7f,0.07f)
        et_registervify_dialogfragment_capctha.setTextSize(16)
        et_registervify_dialogfragment_capctha.setMarginTopRatioH(0.015f)
        tv_registeractivity_captha_resend = dialogView.findViewById<TextView>(R.id.tv_registeractivity_captha_resend)
        tv_registeractivity_captha_resend.setTextSize(12)
        tv_registeractivity_captha_resend.setOnClickListener(this)
        tv_registeractivity_captha_resend.setMarginTopBydp(15)
        //Cancel
        var btn_registervify_dialogfragment_cancel = dialogView.findViewById<Button>(R.id.btn_registervify_dialogfragment_cancel)
        btn_registervify_dialogfragment_cancel.setTextSize(16)
        btn_registervify_dialogfragment_cancel.setMarginTopBydp(25)
        btn_registervify_dialogfragment_cancel.setMarginBottomBydp(10)
        btn_registervify_dialogfragment_cancel.onClick(this)
        //Send
        var btn_registervify_dialogfragment_send = dialogView.findViewById<Button>(R.id.btn_registervify_dialogfragment_send)
        btn_registervify_dialogfragment_send.setTextSize(16)
        btn_registervify_dialogfragment_send.setMarginTopBydp(25)
        btn_registervify_dialogfragment_send.setMarginBottomBydp(10)
        btn_registervify_dialogfragment_send.onClick(this)

    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window!!
        val dm = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(dm)
        window.setWindowAnimations(R.style.dialogWindowAnim)
        window.setGravity(Gravity.CENTER)
        // The window takes 70% of each screen dimension, using integer division. For example, 1080
        // x 1920 gives 756 x 1344.
        window.setLayout(dm.widthPixels * 7 / 10, dm.heightPixels * 7 / 10)
        window.setBackgroundDrawableResource(android.R.color.transparent)
        // Window features only take effect before the dialog's content is set, so the request is
        // made here while the dialog is being built.
        window.requestFeature(Window.FEATURE_NO_TITLE)
        val lp = window.attributes
        // Zero offsets leave the centered gravity unshifted.
        lp.x = 0
        lp.y = 0
        dialog.onWindowAttributesChanged(lp)
        // With both flags off, neither a touch outside the dialog nor the back key closes it. The
        // cancel button's dismiss is the way out that this code shows.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.setOnKeyListener(this)
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on every dismissal, the cancel button included, and stores an empty unverified
        // session ID.
        RealtouchSharePreference.setSessionIDUnVerified(BaseApplication.context,"")
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.btn_registervify_dialogfragment_cancel ->{
                dismiss()
            }
            R.id.btn_registervify_dialogfragment_send ->{
                // Only the second argument carries data, the typed check code; the other three are
                // passed empty.
                registerVerifyMeathod("",et_registervify_dialogfragment_checkcode.text.toString(),"","")
            }
            R.id.tv_registeractivity_captha_resend ->{
                changeCaptchaMeathod()
            }
            R.id.tv_registeractivity_pwd_confirmm_hint ->{
                // This acts only while the hint reads the resend text. It switches the hint to the
                // sent text, fires the resend callback and recolors it, so further taps do nothing
                // until showOnce resets the text.
                if(tv_registeractivity_pwd_confirmm_hint.text == getString(R.string.registerverifydialogfragment_str_checkcode_resend) ){
                    tv_registeractivity_pwd_confirmm_hint.text = getString(R.string.registerverifydialogfragment_str_checkcode_sended)
                    reSsendVerifyMeathod()
                    tv_registeractivity_pwd_confirmm_hint.setTextColor(Color.parseColor("#4a9485"))
                }
            }
        }
    }

    /**
     * Stores the callbacks on every call, so a later call replaces the earlier ones. When a dialog
     * already exists, it resets the hint to the resend text and its color, then returns without
     * showing again if the dialog is still visible. Otherwise it shows the fragment through the
     * FragmentManager under the given tag.
     */
    fun showOnce(fragmanger: FragmentManager, tag: String,registerVerifyMeathod:( String, String, String,String) -> Unit,changeCaptchaMeathod: () -> Unit,reSsendVerifyMeathod: () -> Unit) {
        this.registerVerifyMeathod = registerVerifyMeathod
        this.changeCaptchaMeathod = changeCaptchaMeathod
        this.reSsendVerifyMeathod = reSsendVerifyMeathod

        if (dialog != null) {
            tv_registeractivity_pwd_confirmm_hint.text = getString(R.string.registerverifydialogfragment_str_checkcode_resend)
            tv_registeractivity_pwd_confirmm_hint.setTextColor(Color.parseColor("#ed7788"))
            if (dialog!!.isShowing) {
                return
            }
        }
        super.show(fragmanger, tag)
    }

    /**
     * Must run after onCreateView, since the image view is lateinit. Malformed base64 makes decode throw IllegalArgumentException. Bytes that are not a decodable
     * image give a null bitmap, which clears the image view.
     */
    fun reFrshCaptcha(captcha: Captcha) {
        this.captcha = captcha
        var decodedByte = Base64.decode(captcha.data, Base64.DEFAULT)
        var bitmapImage: Bitmap? = BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.size)
        // Setting the bitmap replaces whatever captcha was shown before, so each refresh shows
        // only the newest image.
        iv_registeractivity_captcha.setImageBitmap(bitmapImage)
    }
    /**
     * Returns false for every key, the back key included, so each key goes on to the dialog's
     * default handling. Because the dialog is not cancelable, the back key does not close it.
     */
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null) {
            event.action
        }
        return false
    }





}
