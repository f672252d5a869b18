/*
 * Hosts the guest-management screen as a lazily initialised fragment. Its inflated layout provides
 * the container into which GuestManageMainFragment is loaded as the root child.
 */
package com.wellano.cplanner.main.content.guestsmanage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.wellano.cplanner.main.content.guestsmanage.ui.fragment.GuestManageMainFragment
import com.wellano.tools.fragmentation.BaseLazyMainFragment

import pro.wellano.cplanner.R

class GuestManageRootFragment : BaseLazyMainFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_guestsmanage_root, container, false)
    }

    override fun initLazyView(savedInstanceState: Bundle?) {
        // Skipped when saved state exists, because the child fragment is expected to come back
        // with that state rather than be loaded a second time.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_guestsmanage_container, GuestManageMainFragment.newInstance())
        }
    }

    companion object {
        fun newInstance() = GuestManageRootFragment()
    }

}
