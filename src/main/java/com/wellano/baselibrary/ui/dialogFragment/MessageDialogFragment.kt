package com.wellano.baselibrary.ui.dialogFragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.wellano.baselibrary.R
import com.wellano.baselibrary.ext.onClick
import com.wellano.baselibrary.ext.setMarginLeftBydp
import com.wellano.baselibrary.ext.setMarginRightBydp
import com.wellano.baselibrary.ext.setTextSize
import com.wellano.baselibrary.ext.setViewSize
import com.wellano.baselibrary.ext.setViewSizeByRatioWH
import com.wellano.baselibrary.utils.UserInterfaceTool

@kotlin.Suppress("NAME_SHADOWING", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "DEPRECATION")
class MessageDialogFragment : DialogFragment() {
    /**
     * 显示标题
     */
    lateinit var title: String
    /**
     * 显示内容
     */
    lateinit var content: String
    /**
     * This is read only in onCreateView, so it must be set before the view is created.
     */
    var isHideCancelButton = false

    /**
     * 取消按键文字
     *
     */
    var cancelTxt: String? = null

    /**
     * 确认按键文字
     *
     */
    var sureTxt: String? = null
    /**
     * This is read only in onCreateView, so it must be set before the view is created.
     */
    var isHideSureButton = false

    var isCanceledOnTouchOutside = true

    /**
     *  取消按键Event
     *
     */
    lateinit var cancel: () -> Unit

    /**
     *  确认按键Event
     *
     */
    lateinit var sure: () -> Unit

    /**
     *  dialog消失按键Event
     *
     */
    lateinit var onDismiss: () -> Unit

    lateinit var dialogView: View

    lateinit var ll_dialogfragment_message_top: View


    /**
     * Called to have the fragment instantiate its user interface view.
     * This is optional, and non-graphical fragments can return null (which
     * is the default implementation).  This will be called between
     * [.onCreate] and [           ][.onActivityCreated].
     *
     *
     * If you return a View from here, you will later be called in
     * [.onDestroyView] when the view is being released.
     *
     * @param inflater The LayoutInflater object that can be used to inflate any views in the fragment,
     * @param container If non-null, this is the parent view that the fragment's UI should be attached to.  The fragment should not add the view itself, but this can be used to generate the LayoutParams of the view.
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous saved state as given here.
     *
     * @return Return the View for the fragment's UI, or null.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialogView = View.inflate(this.context, R.layout.dialogfragment_message, container)


        // ====== 畫面用View尺寸設定
        val container = dialogView.findViewById<View>(R.id.rl_dialogfragment_message_size) as View
        val ui= UserInterfaceTool()

        // Only the width is tied to the screen (ratio 0.8).
        setViewSize(container,ui.getScreenWidthByRatio(context!!,0.8f) , ViewGroup.LayoutParams.WRAP_CONTENT)

        // ======  Title 部分
        // ======  1 Title 显示与否
        ll_dialogfragment_message_top =dialogView.findViewById(R.id.ll_dialogfragment_message_top)
        // An empty title hides the whole top row instead of showing a blank header.
        if (title.isNotEmpty()) {
            ll_dialogfragment_message_top.visibility = View.VISIBLE
        }else{
            ll_dialogfragment_message_top.visibility = View.GONE
        }
        // ======  2 Title settext
        val dlg_frg_msg_tet_title = dialogView.findViewById<View>(R.id.tv_dialogframgnet_message_title) as TextView
        setTextSize(dlg_frg_msg_tet_title,16)
        dlg_frg_msg_tet_title.text = title

        // ====== TextMessage 部分
        val dlg_frg_msg_tet_message = dialogView.findViewById<View>(R.id.tv_dialogframgnet_message_contnet) as TextView
        // 文字 Style  設定
        setTextSize(dlg_frg_msg_tet_message,15)
        dlg_frg_msg_tet_message.text = content
        dlg_frg_msg_tet_message.setMarginLeftBydp(15)
        dlg_frg_msg_tet_message.setMarginRightBydp(15)

        // ====== "取消" button
        val dlg_frg_msg_btn_cancel = dialogView.findViewById<View>(R.id.tv_dialogframgnet_message_cancel) as TextView
        (dlg_frg_msg_btn_cancel as View).setViewSizeByRatioWH(0.30f,0.07f)
        setTextSize(dlg_frg_msg_btn_cancel,17)
        // When this is null, the button keeps the text from the layout.
        if(cancelTxt!=null){
            dlg_frg_msg_btn_cancel.text = cancelTxt
        }

        (dlg_frg_msg_btn_cancel as View).onClick {
            // The callback runs first, and dismiss then triggers onDismiss, so a click fires both
            // callbacks in that order.
            cancel.invoke()
            dismiss()
        }
        if(isHideCancelButton){
            dlg_frg_msg_btn_cancel.visibility = View.GONE
        }else{
            dlg_frg_msg_btn_cancel.visibility = View.VISIBLE
        }

        // ====== "確認" button
        val dlg_frg_msg_btn_ok = dialogView.findViewById<View>(R.id.tv_dialogframgnet_message_sure) as TextView
        (dlg_frg_msg_btn_ok as View).setViewSizeByRatioWH(0.30f,0.07f)
        setTextSize(dlg_frg_msg_btn_ok,17)
        (dlg_frg_msg_btn_ok as View).onClick {
            sure.invoke()
            dismiss()
        }

        // When this is null, the button keeps the text from the layout.
        if(sureTxt!=null){
            dlg_frg_msg_btn_ok.text = sureTxt
        }

        if(isHideSureButton){
            dlg_frg_msg_btn_ok.visibility = View.GONE
        }else{
            dlg_frg_msg_btn_ok.visibility = View.VISIBLE
        }

        return dialogView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment recreated by the system gets no show() call, so its text comes from the saved
        // state and its buttons only close it.
        if (savedInstanceState != null && !::title.isInitialized) {
            title = savedInstanceState.getString("title") ?: ""
            content = savedInstanceState.getString("content") ?: ""
            cancel = { }
            sure = { }
            onDismiss = { }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::title.isInitialized) outState.putString("title", title)
        if (::content.isInitialized) outState.putString("content", content)
    }


    /**
     * @param dialog The dialog that was dismissed will be passed into the method.
     */
    override fun onDismiss(dialog: DialogInterface) {
        // Every dismissal path (button, back key, outside touch) reaches this, so onDismiss must
        // be set before the dialog is shown.
        super.onDismiss(dialog)
        onDismiss.invoke()
    }

