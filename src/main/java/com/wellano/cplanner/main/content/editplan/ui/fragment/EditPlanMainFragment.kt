/*
 * Shows the user's plan categories in a vertical list, an ad carousel with bar indicators, a
 * budget total and login and pull-to-refresh controls. When the view is created, initView loads
 * categories from the local database, builds every section from them and sums the budget, and then
 * uploadPlan asks the presenter to upload when the network check passes and the user is logged in.
 * Create, edit and category screens are started with request code 2022, and a RESULT_OK reply
 * reloads the database copy, rebuilds the list and budget and uploads again. The presenter reports
 * back through refreshFinished and loginSuccess, which redraw from the shared categories list.
 */
package com.wellano.cplanner.main.content.editplan.ui.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.wellano.apilibrary.cwedding.entity.Category
import com.wellano.apilibrary.cwedding.entity.PhotoStickerFrame
import com.wellano.baselibrary.common.BaseApplication
import com.wellano.baselibrary.ext.setMarginBottomBydp
import com.wellano.baselibrary.ext.setMarginBydp
import com.wellano.baselibrary.ext.setTextSize
import com.wellano.baselibrary.ext.setViewSize
import com.wellano.baselibrary.ext.setViewSizeByRatioWW
import com.wellano.baselibrary.utils.UserInterfaceTool
import com.wellano.cplanner.data.sharepreference.CweddingSharePreference
import com.wellano.cplanner.ext.getCategoryListFromDb
import com.wellano.cplanner.injection.component.DaggerFragmentComponent
import com.wellano.cplanner.injection.module.FragmentModule
import com.wellano.cplanner.main.begin.ui.activity.InformationActivity
import com.wellano.cplanner.main.begin.ui.adapter.CategoryListAdapter
import com.wellano.cplanner.main.begin.ui.dialogfragment.LoginDialogFragment
import com.wellano.cplanner.main.begin.view.EditPlanMainActivityView
import com.wellano.cplanner.main.content.editplan.presenter.EditPlanMainFragmentPresenter
import com.wellano.cplanner.main.content.editplan.ui.activity.CreatePlanActivity
import com.wellano.cplanner.main.content.editplan.ui.activity.EditCategoryActivity
import com.wellano.cplanner.main.content.editplan.ui.activity.EditPlanActivity
import com.wellano.cplanner.main.content.setting.ui.SocialLogin
import com.wellano.cplanner.main.member.ui.activity.ForgetPasswordAcitivity
import com.wellano.cplanner.main.member.ui.activity.RegisterAcitivity
import com.wellano.tools.fragmentation.BaseMVPFragment

import kotlinx.android.synthetic.main.fragment_editplan_main.*

import org.jetbrains.anko.internals.AnkoInternals

import pro.wellano.cplanner.R
import com.wellano.baselibrary.utils.ModularFunctionUtils as ModularFunction

class EditPlanMainFragment : BaseMVPFragment<EditPlanMainFragmentPresenter>(), EditPlanMainActivityView, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {


    companion object {
        @JvmStatic
        fun newInstance(): EditPlanMainFragment {
            return EditPlanMainFragment()
        }
    }

    /**
     * Created once per fragment instance and reused by each tap on the login text, so
     * dismissLoginDialogFragment always checks this same dialog.
     */
    val loginDialogFragment = LoginDialogFragment()
    val socialLogin = SocialLogin(this)

