/*
 * Gives the package's fragments a shared base class built on the Fragmentation library's support
 * fragment.
 */
package com.wellano.tools.fragmentation

import androidx.appcompat.widget.Toolbar
import me.yokeyword.fragmentation.BaseSupportFragment

open class BaseFragment : BaseSupportFragment(){
    companion object {
        private const val TAG = "Fragmentation"
    }
    protected fun initToolbarMenu(toolbar: Toolbar) {
    }
}