    /**
     * 重写对话框显示以及主题特效
     * @param savedInstanceState 保存之前状态的对象
     * @return Dialog 需要显示的对话框
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        val window = dialog.window
        val m = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(m)

        window!!.setGravity(Gravity.CENTER)
        // 背景透明
        window.setBackgroundDrawableResource(android.R.color.transparent)

        // 设置去除屏幕标题
        window.requestFeature(Window.FEATURE_NO_TITLE)
        // This flag is read only when the dialog is created. Changing it after show has no effect
        // on the current dialog.
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside)

        // Return the dialog
        return dialog
    }

    /**
     * 设置Dialog显示必要条件
     * @param fragmanger 显示dialog的FragmentManager
     * @param tag dialog的标签
     */
    fun show(fragmanger: FragmentManager, tag: String?,
             title:String,content:String) {
        // Show dialog
        this.show(fragmanger, tag,title,content,{ },{ },{ })

    }

    /**
     * 设置Dialog显示必要条件
     * @param fragmanger 显示dialog的FragmentManager
     * @param tag dialog的标签
     */
    fun show(fragmanger: FragmentManager, tag: String?,
             title:String,content:String, cancel: (() -> Unit)?,sure: (() -> Unit)?) {

        // Show dialog
        this.show(fragmanger, tag,title,content,cancel,sure,{ })

    }

    /**
     * 设置Dialog显示必要条件
     * @param fragmanger 显示dialog的FragmentManager
     * @param tag dialog的标签
     */
    fun show(fragmanger: FragmentManager, tag: String?,
             title:String,content:String, cancel: (() -> Unit)?,sure: (() -> Unit)?,onDismiss:(()->Unit)?) {
        this.title = title
        this.content = content
        // The parameters are nullable, but a null here throws NullPointerException. The shorter
        // overloads pass empty lambdas instead.
        this.cancel = cancel!!
        this.sure = sure!!
        this.onDismiss = onDismiss!!
        // If the dialog is already showing, the call returns here, but title, content and
        // callbacks were already replaced above. The visible dialog keeps the text and views it
        // was built with, while the button clicks and dismissal use the new callbacks.
        if (dialog != null) {
            if (dialog!!.isShowing) {
                return
            } else {
                // A dialog that exists but is not showing means this fragment is still attached,
                // so it is removed before being shown again.
                fragmanger.beginTransaction().remove(this).commit()
            }
        }
        // Show dialog
        super.show(fragmanger, tag)

    }

    /**
     * 使FragmentManager 唯一显示自己
     */
     fun showOnce(fragmanger: FragmentManager, tag: String?){
        // This method never sets title, content or the callbacks. A previous show call or direct
        // assignment must have set them, or onCreateView and onDismiss throw on uninitialized
        // lateinit properties.
        if (dialog != null) {
            if (dialog!!.isShowing) {
                return
            } else {
                fragmanger.beginTransaction().remove(this).commit()
            }
        }
        // Show dialog
        super.show(fragmanger, tag)
    }

}
