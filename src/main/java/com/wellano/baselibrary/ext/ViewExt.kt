/*
 * Kotlin extensions, with static twins callable from Java, for views. They attach click handlers,
 * tie a button's enabled state to an EditText, size views and set margins through
 * UserInterfaceTool, and give text and images a pressed look. Each sizing and margin helper builds
 * a fresh UserInterfaceTool. All margin setters pass through the private margins(), which touches
 * only the sides it is given.
 */
package com.wellano.baselibrary.ext

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.wellano.baselibrary.utils.UserInterfaceTool

/*
 * View helpers. Sizes given as ratios are fractions of the screen width (W) or height (H); margins
 * are set only on views whose layout params hold margins. Where callers use both forms, the
 * view-first form sits beside the extension under another JVM name.
 */

fun View.onClick(listener: View.OnClickListener): View {
    // Returns the view itself so that calls can be chained.
    setOnClickListener(listener)
    return this
}

fun View.onClick(method: () -> Unit): View {
    // Wraps the lambda in a listener that ignores the clicked view. A later onClick or
    // setOnClickListener replaces it.
    setOnClickListener { method() }
    return this
}

/**
 * JvmName gives Java a static onClickOf(view, listener). The lambda form has no such twin.
 */
@JvmName("onClickOf")
fun onClick(view: View, listener: View.OnClickListener): View = view.onClick(listener)

/** Keeps the button enabled (and undimmed) exactly while method() holds, re-checked on each edit of et. */
fun Button.enable(et: EditText, method: () -> Boolean) {
    val button = this
    // Calls method() once per run and uses that one result for both isEnabled and alpha: 1 when
    // enabled, 0.3 when not.
    val update = {
        button.isEnabled = method()
        button.alpha = if (button.isEnabled) 1f else 0.3f
    }
    // Each call adds another watcher to et, so calling enable twice on the same pair runs both
    // checks on every edit.
    et.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) = update()
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
    // Sets the state at once, before any edit, so the button starts out in step with method().
    update()
}

/** Size in sp; does nothing on a view that shows no text. */
fun View.setTextSize(size: Int) {
    // Builds a new UserInterfaceTool on each call.
    if (this is TextView) UserInterfaceTool().setTextSize(this, size)
}

/**
 * Needs no JvmName: it takes a TextView and the extension takes a View, so their JVM signatures
 * differ. The Int argument does not fit TextView's own setTextSize(float), so the call resolves to
 * the extension above.
 */
fun setTextSize(textView: TextView, size: Int) = textView.setTextSize(size)

fun View.setViewSize(width: Int, height: Int) = UserInterfaceTool().setViewSize(this, width, height)

@JvmName("setViewSizeOf")
fun setViewSize(view: View, width: Int, height: Int) = view.setViewSize(width, height)

fun View.setViewSizeByRatioWW(width: Float, height: Float) = UserInterfaceTool().setViewSizeByRatioWW(this, width, height)

@JvmName("setViewSizeByRatioWWOf")
fun setViewSizeByRatioWW(view: View, width: Float, height: Float) = view.setViewSizeByRatioWW(width, height)

/**
 * The width ratio goes to the screen-width helper and the height ratio to the screen-height
 * helper. Their results reach setViewSize as absolute sizes.
 */
fun View.setViewSizeByRatioWH(width: Float, height: Float) = UserInterfaceTool().run {
    setViewSize(this@setViewSizeByRatioWH, getScreenWidthByRatio(context, width), getScreenHeightByRatio(context, height))
}

@JvmName("setViewSizeByRatioWHOf")
fun setViewSizeByRatioWH(view: View, width: Float, height: Float) = view.setViewSizeByRatioWH(width, height)

/**
 * Both ratios, the width's included, are taken against screen height, so 0.1f for both gives equal
 * width and height.
 */
fun View.setViewSizeByRatioHH(width: Float, height: Float) = UserInterfaceTool().run {
    setViewSize(this@setViewSizeByRatioHH, getScreenHeightByRatio(context, width), getScreenHeightByRatio(context, height))
}

@JvmName("setViewSizeByRatioHHOf")
fun setViewSizeByRatioHH(view: View, width: Float, height: Float) = view.setViewSizeByRatioHH(width, height)

/**
 * Sides left null keep their margin. If layoutParams is null or holds no margins, as? yields null
 * and the call returns with no change.
 */
