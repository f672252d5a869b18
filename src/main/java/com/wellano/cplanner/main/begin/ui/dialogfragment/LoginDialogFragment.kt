/*
 * Shows a login dialog whose views are sized and spaced by ratio helpers, then passes each button
 * press to a callback supplied by the caller. The caller is expected to use showOnce, which stores
 * the callbacks and then shows the fragment. The framework then calls onCreateDialog to set up the
 * window and onCreateView to inflate the layout, wire views in initialView and build the
 * country-code arrays. While the user types, the country-code label is shown only for numeric
 * account input, and login enablement is tied to all three inputs through isLoginEnable. Tapping
 * the label opens a scrolling list that writes the chosen entry back into it.
 */
package com.wellano.cplanner.main.begin.ui.dialogfragment

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.wellano.baselibrary.ext.enable
import com.wellano.baselibrary.ext.onClick
import com.wellano.baselibrary.ext.setMarginBottomRatioH
import com.wellano.baselibrary.ext.setMarginTopRatioH
import com.wellano.baselibrary.ext.setTextColor
import com.wellano.baselibrary.ext.setTextSize
import com.wellano.baselibrary.ext.setViewSizeByRatioWH
import com.wellano.baselibrary.ext.setViewSizeByRatioWW
import com.wellano.baselibrary.utils.ModularFunctionUtils

import pro.wellano.cplanner.R

class LoginDialogFragment : DialogFragment(),View.OnClickListener {

    //單鍵事件
    var loginMeathod:(mail:String,countryCode:String,pwd:String)->Unit = { _, _, _ -> }
    /**
     * Each callback defaults to a no-op, so a click before showOnce runs still finds a non-null
     * function.
     */
    var forgetMeathod:()->Unit = {}
    var registerMeathod:()->Unit = {}
    var registerFBMeathod:()->Unit = {}
    var registerGoogleMeathod:()->Unit = {}
    var registerLineMeathod:()->Unit = {}

    //view
    lateinit var dialogView: View
    /**
     * Assigned in initialView; reading them before onCreateView runs throws an
     * uninitialized-property error.
     */
    lateinit var et_logindialogfragment_mail: EditText
    lateinit var tv_logindialogfragment_contrycode: TextView
    lateinit var et_logindialogfragment_pwd: EditText

    //國碼
    lateinit var countryCode:Array<String>
    /**
     * Filled by createCountruArray, and all three arrays have the same length and order as the
     * countryCode resource array.
     */
    lateinit var countryCodeName: Array<String>
    lateinit var countryNameAndCode: Array<String>
    /**
     * One list dialog instance is kept and reused for every tap on the country-code label.
     */
    var listScrollDialogFragment = ListScrollDialogFragment()

