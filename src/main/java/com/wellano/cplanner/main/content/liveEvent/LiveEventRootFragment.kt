/*
 * Hosts the live-event section: inflates a layout, then, during lazy view setup, places a
 * LiveEventMainFragment in fl_liveevent_container as its root child.
 */
package com.wellano.cplanner.main.content.liveEvent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.wellano.cplanner.main.content.liveEvent.ui.fragment.LiveEventMainFragment
import com.wellano.tools.fragmentation.BaseLazyMainFragment

import pro.wellano.cplanner.R

class LiveEventRootFragment : BaseLazyMainFragment() {

    /**
     * Passing false leaves attaching the view to the fragment framework.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_lievevent_root, container, false)
    }

    override fun initLazyView(savedInstanceState: Bundle?) {
        // On recreation Android restores child fragments itself, so loading again would add a
        // duplicate.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_liveevent_container, LiveEventMainFragment.newInstance())
        }
    }

    companion object {

        fun newInstance(): LiveEventRootFragment {
            return LiveEventRootFragment()
        }
    }
}