private fun View.margins(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    left?.let { params.leftMargin = it }
    top?.let { params.topMargin = it }
    right?.let { params.rightMargin = it }
    bottom?.let { params.bottomMargin = it }
    // Assigning layoutParams back makes the view request a new layout. Editing the fields alone
    // would not.
    layoutParams = params
}

/**
 * Converts device dp to pixels. ratioW and ratioH below do the same for screen fractions.
 */
private fun View.pxOfDp(dp: Int) = UserInterfaceTool().getPixelFromDpByDevice(context, dp)

private fun View.ratioW(ratio: Float) = UserInterfaceTool().getScreenWidthByRatio(context, ratio)

private fun View.ratioH(ratio: Float) = UserInterfaceTool().getScreenHeightByRatio(context, ratio)

/** Margins in pixels. */
fun View.setMargin(left: Int, top: Int, right: Int, bottom: Int) = margins(left, top, right, bottom)

/**
 * Changes one side only: setMarginLeft(16) sets leftMargin to 16 px and keeps top, right and
 * bottom as they were.
 */
fun View.setMarginLeft(margin: Int) = margins(left = margin)

fun View.setMarginRight(margin: Int) = margins(right = margin)

fun View.setMarginTop(margin: Int) = margins(top = margin)

/**
 * Converts dp once and applies the same pixel value to all four sides.
 */
fun View.setMarginBydp(dp: Int) = pxOfDp(dp).let { margins(it, it, it, it) }

@JvmName("setMarginBydpOf")
fun setMarginBydp(view: View, dp: Int) = view.setMarginBydp(dp)

fun View.setMarginTopBydp(dp: Int) = margins(top = pxOfDp(dp))

fun View.setMarginBottomBydp(dp: Int) = margins(bottom = pxOfDp(dp))

@JvmName("setMarginBottomBydpOf")
fun setMarginBottomBydp(view: View, dp: Int) = view.setMarginBottomBydp(dp)

fun View.setMarginLeftBydp(dp: Int) = margins(left = pxOfDp(dp))

@JvmName("setMarginLeftBydpOf")
fun setMarginLeftBydp(view: View, dp: Int) = view.setMarginLeftBydp(dp)

fun View.setMarginRightBydp(dp: Int) = margins(right = pxOfDp(dp))

@JvmName("setMarginRightBydpOf")
fun setMarginRightBydp(view: View, dp: Int) = view.setMarginRightBydp(dp)

/**
 * Top and bottom ratio margins use screen height. The left and right ones below use screen width.
 */
fun View.setMarginTopRatioH(ratio: Float) = margins(top = ratioH(ratio))

@JvmName("setMarginTopRatioHOf")
fun setMarginTopRatioH(view: View, ratio: Float) = view.setMarginTopRatioH(ratio)

fun View.setMarginBottomRatioH(ratio: Float) = margins(bottom = ratioH(ratio))

@JvmName("setMarginBottomRatioHOf")
fun setMarginBottomRatioH(view: View, ratio: Float) = view.setMarginBottomRatioH(ratio)

fun View.setMarginLeftRatioW(ratio: Float) = margins(left = ratioW(ratio))

fun View.setMarginRightRatioW(ratio: Float) = margins(right = ratioW(ratio))

/** Shows normalImageId, and pressedImageId while pressed. */
fun ImageView.setPressedImage(normalImageId: Int, pressedImageId: Int) =
    UserInterfaceTool().setPressedImage(this, normalImageId, pressedImageId)

/**
 * This Java twin takes the pressed image first and swaps the order when forwarding, so its first
 * argument becomes the extension's pressedImageId.
 */
@JvmName("setPressedImageOf")
fun setPressedImage(view: ImageView, pressImageId: Int, unPressImageId: Int) =
    view.setPressedImage(unPressImageId, pressImageId)

/**
 * The pressed state set comes first because a ColorStateList returns the colour of the first set
 * the view's state matches. The empty set matches any state and serves as the fallback.
 */
private fun TextView.setPressedColors(normal: Int, pressed: Int) = setTextColor(
    ColorStateList(arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf()), intArrayOf(pressed, normal))
)

/** Colours as "#rrggbb": normal, and pressed while the view is pressed. */
fun TextView.setPressedTextColor(normalColor: String, pressedColor: String) =
    setPressedColors(Color.parseColor(normalColor), Color.parseColor(pressedColor))

/** Colour resources: textColorRes normally, textHintColorRes while the view is pressed. */
fun TextView.setTextColor(textColorRes: Int, textHintColorRes: Int) =
    setPressedColors(ContextCompat.getColor(context, textColorRes), ContextCompat.getColor(context, textHintColorRes))
