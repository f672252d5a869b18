/*
 * Builds a vertical tab with its icon stretched over the space the title leaves free, and keeps
 * icon and title tinted to match the selected state.
 */
package com.wellano.tools.bottombar

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.wellano.baselibrary.ext.setTextSize

/**
 * One tab of the bottom bar: its icon over its title, tinted while the tab is selected.
 */
class BottomBarTab(context: Context, @DrawableRes icon: Int, title: String) : LinearLayout(context) {

    private val iconView = ImageView(context)
    private val titleView = TextView(context)

    /** Index in the bar, given by CplannerBottomBar.addItem. */
    var tabPosition = -1

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        iconView.setImageResource(icon)
        iconView.adjustViewBounds = true
        // Height 0 with weight 1 gives the icon all the height the title does not need, and
        // adjustViewBounds keeps its proportions as it scales.
        addView(iconView, LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1f))
        titleView.text = title
        titleView.gravity = Gravity.CENTER
        titleView.setTextSize(12)
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // Goes through the override below, so a new tab starts in the unselected colour rather
        // than untinted.
        isSelected = false
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Each change of state gives both views the same colour.
        val color = Color.parseColor(if (selected) "#92d4cc" else "#999999")
        iconView.setColorFilter(color)
        titleView.setTextColor(color)
    }
}
