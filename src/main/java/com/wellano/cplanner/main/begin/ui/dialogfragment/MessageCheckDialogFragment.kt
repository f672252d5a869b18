/*
 * Shows a centered message box with an optional title, a content text, a tick box and cancel and
 * confirm buttons, and reports the user's choice through stored callbacks. A caller sets the text
 * and callbacks through showHintDialog, since the other show methods are private. This must happen
 * before the view is built, because onCreateView reads title, content and the button fields.
 * Cancel runs cancel and then dismisses; confirm runs sure, then onChecked only when ticked, then
 * dismisses; every dismissal runs onDismiss. Title and content survive recreation through the
 * saved state, while the callbacks become no-ops.
 */
package com.wellano.cplanner.main.begin.ui.dialogfragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.wellano.baselibrary.ext.onClick
import com.wellano.baselibrary.ext.setMarginLeftBydp
import com.wellano.baselibrary.ext.setMarginRightBydp
import com.wellano.baselibrary.ext.setTextSize
import com.wellano.baselibrary.ext.setViewSize
import com.wellano.baselibrary.ext.setViewSizeByRatioWH
import com.wellano.baselibrary.ext.setViewSizeByRatioWW
import com.wellano.baselibrary.utils.UserInterfaceTool
import pro.wellano.cplanner.R

class MessageCheckDialogFragment : DialogFragment() {


