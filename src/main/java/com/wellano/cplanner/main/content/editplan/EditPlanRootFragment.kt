/*
 * Hosts the edit-plan screen as a container: it inflates a layout holding a child container and,
 * once lazy view setup runs, places EditPlanMainFragment there as the root child.
 */
package com.wellano.cplanner.main.content.editplan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.wellano.cplanner.main.content.editplan.ui.fragment.EditPlanMainFragment
import com.wellano.tools.fragmentation.BaseLazyMainFragment

import me.yokeyword.fragmentation.ISupportFragment

import pro.wellano.cplanner.R

class EditPlanRootFragment : BaseLazyMainFragment() {

    companion object {
        fun newInstance() : EditPlanRootFragment {
            var fragment = EditPlanRootFragment()
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view : View = inflater.inflate(R.layout.fragment_editplan_root,container,false)
        return view
    }



    override fun initLazyView(savedInstanceState: Bundle?) {
        // Only on a fresh start, because with saved state the fragment manager restores the
        // earlier child, and loading it again would add a duplicate.
        if (savedInstanceState == null){
            loadRootFragment(R.id.fl_editplan_container,EditPlanMainFragment.newInstance() as ISupportFragment)
        }
    }
}
