/*
 * Wraps a centered, cancelable Dialog that loops a frame animation while work runs. create builds
 * and configures the dialog. showLoading and hideLoading pair showing and dismissing with starting
 * and stopping that animation.
 */
package com.wellano.baselibrary.widgets

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.Gravity
import android.widget.ImageView

import com.wellano.baselibrary.R

 /**
  * The private constructor leaves create as the only way to get a configured instance.
  */
 class ProgressLoading private constructor(context: Context, theme: Int) : Dialog(context, theme){

    /**
     * Owned by this dialog. Each create call sets it on the new dialog only, so show and hide
     * drive this dialog's own animation.
     */
    private var animDrawable: AnimationDrawable? = null

    companion object {
        fun create(context: Context): ProgressLoading{
            val mDialog= ProgressLoading(context,R.style.LightProgressDialog)
            mDialog.setContentView(R.layout.progress_dialog)
            mDialog.setCancelable(true)
            mDialog.setCanceledOnTouchOutside(false)
            mDialog.window!!.attributes.gravity= Gravity.CENTER
            val wlmp =mDialog.window!!.attributes;
            // Dims what lies behind the dialog only lightly.
            wlmp.dimAmount=0.2f
            mDialog.window!!.attributes =wlmp
            var spinner=mDialog.findViewById<ImageView>(R.id.iv_loading)
            // The cast throws unless the iv_loading background in progress_dialog is an
            // AnimationDrawable.
            mDialog.animDrawable =spinner.background as AnimationDrawable

            return mDialog
        }
    }

    fun showLoading(){
        super.show()
        // Started after show so the animation runs while the dialog is visible.
        animDrawable?.start()
    }

    fun hideLoading(){
        super.dismiss()
        animDrawable?.stop()
    }
}
