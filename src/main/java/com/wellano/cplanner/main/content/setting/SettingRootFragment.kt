/*
 * Hosts a container layout and, on its first lazy initialisation, loads SettingMainFragment into
 * that container as the root child fragment.
 */
package com.wellano.cplanner.main.content.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.wellano.cplanner.main.content.setting.ui.fragment.SettingMainFragment
import com.wellano.tools.fragmentation.BaseLazyMainFragment

import me.yokeyword.fragmentation.ISupportFragment

import pro.wellano.cplanner.R

class SettingRootFragment : BaseLazyMainFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_setting_root, container, false)
    }

    companion object {
        fun newInstance(): SettingRootFragment {
            return SettingRootFragment()
        }
    }

    override fun initLazyView(savedInstanceState: Bundle?) {

        // Only on a fresh start: after recreation the fragment manager restores the child stack
        // from saved state, so loading again would stack a second root.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_setting_container, SettingMainFragment.newInstance() as ISupportFragment)
        }
    }
}
