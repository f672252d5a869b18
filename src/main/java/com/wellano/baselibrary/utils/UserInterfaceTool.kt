package com.wellano.baselibrary.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * Sizes views from the screen size, so a layout keeps its proportions on every device.
 */
class UserInterfaceTool {

    fun getScreenWidthByRatio(context: Context, ratio: Float): Int =
        (context.resources.displayMetrics.widthPixels * ratio).toInt()

    fun getScreenHeightByRatio(context: Context, ratio: Float): Int =
        (context.resources.displayMetrics.heightPixels * ratio).toInt()

    fun getPixelFromDpByDevice(context: Context, dp: Int): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    /** Width and height are both fractions of the screen width. */
    fun setViewSizeByRatioWW(view: View, width: Float, height: Float) =
        setViewSize(view, getScreenWidthByRatio(view.context, width), getScreenWidthByRatio(view.context, height))

    /** Sizes in pixels, or ViewGroup.LayoutParams.MATCH_PARENT / WRAP_CONTENT. */
    fun setViewSize(view: View, width: Int, height: Int) {
        val params = view.layoutParams
        if (params == null) {
            view.layoutParams = ViewGroup.LayoutParams(width, height)
        } else {
            params.width = width
            params.height = height
            view.layoutParams = params
        }
    }

    /** Size in sp. */
    fun setTextSize(textView: TextView, size: Int) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())
    }

    /** Shows normalImageId, and pressedImageId while the view is pressed. */
    fun setPressedImage(imageView: ImageView, normalImageId: Int, pressedImageId: Int) {
        val states = StateListDrawable()
        states.addState(intArrayOf(android.R.attr.state_pressed), ContextCompat.getDrawable(imageView.context, pressedImageId))
        states.addState(intArrayOf(), ContextCompat.getDrawable(imageView.context, normalImageId))
        imageView.setImageDrawable(states)
    }

    fun setBackground(view: View, drawable: Drawable) {
        view.background = drawable
    }
}
