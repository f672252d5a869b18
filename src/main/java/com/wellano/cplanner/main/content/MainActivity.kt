/*
 * Hosts five tab root fragments under a bottom bar and loads a MenuItem from the local database.
 * onCreate runs three steps in order: getData parses the stored menu JSON, setBottomFragment
 * creates or restores the five roots, and initialView builds the tabs. The mFragments array is
 * indexed by the companion constants, which are also the tab positions. Selecting a tab swaps the
 * visible root. Reselecting a tab pops that root back to its main child. The third tab (index 2)
 * is the starting tab, and it is also the target when a child fragment asks to go back to the
 * first fragment.
 */
package com.wellano.cplanner.main.content

import android.content.Intent
import android.os.Bundle

import com.google.gson.Gson
import com.wellano.apilibrary.cwedding.database.CweddingDataBaseHelper
import com.wellano.apilibrary.cwedding.entity.MenuItem
import com.wellano.baselibrary.ext.setViewSizeByRatioWH
import com.wellano.baselibrary.ext.setViewSizeByRatioWW
import com.wellano.baselibrary.ui.activity.BaseMvpActivity
import com.wellano.cplanner.data.sharepreference.CweddingSharePreference
import com.wellano.cplanner.injection.component.DaggerLoadingComponent
import com.wellano.cplanner.injection.module.LoadingModule
import com.wellano.cplanner.main.content.editplan.EditPlanRootFragment
import com.wellano.cplanner.main.content.editplan.ui.fragment.EditPlanMainFragment
import com.wellano.cplanner.main.content.guestsmanage.GuestManageRootFragment
import com.wellano.cplanner.main.content.guestsmanage.ui.fragment.GuestManageMainFragment
import com.wellano.cplanner.main.content.information.InformationRootFragment
import com.wellano.cplanner.main.content.information.ui.fragment.InformationMainFragment
import com.wellano.cplanner.main.content.liveEvent.LiveEventRootFragment
import com.wellano.cplanner.main.content.liveEvent.ui.fragment.LiveEventMainFragment
import com.wellano.cplanner.main.content.setting.SettingRootFragment
import com.wellano.cplanner.main.content.setting.ui.SocialLogin
import com.wellano.cplanner.main.content.setting.ui.fragment.SettingMainFragment
import com.wellano.tools.bottombar.BottomBarTab
import com.wellano.tools.bottombar.CplannerBottomBar
import com.wellano.tools.fragmentation.BaseLazyMainFragment

import kotlinx.android.synthetic.main.activity_main.*

import me.yokeyword.fragmentation.BaseSupportFragment
import me.yokeyword.fragmentation.ISupportFragment
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator
import me.yokeyword.fragmentation.anim.FragmentAnimator

import pro.wellano.cplanner.R

class MainActivity : BaseMvpActivity<MainActivityPresenter>(), MainActivityView, BaseLazyMainFragment.OnBackToFirstListener {


    /**
     * Builds the Dagger component with LoadingModule and injects this activity. mPresenter is
     * supplied by that injection, so the presenter's view link can only be set afterwards.
     */
    override fun injectComponent() {
        DaggerLoadingComponent.builder()
            .activityComponent(activityComponent)
            .loadingModule(LoadingModule())
            .build()
            .inject(this)
        mPresenter.mView = this
    }

    /**
     * These are indices into mFragments and also bottom-bar positions, because the tabs are added
     * in this same order. For example, THIRD = 2 is the guest-management tab.
     */
    companion object {
        const val FIRST = 0
        const val SECOND = 1
        const val THIRD = 2
        const val FOURTH = 3
        const val FIVE = 4
    }

