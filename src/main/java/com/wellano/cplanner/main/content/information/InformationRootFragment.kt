/*
 * Hosts the information section. It inflates a layout that holds a container, and on its lazy
 * first setup it loads InformationMainFragment into that container as the root child. Later
 * navigation within the section happens inside that child.
 */
package com.wellano.cplanner.main.content.information

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.wellano.cplanner.main.content.information.ui.fragment.InformationMainFragment
import com.wellano.tools.fragmentation.BaseLazyMainFragment
import pro.wellano.cplanner.R

class InformationRootFragment : BaseLazyMainFragment() {
    companion object {
        fun newInstance(): InformationRootFragment {
            return InformationRootFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_information_root,container,false)
    }
    override fun initLazyView(savedInstanceState: Bundle?) {
        // This is skipped when state is restored, so that a second InformationMainFragment is not
        // stacked on top of the one the restored state brings back.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_information_container, InformationMainFragment.newInstance())
        }
    }
}
