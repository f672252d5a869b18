/*
 * Shows a centred dialog with a close button, a QR code drawn from qrString and a caption taken
 * from that string, building the whole view tree in code. Callers open it through showOnce, which
 * stores the string and does nothing more if the dialog is already visible. qrString is saved in
 * the instance state and read back in onCreateView so the code survives recreation. onCreateView
 * first derives sizes from the screen width, then init builds the two nested layouts and initImage
 * fills the inner one, so that order must be kept.
 */
package com.wellano.cplanner.main.content.liveEvent.ui.dailogfragment

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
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

import com.wellano.baselibrary.ext.setPressedTextColor
import com.wellano.baselibrary.ext.setTextSize
import com.wellano.baselibrary.utils.UserInterfaceTool
import com.wellano.baselibrary.widgets.QRcodeMaker

import pro.wellano.cplanner.R

class QRcodeDialogFragment : DialogFragment() {


    /**
     * Full screen width in pixels; every size in the dialog is derived from it, and it is set in
     * onCreateView.
     */
    private var widthPixels: Int = 0
    private var dialogWidth: Int = 0
    private var dialogHight: Int = 0
    /**
     * Inner container for the close button, QR image and caption; mParent wraps it and is the view
     * handed to the dialog.
     */
    lateinit var mContent: LinearLayout
    lateinit var mParent: LinearLayout
    /**
     * Must be set by showOnce or restored from saved state before onCreateView runs, because it is
     * read there without an initialization check.
     */
    lateinit var qrString:String

    /**
     * Runs on every dismissal, before the base class removes the dialog.
     */
    var onDismiss = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Restores the string after recreation, when showOnce has not been called on the new
        // instance.
        savedInstanceState?.getString(KEY_QR_STRING)?.let { qrString = it }
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window!!.setGravity(Gravity.CENTER)
        dialog!!.window!!.setWindowAnimations(android.R.style.Animation_Dialog)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isCancelable = true
        widthPixels = UserInterfaceTool().getScreenWidthByRatio(context!!,1F)
        dialogHight = ViewGroup.LayoutParams.WRAP_CONTENT
        // On a 1080-pixel-wide screen the content is 1026 wide, the close row 972 by 162, the QR
        // view 972 square and the QR bitmap 864 square.
        dialogWidth = widthPixels.times(0.95).toInt()
        init()
        initImage()
        return mParent
    }

    override fun onDismiss(dialog: DialogInterface) {
        onDismiss.invoke()
        super.onDismiss(dialog)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The guard avoids the exception that reading an unset lateinit would throw, for example
        // if state is saved before showOnce.
        if (::qrString.isInitialized) outState.putString(KEY_QR_STRING, qrString)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val dialogWindow = dialog.window
        val d = DisplayMetrics()
        this@QRcodeDialogFragment.activity!!.windowManager.defaultDisplay.getMetrics(d)
        dialogWindow!!.setGravity(Gravity.CENTER)
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent)
        dialogWindow.requestFeature(Window.FEATURE_NO_TITLE)
        // Tapping outside dismisses the dialog, which also runs onDismiss through the override
        // above.
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }


    private fun init() {
        mParent = LinearLayout(activity)
        mParent.orientation = LinearLayout.VERTICAL
        mParent.gravity = Gravity.CENTER
        UserInterfaceTool().setViewSize(mParent, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        mContent = LinearLayout(activity)
        mParent.addView(mContent)
        mContent.orientation = LinearLayout.VERTICAL
        mContent.gravity = Gravity.CENTER
        // dialogWidth must already be set by onCreateView, since it is read here.
        UserInterfaceTool().setViewSize(mContent, dialogWidth, dialogHight)
    }

    private fun initImage() {

        val closeImage = ImageView(activity)
        mContent.addView(closeImage)
        closeImage.let {
            it.scaleType = ImageView.ScaleType.FIT_END
            UserInterfaceTool().setViewSize(it, (widthPixels.times(0.9)).toInt(), (widthPixels.times(0.15)).toInt())
            UserInterfaceTool().setPressedImage(it, R.mipmap.close_1_w, R.mipmap.close_2_r)
            // Dismissing through the close button also goes through the onDismiss override, so the
            // callback runs.
            it.setOnClickListener { dismiss() }
        }

        val qrImage = ImageView(activity)
        mContent.addView(qrImage)
        qrImage.let {
            UserInterfaceTool().setViewSize(it, (widthPixels.times(0.9)).toInt(), (widthPixels.times(0.9)).toInt())
            UserInterfaceTool().setBackground(it, ColorDrawable(Color.parseColor("#ffffff")))
            val padding=UserInterfaceTool().getPixelFromDpByDevice(context!!, 1)
            it.setPadding(padding,padding,padding,padding)
            // An empty string leaves the white square blank; otherwise the bitmap is generated at
            // 80% of the screen width inside the 90%-wide view.
            if(qrString!="") QRcodeMaker(qrImage).displayQRcode(qrString,widthPixels * 4 / 5,widthPixels * 4 / 5)
        }

        val name = TextView(activity)
        mContent.addView(name)
        name.let { it ->
            it.gravity = Gravity.CENTER
            it.setTextSize(24)
            it.setPressedTextColor("#ffffff","#efefef")
            // caption is the last path segment of the QR content
            if(qrString!="") it.text= Regex("/").split(qrString).dropLastWhile { it.isEmpty() }.last()
        }
    }

    fun showOnce(fragmanger: FragmentManager, tag: String?,qrString:String) {
        this.qrString=qrString
        // If a dialog exists and is showing, nothing more happens, though qrString has already
        // been replaced; otherwise the fragment is removed before being shown again.
        if(dialog!=null){
            if(dialog!!.isShowing)return
            fragmanger.beginTransaction().remove(this).commit()
        }
        super.show(fragmanger, tag)
    }

    private companion object {
        const val KEY_QR_STRING = "qrString"
    }
}