    /**
     * Set by getData during onCreate. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var menuItem : MenuItem

    /**
     * Five slots, one per tab, filled in by setBottomFragment.
     */
    private val mFragments = arrayOfNulls<BaseSupportFragment>(5)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // getData and setBottomFragment must run before initialView, because the tab listeners
        // read mFragments.
        getData()
        setBottomFragment(savedInstanceState)
        initialView()

    }

    /**
     * Looks up the information row for the application ID stored in shared preferences and parses
     * its menuitemJson with Gson. The !! throws NullPointerException when no ID is stored.
     */
    private fun getData(){
        val informationDao = CweddingDataBaseHelper.getInstance().initialAllowMainThread(this).informationDao
        val information = informationDao.getInformation(CweddingSharePreference.getCurrentApplicationID(this)!!)
        menuItem = Gson().fromJson(information.menuitemJson, MenuItem::class.java)
    }


    /**
     * On a fresh start, the five roots are created and added. On restore, the fragment manager has
     * already recreated them, so they are looked up by class instead of being added again.
     */
    private fun setBottomFragment(savedInstanceState: Bundle?) {
        if(savedInstanceState == null){
            mFragments[FIRST] = EditPlanRootFragment.newInstance()
            mFragments[SECOND] = InformationRootFragment.newInstance()
            mFragments[THIRD] = GuestManageRootFragment.newInstance()
            mFragments[FOURTH] = LiveEventRootFragment.newInstance()
            mFragments[FIVE] = SettingRootFragment.newInstance()

            // Adds all five roots to fl_container and shows the one at index THIRD, hiding the
            // rest.
            loadMultipleRootFragment(R.id.fl_container, THIRD,
                mFragments[FIRST] as ISupportFragment,
                mFragments[SECOND] as ISupportFragment,
                mFragments[THIRD] as ISupportFragment,
                mFragments[FOURTH] as ISupportFragment,
                mFragments[FIVE] as ISupportFragment)
        }else{
            mFragments[FIRST] = findFragment(EditPlanRootFragment::class.java)
            mFragments[SECOND] = findFragment(InformationRootFragment::class.java)
            mFragments[THIRD] = findFragment(GuestManageRootFragment::class.java)
            mFragments[FOURTH] = findFragment(LiveEventRootFragment::class.java)
            mFragments[FIVE] = findFragment(SettingRootFragment::class.java)

        }
    }

    private fun initialView(){
        // The container and the bottom bar are sized by ratios through the base library
        // extensions.
        fl_container.setViewSizeByRatioWH(1f,0.9f)
        bottomBar.setViewSizeByRatioWW(1f,0.2f)
        // The tab order must match FIRST through FIVE, because the tab position indexes mFragments
        // directly.
        bottomBar.addItem(BottomBarTab(this, R.mipmap.ptab_01_n,getString(R.string.mainactivity_editplan)))
        bottomBar.addItem(BottomBarTab(this, R.mipmap.ptab_02_n,getString(R.string.mainactivity_information)))
        bottomBar.addItem(BottomBarTab(this, R.mipmap.ptab_03_n,getString(R.string.mainactivity_guestmanage)))
        bottomBar.addItem(BottomBarTab(this, R.mipmap.ptab_04_n,getString(R.string.mainactivity_liveevent)))
        bottomBar.addItem(BottomBarTab(this, R.mipmap.ptab_05_n,getString(R.string.mainactivity_setting)))

        bottomBar.setOnTabSelectedListener(object : CplannerBottomBar.OnTabSelectedListener{
            override fun onTabUnselected(position: Int) {

            }

            override fun onTabSelected(position: Int, prePosition: Int) {
                // Shows the newly selected root and hides the previously selected one.
                showHideFragment(mFragments[position] as ISupportFragment, mFragments[prePosition] as ISupportFragment)
            }

            override fun onTabReselected(position: Int) {

                val currentFragment = mFragments[position]
                // Counts the child back stack of the reselected root. A count above 1 means
                // screens are stacked on top of the main child.
                val count = currentFragment!!.childFragmentManager.backStackEntryCount

                if (count > 1) {
                    if (currentFragment is EditPlanRootFragment) {
                        // popToChild with false keeps the main fragment and pops everything above
                        // it. For example, a stack of 3 becomes 1.
                        currentFragment.popToChild(EditPlanMainFragment::class.java,false)
                    }else if (currentFragment is InformationRootFragment) {
                        currentFragment.popToChild(InformationMainFragment::class.java,false)
                    }else if (currentFragment is GuestManageRootFragment) {
                        currentFragment.popToChild(GuestManageMainFragment::class.java,false)
                    }else if (currentFragment is LiveEventRootFragment) {
                        currentFragment.popToChild(LiveEventMainFragment::class.java,false)
                    }else if (currentFragment is SettingRootFragment) {
                        currentFragment.popToChild(SettingMainFragment::class.java,false)
                    }
                }
            }
        })
        // Selects the same tab whose fragment loadMultipleRootFragment showed.
        bottomBar.currentItem = THIRD
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards activity results to SocialLogin's Facebook handler.
        SocialLogin.onFacebookResult(requestCode, resultCode, data)
    }

    /**
     * Left empty, so a back press that reaches the activity does nothing.
     */
    override fun onBackPressedSupport() {

    }

    override fun onBackToFirstFragment() {
        // Goes back to the THIRD tab, the same tab the activity starts on.
        bottomBar.currentItem = THIRD
    }

    override fun onCreateFragmentAnimator(): FragmentAnimator {
        // Uses horizontal slide animations for fragment transitions.
        return DefaultHorizontalAnimator()
    }
}