    /**
     * Read only in onCreateDialog, so it must be set before the dialog is created; later changes
     * do not reach a dialog that already exists.
     */
    var isCanceledOnTouchOutside = true
    lateinit var dialogView: View
    /**
     * Reading title or content in onCreateView before a show method or a restore has set them
     * throws UninitializedPropertyAccessException.
     */
    lateinit var title: String
    lateinit var content: String
    /**
     * The click handlers read these fields when tapped, not when wired, so replacing a callback
     * affects a dialog that is already showing.
     */
    lateinit var cancel: () -> Unit
    lateinit var sure: () -> Unit
    lateinit var onChecked: () -> Unit
    lateinit var onDismiss: () -> Unit
    lateinit var ll_dialogfragment_message_top: View
    /**
     * When null, the button keeps the text given in the layout.
     */
    var cancelTxt: String? = null
    var sureTxt: String? = null
    var isHideCancelButton = false
    var isHideSureButton = false
    /**
     * Read by the confirm button; showHintDialog clears it before a fresh show.
     */
    var isChecked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment recreated by the system gets no show call, so its text comes from the saved
        // state and its buttons only close it.
        if (savedInstanceState != null && !::title.isInitialized) {
            title = savedInstanceState.getString("title") ?: ""
            content = savedInstanceState.getString("content") ?: ""
            cancel = { }
            sure = { }
            onChecked = { }
            onDismiss = { }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The guards skip fields that were never set; onCreate then restores "" in their place.
        if (::title.isInitialized) outState.putString("title", title)
        if (::content.isInitialized) outState.putString("content", content)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        dialogView = View.inflate(
            context,
            R.layout.dialogfragment_message_check,
            container
        )
        // The box width comes from getScreenWidthByRatio with 0.8f, and the height wraps the
        // content; context!! throws if the fragment is detached.
        setViewSize(
            dialogView.findViewById<View>(R.id.rl_dialogfragment_message_size),
            UserInterfaceTool().getScreenWidthByRatio(context!!, 0.8f),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        ll_dialogfragment_message_top =
            dialogView.findViewById<View>(R.id.ll_dialogfragment_message_top)
        // An empty title, including the "" restored when none was saved, hides the whole top bar
        // rather than showing a blank one.
        if (title.isNotEmpty()) {
            ll_dialogfragment_message_top.visibility = View.VISIBLE
        } else {
            ll_dialogfragment_message_top.visibility = View.GONE
        }
        val tv_dialogframgnet_message_title =
            dialogView.findViewById<TextView>(R.id.tv_dialogframgnet_message_title)
        tv_dialogframgnet_message_title.setTextSize(16)
        tv_dialogframgnet_message_title.text = title
        val tv_dialogframgnet_message_contnet =
            dialogView.findViewById<TextView>(R.id.tv_dialogframgnet_message_contnet)
        tv_dialogframgnet_message_contnet.setTextSize(15)
        tv_dialogframgnet_message_contnet.text = content
        tv_dialogframgnet_message_contnet.setMarginLeftBydp(15)
        tv_dialogframgnet_message_contnet.setMarginRightBydp(15)

        val ll_dialogframgnet_content_check =
            dialogView.findViewById<LinearLayout>(R.id.ll_dialogframgnet_message_check)
        val iv_dialogframgnet_message_check =
            dialogView.findViewById<ImageView>(R.id.iv_dialogframgnet_message_check)
        val tv_dialogframgnet_message_check =
            dialogView.findViewById<TextView>(R.id.tv_dialogframgnet_message_check)
        iv_dialogframgnet_message_check.setViewSizeByRatioWW(0.1.toFloat(),0.1.toFloat())
        tv_dialogframgnet_message_check.setTextSize(14)
        // Each tap flips isChecked and swaps the icon between the ticked and unticked images, so
        // the icon and the flag stay in step.
        ll_dialogframgnet_content_check.setOnClickListener {
            // isChecked lives on this instance and is reset by showHintDialog, matching the icon
            // that starts from the layout default.
            if (!isChecked) {
                isChecked = true
                iv_dialogframgnet_message_check.setImageResource(R.mipmap.selectboxcheck_1_g)
            } else {
                isChecked = false
                iv_dialogframgnet_message_check.setImageResource(R.mipmap.selectbox)
            }
        }
        val tv_dialogframgnet_message_cancel =
            dialogView.findViewById<TextView>(R.id.tv_dialogframgnet_message_cancel)
        tv_dialogframgnet_message_cancel.setViewSizeByRatioWH(0.3f,0.07f)
        tv_dialogframgnet_message_cancel.setTextSize(17)
        cancelTxt?.let {
            tv_dialogframgnet_message_cancel.text = it
        }
        // cancel runs while the dialog is still open; dismiss then also triggers onDismiss.
        tv_dialogframgnet_message_cancel.onClick() {
            cancel()
            dismiss()
        }
        if (isHideCancelButton) {
            tv_dialogframgnet_message_cancel.visibility = View.GONE
        } else {
            tv_dialogframgnet_message_cancel.visibility = View.VISIBLE
        }

        val tv_dialogframgnet_message_sure =
            dialogView.findViewById<TextView>(R.id.tv_dialogframgnet_message_sure)
        tv_dialogframgnet_message_sure.setViewSizeByRatioWH(0.3f,0.07f)
        tv_dialogframgnet_message_sure.setTextSize(17)
        // onChecked fires only here and only when ticked, so closing the dialog any other way
        // ignores the tick.
        tv_dialogframgnet_message_sure.onClick {
            sure()
            if (isChecked) {
                onChecked()
            }

            dismiss()


        }
        sureTxt?.let {
            tv_dialogframgnet_message_sure.text = it
        }
        if (isHideSureButton) {
            tv_dialogframgnet_message_sure.visibility = View.GONE
        } else {
            tv_dialogframgnet_message_sure.visibility = View.VISIBLE
        }
        return dialogView
    }

    /**
     * Runs for every way of closing: the buttons, back, or an outside tap when that is allowed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        onDismiss()
        super.onDismiss(dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        window!!.setGravity(Gravity.CENTER)
        window.setBackgroundDrawableResource(android.R.color.transparent)
        // The no-title feature is requested here, before DialogFragment sets the content view,
        // which is the order requestFeature needs.
        window.requestFeature(Window.FEATURE_NO_TITLE)
        // Outside taps close the dialog only if isCanceledOnTouchOutside was true when this dialog
        // was created.
        dialog.setCanceledOnTouchOutside(
            isCanceledOnTouchOutside
        )
        return dialog
    }

    /**
     * The fields are stored before the early return, so a repeated call while showing swaps the
     * callbacks at once. New text appears only when the view is built again.
     */
    private fun show(
        fragmanger: FragmentManager,
        tag: String?,
        title: String,
        content: String,
        cancel: () -> Unit,
        sure: () -> Unit,
        onDismiss: () -> Unit,
    ) {
        this.title = title
        this.content = content
        this.cancel = cancel
        this.sure = sure
        this.onDismiss = onDismiss
        if (dialog != null && dialog!!.isShowing) {
            return
        }
        // If a dialog exists but is hidden, the fragment is removed in its own transaction before
        // show adds it again.
        if (dialog != null) {
            fragmanger.beginTransaction().remove(this).commit()
        }
        super.show(fragmanger, tag)
    }

    /**
     * Overload that supplies no-op lambdas for all three callbacks.
     */
    private fun show(
        fragmanger: FragmentManager,
        tag: String?,
        title: String,
        content: String,
    ) {
        show(fragmanger, tag, title, content, {}, {}, {})
    }

    /**
     * Overload that supplies a no-op lambda for onDismiss.
     */
    private fun show(
        fragmanger: FragmentManager,
        tag: String?,
        title: String,
        content: String,
        cancel: () -> Unit,
        sure: () -> Unit,
    ) {
        show(fragmanger, tag, title, content, cancel, sure, {})
    }


    /**
     * The only public way to show the dialog. It always uses a no-op cancel and onDismiss, and it
     * is the only show path that sets onChecked.
     */
    fun showHintDialog(
        fragmanger: FragmentManager,
        tag: String?,
        title: String,
        content: String,
        sure: () -> Unit,
        onChecked: () -> Unit,
    ) {
        this.title = title
        this.content = content
        this.cancel = {}
        this.sure = sure
        this.onDismiss = {}
        this.onChecked = onChecked
        if (dialog != null && dialog!!.isShowing) {
            return
        }
        // The reset comes after the early return, so calling again while the dialog is showing
        // keeps the user's current tick.
        this.isChecked = false
        if (dialog != null) {
            fragmanger.beginTransaction().remove(this).commit()
        }
        super.show(fragmanger, tag)
    }
    /**
     * Shows with whatever fields are already set; if title was never set, onCreateView throws.
     */
    private fun showOnce(
        fragmanger: FragmentManager,
        tag: String?,
    ) {

        if (dialog != null && dialog!!.isShowing) {
            return
        }
        if (dialog != null) {
            fragmanger.beginTransaction().remove(this).commit()
        }
        super.show(fragmanger, tag)
    }
}
