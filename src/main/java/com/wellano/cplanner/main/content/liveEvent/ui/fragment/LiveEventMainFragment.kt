/*
 * Builds a tabbed screen: a ViewPager whose pages are three child fragments, with titles taken
 * from string resources and shown in a linked TabLayout. After the view is created, initialTab
 * fills the parallel fragments and titles lists and copies them pair by pair into the nested
 * Adapter. It then attaches the Adapter to the pager and binds the tab strip to it. Injection
 * creates the presenter and hands it this fragment as its view.
 */
package com.wellano.cplanner.main.content.liveEvent.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.wellano.cplanner.injection.component.DaggerFragmentComponent
import com.wellano.cplanner.injection.module.FragmentModule
import com.wellano.cplanner.main.content.liveEvent.presenter.LiveEventMainPresenter
import com.wellano.cplanner.main.content.liveEvent.view.LiveEventMainView
import com.wellano.tools.fragmentation.BaseMVPFragment
import kotlin.jvm.JvmStatic
import kotlinx.android.synthetic.main.fragment_liveevent_main.*
import pro.wellano.cplanner.R

class LiveEventMainFragment : BaseMVPFragment<LiveEventMainPresenter>(), LiveEventMainView {
    /**
     * Kept parallel with titles: entry i here is the page labelled by titles[i].
     */
    private var fragments= ArrayList<Fragment>()
    lateinit var titles :ArrayList<String>

    companion object {

        @JvmStatic
        fun newInstance() = LiveEventMainFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_liveevent_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialView()
        initialTab()
    }

    
    fun initialTab()
    {
        //新建适配器
        fragments=ArrayList()
        // The list starts with the first title, so each later title add lines up with the fragment
        // add right below it.
        titles= arrayListOf<String>(getString(R.string.liveeventmainframgent_sticker))
        fragments.add(LivePhotoStickerFragment.newInstance())
        titles.add(getString(R.string.liveeventmainframgent_scenealbum))
        fragments.add(LiveSceneFragment.newInstance())
        titles.add(getString(R.string.liveeventmainframgent_message))
        fragments.add(MessageMainFragment.newInstance())
        // Uses the FragmentManager this fragment is attached to; the !! throws if it is not
        // attached yet.
        val adapter =  Adapter( fragmentManager!!)
        // The loop count comes from titles, so titles must be no longer than fragments; with three
        // of each, indices 0, 1 and 2 are copied.
        val size :Int=titles?.size!!
        if (size>0) {
            for (i in 0 until  size) {
                adapter.addFragment(fragments[i], titles[i])
            }
        }
        vp_liveevent_mainfragment.adapter=adapter
        // The tab labels come from the Adapter's getPageTitle for each page.
        tl_liveevent_mainfragment.setupWithViewPager(vp_liveevent_mainfragment)
    }

    fun initialView() {

    }

    override fun injectComponent() {
        DaggerFragmentComponent.builder()
                .activityComponent(mactivityComponent)
                .fragmentModule(FragmentModule())
                .build()
                .inject(this)
        // The presenter only gets its view reference after injection has built it, so this must
        // follow inject.
        mPresenter.mView = this
        requireContext()
    }

    /**
     * Holds its own paired lists. getItem and getPageTitle read them at the same position, and the
     * page count equals the number of addFragment calls.
     */
    class Adapter( fm : FragmentManager) : FragmentPagerAdapter(fm)
    {
        private val mFragments = ArrayList<Fragment>()
        private val mFragmentTitles = ArrayList<String>()
        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }
        fun addFragment(fragment: Fragment, title: String) {
            mFragments.add(fragment)
            mFragmentTitles.add(title)
        }
        override fun getCount(): Int {
            return mFragments.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return mFragmentTitles[position]
        }
    }
}
