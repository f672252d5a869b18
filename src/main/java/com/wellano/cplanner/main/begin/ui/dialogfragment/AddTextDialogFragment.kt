/*
 * Shows a centered, titleless dialog with an optional title, an empty text field and confirm and
 * cancel buttons. A caller opens it through the custom show, which stores a callback;
 * onCreateDialog then configures the window and onCreateView builds the content and wires the
 * buttons. Confirm passes the field's text to the stored callback, if one was set, and closes;
 * cancel only closes.
 */
package com.wellano.cplanner.main.begin.ui.dialogfragment

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.wellano.baselibrary.ext.onClick
import com.wellano.baselibrary.ext.setTextSize
import com.wellano.baselibrary.ext.setViewSizeByRatioWH
import pro.wellano.cplanner.R

class AddTextDialogFragment : DialogFragment() {
    lateinit var dialogView: View
    /**
     * Set before showing; an empty string leaves the title text that comes from the layout.
     */
    var title = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {


        dialogView = View.inflate(context, R.layout.dialogfragment_addtext, container)

        // The width follows the ratio call, and the next line replaces the height with
        // WRAP_CONTENT so the content decides it.
        dialogView.findViewById<View>(R.id.rl_dialogfragment_addtext).setViewSizeByRatioWH(0.9f, 0.5f)
        dialogView.findViewById<View>(R.id.rl_dialogfragment_addtext).layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT
        dialogView.findViewById<TextView>(R.id.tv_dialogfragment_addtext_title).setTextSize(18)
        if(title.isNotEmpty()) {dialogView.findViewById<TextView>(R.id.tv_dialogfragment_addtext_title).text = title }

        dialogView.findViewById<EditText>(R.id.et_dialogfragment_addtext_input).setTextSize(16)
        // The field is cleared on every view creation, so text from an earlier showing is not
        // carried over.
        dialogView.findViewById<EditText>(R.id.et_dialogfragment_addtext_input).setText("")
        dialogView.findViewById<Button>(R.id.btn_dialogfragment_addtext_sure).setTextSize(16)
        dialogView.findViewById<Button>(R.id.btn_dialogfragment_addtext_sure).onClick {
            // Empty input is passed on as an empty string; the dialog closes whether or not a
            // callback exists.
            if (::enter.isInitialized) enter(dialogView.findViewById<EditText>(R.id.et_dialogfragment_addtext_input).text.toString())
            dismiss()
        }

        dialogView.findViewById<Button>(R.id.btn_dialogfragment_addtext_cancel).setTextSize(16)
        dialogView.findViewById<Button>(R.id.btn_dialogfragment_addtext_cancel).onClick {
            dismiss()
        }

        return dialogView
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        val dialogWindow = dialog.window
        val display = DisplayMetrics()
        activity!!.windowManager.defaultDisplay.getMetrics(display)
        // The window must exist here; the non-null assertion throws if it is null.
        dialogWindow!!.setWindowAnimations(R.style.dialogWindowAnim)
        dialogWindow.setGravity(Gravity.CENTER)
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);//取消圆角带来的黑边
        // requestFeature has to run before the dialog's content view is set, which is why it
        // happens here rather than in onCreateView.
        dialogWindow.requestFeature(Window.FEATURE_NO_TITLE);  //取消标题
        val lp = dialogWindow.attributes
        // Zero offsets keep the dialog at the exact center given by the gravity;
        // onWindowAttributesChanged applies the changed attributes.
        lp.x = 0
        lp.y = 0
        dialog.onWindowAttributesChanged(lp)
        return dialog
    }


    /**
     * Assigned only in show(). If the fragment is recreated without show, confirm only closes.
     */
    private lateinit var enter: (String) -> Unit

    fun show(fragmanger: FragmentManager, tag: String, method: ((String) -> Unit)) {
        // The callback is stored before the showing check, so even a call that returns early
        // replaces the callback of an already visible dialog.
        enter = method
        // dialog is null until the fragment has created it, so the first show always goes through;
        // later calls return early while it is visible.
        if (dialog != null) {
            if (dialog!!.isShowing) return
        }
        super.show(fragmanger, tag)
    }


}
