package com.wellano.tools.fragmentation

import android.os.Bundle

/**
 * The root fragment of a main-screen tab: builds its content the first time the tab is shown, and
 * takes the back press for its own stack of screens.
 */
abstract class BaseLazyMainFragment : BaseFragment() {

    /** The activity holding the tabs: goes back to its start tab. */
    interface OnBackToFirstListener {
        fun onBackToFirstFragment()
    }

    abstract fun initLazyView(savedInstanceState: Bundle?)

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        initLazyView(savedInstanceState)
    }

    /** Pops this tab's top screen; on the tab's first screen, asks the activity to go to its start tab. */
    override fun onBackPressedSupport(): Boolean {
        if (childFragmentManager.backStackEntryCount > 1) {
            popChild()
            return true
        }
        val listener = activity as? OnBackToFirstListener ?: return false
        listener.onBackToFirstFragment()
        return true
    }
}
