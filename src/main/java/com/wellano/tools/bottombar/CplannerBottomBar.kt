package com.wellano.tools.bottombar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The row of tabs at the bottom of the main screen. A tap on a tab, or setting currentItem,
 * selects it and tells the listener which tab was left; a tap on the selected tab reports a
 * reselect.
 */
class CplannerBottomBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface OnTabSelectedListener {
        fun onTabSelected(position: Int, prePosition: Int)
        fun onTabUnselected(position: Int)
        fun onTabReselected(position: Int)
    }

    private val tabs = ArrayList<BottomBarTab>()
    private var listener: OnTabSelectedListener? = null
    private var currentPosition = 0

    init {
        orientation = HORIZONTAL
        setBackgroundColor(Color.WHITE)
    }

    fun addItem(tab: BottomBarTab): CplannerBottomBar {
        tab.tabPosition = tabs.size
        tab.setOnClickListener { select(tab.tabPosition) }
        tab.isSelected = tab.tabPosition == currentPosition
        addView(tab, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        tabs.add(tab)
        return this
    }

    fun setOnTabSelectedListener(onTabSelectedListener: OnTabSelectedListener) {
        listener = onTabSelectedListener
    }

    /** Selecting takes effect once the bar has been laid out. */
    var currentItem: Int
        get() = currentPosition
        set(value) {
            post { select(value) }
        }

    private fun select(position: Int) {
        if (position !in tabs.indices) return
        if (position == currentPosition) {
            listener?.onTabReselected(position)
            return
        }
        val previous = currentPosition
        currentPosition = position
        tabs[position].isSelected = true
        tabs[previous].isSelected = false
        listener?.onTabSelected(position, previous)
        listener?.onTabUnselected(previous)
    }
}