    /** 1.繪製Dialog view
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialogView=View.inflate(context,R.layout.dialogfragment_login, container)
        // initialView runs before createCountruArray, and both need the fragment attached because
        // they use context and resources.
        initialView(dialogView)
        createCountruArray()
        return dialogView
    }

    fun initialView(dialogView:View){
        //設置初始寬高
        dialogView.findViewById<View>(R.id.v_logindialogfragment_size).setViewSizeByRatioWH(0.99f,0.99f)
        dialogView.findViewById<View>(R.id.rl_logindialogfragment_body).setViewSizeByRatioWH(0.9f,0.8f)

        //關閉鈕
        dialogView.findViewById<View>(R.id.iv_logindialogfragment_close).apply {
            setViewSizeByRatioWW(0.125f,0.125f)
            onClick(this@LoginDialogFragment)
        }

        //內容區
        dialogView.findViewById<View>(R.id.ll_logindialogfragment_body).apply {
            setViewSizeByRatioWH(0.7f,0.7f)
        }

        dialogView.findViewById<TextView>(R.id.tv_logindialogfragment_title).apply {
            setTextSize(18)
            setMarginTopRatioH(0.09f)
        }

        dialogView.findViewById<View>(R.id.ll_logindialogfragment_account).apply {
            setMarginTopRatioH(0.030f)
            this.setViewSizeByRatioWH(0.7f,0.07f)
        }

        tv_logindialogfragment_contrycode= dialogView.findViewById(R.id.tv_logindialogfragment_contrycode)
        tv_logindialogfragment_contrycode.apply {
            setTextSize(16)
            setOnClickListener(this@LoginDialogFragment)
        }

        // The watcher below reads tv_logindialogfragment_contrycode, which is why that label is
        // looked up first.
        et_logindialogfragment_mail= dialogView.findViewById(R.id.et_logindialogfragment_mail)
        et_logindialogfragment_mail.apply {
            setTextSize(16)
            addTextChangedListener(object :TextWatcher{
                override fun afterTextChanged(s: Editable?) {
                    //輸入為數字時顯示國碼
                    if( ModularFunctionUtils.isNumeric("${s.toString().trim()}")){ tv_logindialogfragment_contrycode.visibility= View.VISIBLE }else{ tv_logindialogfragment_contrycode.visibility= View.GONE}
                    // This check runs last, so empty or all-space input always hides the label,
                    // whatever isNumeric returns for "".
                    if( s.toString().trim() == ""){ tv_logindialogfragment_contrycode.visibility= View.GONE}
                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
            })
        }

        et_logindialogfragment_pwd= dialogView.findViewById(R.id.et_logindialogfragment_pwd)
        et_logindialogfragment_pwd.apply {
            this.setViewSizeByRatioWH(0.7f,0.07f)
            setTextSize(16)
            this.setMarginTopRatioH(0.015f)
        }

        dialogView.findViewById<Button>(R.id.btn_logindialogfragment_login).apply {
            // The button starts at 30% opacity before any text has been entered.
            this.alpha=  0.3f
            this.setViewSizeByRatioWH(0.7f,0.07f)
            setTextSize(16)
            setTextColor(textColorRes = R.color.logindialogfragment_login_text,textHintColorRes = R.color.logindialogfragment_login_text)
            setMarginTopRatioH(0.03f)
            onClick(this@LoginDialogFragment)
            // These hooks tie the button's enabled state to isLoginEnable as the watched fields
            // change.
            enable(et_logindialogfragment_mail) { isLoginEnable() }
            enable(et_logindialogfragment_pwd) { isLoginEnable() }
            enable(et_logindialogfragment_mail) { isLoginEnable() }
        }

        dialogView.findViewById<TextView>(R.id.tv_logindialogfragment_forget).apply {
            setTextSize(15)
            setMarginTopRatioH(0.030f)
            setMarginBottomRatioH(0.015f)
            onClick(this@LoginDialogFragment)
        }

        dialogView.findViewById<Button>(R.id.btn_logindialogfragment_register).apply {
            this.setViewSizeByRatioWH(0.7f,0.07f)
            setTextSize(16)
            setMarginTopRatioH(0.045f)
            onClick(this@LoginDialogFragment)
        }

        dialogView.findViewById<Button>(R.id.btn_logindialogfragment_fb).apply {
            this.setViewSizeByRatioWH(0.7f,0.07f)
            setTextSize(16)
            setMarginTopRatioH(0.015f)
            onClick(this@LoginDialogFragment)
        }

        dialogView.findViewById<Button>(R.id.btn_logindialogfragment_google).apply {
            this.setViewSizeByRatioWH(0.7f,0.07f)
            setTextSize(16)
            setMarginTopRatioH(0.015f)
            onClick(this@LoginDialogFragment)
        }

        dialogView.findViewById<Button>(R.id.btn_logindialogfragment_line).apply {
            this.setViewSizeByRatioWH(0.7f,0.07f)
            setTextSize(16)
            setMarginTopRatioH(0.015f)
            onClick(this@LoginDialogFragment)
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        val dm = DisplayMetrics()//獲取螢幕資訊
        requireActivity().windowManager.defaultDisplay.getMetrics(dm)
        // Full screen size in pixels, used below to take 70% of each side.
        val dialogWidth = dm.widthPixels
        val dialogHeight = dm.heightPixels

        window!!.setWindowAnimations(R.style.dialogWindowAnim)//設定動畫彈窗
        window.setGravity(Gravity.CENTER)//設置置中
        // Integer math truncates: for example, 1080x1920 gives 1080*7/10=756 by 1920*7/10=1344.
        window.setLayout(dialogWidth * 7 / 10, dialogHeight * 7 / 10)//設置寬高

        //設置透明
        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.requestFeature(Window.FEATURE_NO_TITLE)//不顯示標題列
        val params = window.attributes

        // Zero offsets keep the window exactly at the gravity position, the screen center.
        params.x = 0
        params.y = 0
        dialog.onWindowAttributesChanged(params)
        // Only touches outside the window are ignored; the dialog's cancelable flag is left
        // unchanged.
        dialog.setCanceledOnTouchOutside(false)//點擊外部不關閉
        return dialog
    }

    //2.0註冊事件
    override fun onClick(v: View) {
        // The callbacks do nothing until showOnce assigns them, as in a dialog that the system
        // recreated.
        when (v.id) {
            R.id.iv_logindialogfragment_close ->{ dialog!!.dismiss() }//關閉此頁
            R.id.tv_logindialogfragment_forget ->{ forgetMeathod?.invoke() }//忘記密碼
            // The label text is passed even when the label is hidden, so a non-numeric account
            // still sends whatever code the label holds.
            R.id.btn_logindialogfragment_login ->{ loginMeathod?.invoke(et_logindialogfragment_mail.text.toString(),tv_logindialogfragment_contrycode.text.toString(),et_logindialogfragment_pwd.text.toString()) }//登入
            R.id.btn_logindialogfragment_fb ->{ registerFBMeathod?.invoke() }//登入FB
            R.id.btn_logindialogfragment_google ->{ registerGoogleMeathod?.invoke() } //登入Google
            R.id.btn_logindialogfragment_line ->{ registerLineMeathod?.invoke() } // 登入Line
            R.id.btn_logindialogfragment_register ->{  registerMeathod?.invoke() }//註冊
            // The list shows the "name:code" entries and receives countryCode as its second array;
            // the label is set to whatever text the list's callback returns.
            R.id.tv_logindialogfragment_contrycode ->{
                //彈出country dialog
                listScrollDialogFragment.showOnce(requireActivity().supportFragmentManager, "QuestionTpe",getString(R.string.logindialogfragment_hint_countrycode),countryNameAndCode,countryCode,{   i, text ->
                    tv_logindialogfragment_contrycode.text="${text}"
                })
            }

        }
    }

    //3.0 配合搭配管理DialogFragment的工具展示此View
    fun showOnce(fragmanger: FragmentManager, tag: String,
                 loginMeathod:(mail:String,countryCode:String,pwd:String)->Unit,
                 forgetMeathod:()->Unit,
                 registerMeathod:()->Unit,
                 registerFBMeathod:()->Unit,
                 registerGoogleMeathod:()->Unit,
                 registerLineMeathod:()->Unit
    ) {
        // The callbacks are stored before show so they are in place for any click once the dialog
        // appears.
        this.loginMeathod=loginMeathod//單鍵事件
        this.forgetMeathod=forgetMeathod//單鍵事件
        this.registerMeathod=registerMeathod//單鍵事件
        this.registerFBMeathod=registerFBMeathod//單鍵事件
        this.registerGoogleMeathod=registerGoogleMeathod//單鍵事件
        this.registerLineMeathod=registerLineMeathod//單鍵事件

        //判斷此DialogFragment是否存在
        if (dialog == null || !dialog!!.isShowing) {
            // Showing only when there is no dialog, or it is not on screen, avoids a second show
            // of the same instance while visible.
            super.show(fragmanger, tag)
        }
    }

    //判斷做按下確認鍵
    fun isLoginEnable():Boolean{
        // Login needs the country-code label, account and password all non-empty. The label counts
        // even while it is hidden.
        return !tv_logindialogfragment_contrycode.text.isNullOrEmpty() && !et_logindialogfragment_mail.text.isNullOrEmpty() &&
                !et_logindialogfragment_pwd.text.isNullOrEmpty()
    }


    //建立國碼陣列
    fun createCountruArray(){
        // Each resource entry must contain at least three comma-separated fields, or msg[2] below
        // throws.
        countryCode =  resources.getStringArray(R.array.countryCode)
        // copyOf gives three separate arrays of equal length, so writing into one does not change
        // the others.
        countryCodeName =  countryCode.copyOf()
        countryNameAndCode =  countryCode.copyOf()
        // Starting at -1 with a pre-increment visits indexes 0 to size-1 exactly once.
        var i = -1
        if (countryCode.isNotEmpty()){
            while(++i < countryCode.size){
                var msg = countryCode[i].split(",")
                // An entry "a,b,c" becomes "+a" here, "c" in countryCodeName and "c:a" in
                // countryNameAndCode; field 1 is never used.
                countryCode[i]="+${msg[0]}"
                countryCodeName[i]="${msg[2]}"
                countryNameAndCode[i]="${msg[2]}:${msg[0]}"
            }
        }
    }



}