    /**
     * Replaced by a new list on each getData call, so the adapter has to be handed the new
     * reference after every reload.
     */
    var categories = ArrayList<Category>()
    lateinit var categoryListAdatper: CategoryListAdapter
    /**
     * Sets whether the ad block is visible and how many indicator bars initialAd builds; when it
     * is empty, the ad block is hidden.
     */
    var adList = ArrayList<PhotoStickerFrame>()
    /**
     * Set by the arrow buttons and wraps at both ends: stepping past the last ad gives 0, and
     * stepping back from the first gives count - 1.
     */
    var currentPosition = 0

    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)


        
        return inflater.inflate(R.layout.fragment_editplan_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        initView()
        uploadPlan()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to socialLogin first, with the presenter's Google and Line login
        // methods as callbacks, and the 2022 check below runs independently.
        socialLogin.onActivityResult(requestCode, resultCode, data, mPresenter::loginGoogle, mPresenter::loginLine)


        // 2022 is the request code for the create, edit and category screens. getData must run
        // before initialCategoryList and initBudget because both read categories.
        if (requestCode == 2022 && resultCode == Activity.RESULT_OK) {
            getData()
            initialCategoryList()
            initBudget()
            uploadPlan()
        }
    }

    override fun injectComponent() {
        DaggerFragmentComponent.builder()
                .activityComponent(mactivityComponent)
                .fragmentModule(FragmentModule())
                .build()
                .inject(this)

        // mPresenter exists only after inject, so the view link can only be set here, after the
        // component is built.
        mPresenter.mView = this
        requireContext()
    }

    fun initView() {

        getData()
        initialAd()
        initTitleBar()
        initialScrolltoRefresh()
        initialCategoryList()

        fab_editplanmain.setOnClickListener(this)
        initBudget()
    }

    private fun getData() {
        // Sets extend to false on every loaded category, so the list always opens with all
        // categories collapsed.
        categories = getCategoryListFromDb(context!!)

        categories.forEach {
            it.extend = false
        }
    }

    /**
     * Sizes the carousel at full width with a 0.5 ratio. Clearing the indicator row before adding
     * one bar per ad keeps repeated calls from piling up bars.
     */
    fun initialAd() {
        hicvp.setViewSizeByRatioWW(1f, 0.5f)

        if (adList.size > 0) {
            rl_editplanmain_ad.visibility = View.VISIBLE
        } else {
            rl_editplanmain_ad.visibility = View.GONE
        }

        iv_ad_previous.setOnClickListener(this)
        iv_ad_next.setOnClickListener(this)

        ll_editplanmain_ad_selectposition.removeAllViews()
        var size = adList.size
        if (size > 0) {
            for (i in 0 until size) {
                addPositionView(ll_editplanmain_ad_selectposition, false)
            }
        }

        // Highlights the first bar; with an empty adList this does nothing.
        showStickerPosition(0)
    }

    fun initTitleBar() {
        rl_editplanmain_top.setViewSizeByRatioWW(1f, 0.15f)
        tv_editplanmain_login.setOnClickListener(this)
        tv_editplanmain_login.setTextSize(18)

        if (CweddingSharePreference.isLogin(BaseApplication.context)) {
            tv_editplanmain_login.visibility = View.GONE
        }

        iv_edttcategory.setViewSizeByRatioWW(0.1f, 0.1f)
        iv_edttcategory.setOnClickListener(this)
    }

    private fun initialScrolltoRefresh() {
        // Swipe refresh is enabled only for a logged-in user; loginSuccess calls this again so
        // that it turns on after login.
        val login = CweddingSharePreference.isLogin(BaseApplication.context)

        if (login) {
            srl_editplan.setColorSchemeColors(ContextCompat.getColor(BaseApplication.context!!, R.color.colorPrimary))
            srl_editplan.setOnRefreshListener(this)
            srl_editplan.isEnabled = true
        } else {
            srl_editplan.isEnabled = false
        }

    }

    private fun initialCategoryList() {
        val layoutManager = LinearLayoutManager(context!!, LinearLayoutManager.VERTICAL, false)
        rv_editplanmain.layoutManager = layoutManager

        categoryListAdatper = CategoryListAdapter(BaseApplication.context)
        categoryListAdatper.dataList = categories
        rv_editplanmain.adapter = categoryListAdatper

        // Receives an adapter position; SNAP_TO_START scrolls until that row sits at the top edge
        // instead of just coming into view.
        categoryListAdatper.moveToPosition = {
            // Scrolls so that the target item snaps to the top of the list
            val smoothScroller = object : LinearSmoothScroller(BaseApplication.context) {
                override fun getVerticalSnapPreference(): Int {
                    return LinearSmoothScroller.SNAP_TO_START
                }
            }
            smoothScroller.targetPosition = it
            rv_editplanmain.layoutManager!!.startSmoothScroll(smoothScroller)

        }

        // A checked plan is synced only when the network check passes and the user is logged in,
        // and unlike uploadPlan this does not show the refresh spinner.
        categoryListAdatper.onplanItemCheck = {

            if (mPresenter.checkNetWork(false)) {
                val login = CweddingSharePreference.isLogin(context!!)
                if (login) {
                    mPresenter.uploadPlanwithoutRefresh()
                }
            }
        }

        // The plan goes in the "plan" extra, and code 2022 makes a successful edit reload the list
        // and budget in onActivityResult.
        categoryListAdatper.onplanItemClick = {
            val i = Intent(activity, EditPlanActivity::class.java)
            i.putExtra("plan", it)
            startActivityForResult(i, 2022)
        }
    }


    /**
     * Sizes the bottom bar, then sums plan budgets with category and plan type "2" excluded.
     */
    fun initBudget() {
        cv_editplanmain_bottom.setViewSizeByRatioWW(1f, 0.1f)
        rl_editplanmain_bottom.setViewSizeByRatioWW(1f, 0.1f)
        (cv_editplanmain_bottom as View).setMarginBottomBydp(18)

        tv_editplanmain_buget_hint.setViewSizeByRatioWW(0.3f, 0.1f)
        tv_editplanmain_buget_hint.setTextSize(14)


        tv_editplanmain_buget.setViewSizeByRatioWW(0.3f, 0.1f)
        tv_editplanmain_buget.setTextSize(14)

        // Example: a type "1" category with plan budgets "100", "abc" and a type "2" plan of
        // "250", plus a type "2" category, gives 100, because "abc" fails isNumeric, the type "2"
        // plan is skipped and the type "2" category is never entered.
        var budget: Int = 0
        categories.forEach { category ->
            if (category.type == "2") return@forEach
            category.plan?.forEach { plan ->
                if (plan.type == "2") return@forEach
                plan.budget?.let {

                    if (it != "" && ModularFunction.isNumeric(it)) budget += Integer.parseInt(it)
                }
            }
        }


        tv_editplanmain_buget.text = budget.toString()

    }


    /**
     * Adds one indicator bar of 12 by 3 dp with a 3 dp margin; d is the pixel count for 1 dp, so d
     * = 3 gives a 36 by 9 pixel bar.
     */
    fun addPositionView(ll_body: LinearLayout, isSelected: Boolean) {
        val iv = ImageView(BaseApplication.context)
        ll_body.addView(iv)
        UserInterfaceTool().run {
            val d = getPixelFromDpByDevice(BaseApplication.context!!, 1)
            iv.setViewSize(12 * d, 3 * d)
        }
        iv.setMarginBydp(3)

        if (isSelected) {
            iv.setBackgroundColor(Color.parseColor("#4a9485"))
        } else {
            iv.setBackgroundColor(Color.parseColor("#ffffff"))
        }
    }

    /**
     * Expects the indicator row to hold one child per ad, as initialAd builds it, and colours only
     * the child at position as selected.
     */
    fun showStickerPosition(position: Int) {

        val size = adList.size
        if (size > 0) {
            for (i in 0 until size) {
                val iv = ll_editplanmain_ad_selectposition.getChildAt(i)
                if (i == position) {
                    iv.setBackgroundColor(Color.parseColor("#4a9485"))
                } else {
                    iv.setBackgroundColor(Color.parseColor("#ffffff"))
                }
            }
        }
    }

    private fun uploadPlan() {
        if (mPresenter.checkNetWork(false)) {
            val login = CweddingSharePreference.isLogin(context!!)
            if (login) {
                // The spinner is turned on before the request and is turned off only in
                // refreshFinished.
                srl_editplan.isRefreshing = true
                mPresenter.uploadPlan()
            }
        }
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_ad_next -> {
                // Example with 3 ads: realItem 2 gives next 3, which is past index 2, so the item
                // is set to 3 without animation and currentPosition wraps to 0.
                val next = hicvp.realItem + 1
                if (next > hicvp.adapter!!.count - 1) {
                    hicvp.setCurrentItem(hicvp.adapter!!.count, false)
                    currentPosition = 0
                } else {
                    hicvp.setCurrentItem(next, true)
                    currentPosition = next
                }
            }

            R.id.iv_ad_previous -> {
                //第0个往前是-1
                val realItem = hicvp.realItem
                // From realItem 0 the item is set to -1 without animation, and currentPosition
                // becomes the last index, count - 1.
                if (realItem - 1 < 0) {
                    val last = hicvp.adapter!!.count - 1
                    hicvp.setCurrentItem(-1, false)
                    currentPosition = last
                } else {
                    hicvp.setCurrentItem(realItem - 1, true)
                    currentPosition = realItem - 1
                }
            }

            R.id.fab_editplanmain -> {
                val intent = Intent(activity, CreatePlanActivity::class.java)
                startActivityForResult(intent, 2022)
            }

            R.id.iv_edttcategory -> {
                val intent = Intent(activity, EditCategoryActivity::class.java)
                startActivityForResult(intent, 2022)
            }

            R.id.tv_editplanmain_login -> {
                // Credential login goes straight to the presenter. The forgot-password and
                // register actions close the dialog before opening their screens. Facebook results
                // go to the presenter along with the facebook_path string, while Google and Line
                // results come back through onActivityResult.
                loginDialogFragment.showOnce(childFragmentManager, "login",
                        { account, countryCode, password -> mPresenter.login(account, countryCode, password) },
                        { dismissLoginDialogFragment(); startActivity(Intent(activity, ForgetPasswordAcitivity::class.java)) },
                        { dismissLoginDialogFragment(); startActivity(Intent(activity, RegisterAcitivity::class.java)) },
                        { socialLogin.facebook { result, token, name, email -> mPresenter.loginFacebook(getString(R.string.facebook_path), result, token, name, email) } },
                        { socialLogin.google() },
                        { socialLogin.line() })
            }

            R.id.iv_main_aboutus -> {

                // Opens InformationActivity with no extras.
                AnkoInternals.internalStartActivity(requireActivity(), InformationActivity::class.java, arrayOf())
            }
        }
    }

    override fun displayLoginOrNot() {
        // Called by the presenter after login to hide the login text, which initTitleBar only
        // hides at start-up.
        tv_editplanmain_login.visibility = View.GONE
    }

    override fun dismissLoginDialogFragment() {
        // Dismisses only when the dialog is actually showing, so calling this while the dialog is
        // closed does nothing.
        if (this.loginDialogFragment.dialog?.isShowing == true)
            loginDialogFragment.dismiss()
    }

    override fun showAppinfoDialogFragment() {
    }

    override fun onRefresh() {
        // Asks the presenter for plans; refreshFinished then redraws the list and stops the
        // spinner.
        mPresenter.getPlan()
    }

    override fun refreshFinished() {
        // Reloads from the database into a new list, hands that list to the existing adapter,
        // recomputes the budget, and only then stops the spinner started by uploadPlan or the
        // swipe.
        getData()

        categoryListAdatper.dataList = categories
        categoryListAdatper.notifyDataSetChanged()
        initBudget()


        srl_editplan.isRefreshing = false
    }

    override fun loginSuccess() {
        //登陆成功
        initialScrolltoRefresh()
        uploadPlan()
    }


}
