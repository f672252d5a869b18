package com.wellano.baselibrary.widgets

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.Gravity
import android.widget.ImageView

import com.wellano.baselibrary.R

 class ProgressLoading private constructor(context: Context, theme: Int) : Dialog(context, theme){

    companion object {
        /**
         * Shared by all instances. Each create call replaces both, so show and hide on an older
         * dialog drive the newest animation.
         */
        private lateinit var mDialog: ProgressLoading
        private var animDrawable: AnimationDrawable? = null

        fun create(context: Context): ProgressLoading{
            mDialog= ProgressLoading(context,R.style.LightProgressDialog)
            mDialog.setContentView(R.layout.progress_dialog)
            // The back key cancels it, but taps outside do not.
            mDialog.setCancelable(true)
            mDialog.setCanceledOnTouchOutside(false)
            mDialog.window!!.attributes.gravity= Gravity.CENTER
            val wlmp =mDialog.window!!.attributes;
            wlmp.dimAmount=0.2f
            mDialog.window!!.attributes =wlmp
            var spinner=mDialog.findViewById<ImageView>(R.id.iv_loading)
            // Throws ClassCastException unless the background of iv_loading is an
            // AnimationDrawable.
            animDrawable =spinner.background as AnimationDrawable

            return mDialog
        }
    }

    fun showLoading(){
        super.show()
        animDrawable?.start()
    }

    fun hideLoading(){
        super.dismiss()
        animDrawable?.stop()
    }
}
