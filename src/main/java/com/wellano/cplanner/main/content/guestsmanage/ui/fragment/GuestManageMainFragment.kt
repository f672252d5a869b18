/*
 * Reads the current application's information record and invite totals from the local database,
 * then shows the totals as text and a three-column grid of menu tiles whose clicks open the guest
 * list or gift list screens. getData must run before initialView, because initialView reads the
 * inviteTotal field and gives the items list to a new adapter. Both run when the view is first
 * created, and again whenever the fragment becomes visible through onHiddenChanged. The
 * swipe-refresh layout is set up but disabled, and onRefresh does nothing.
 */
package com.wellano.cplanner.main.content.guestsmanage.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.wellano.apilibrary.cwedding.database.CweddingDataBaseHelper
import com.wellano.apilibrary.cwedding.entity.InviteTotal
import com.wellano.apilibrary.cwedding.entity.MenuItem
import com.wellano.baselibrary.common.BaseApplication
import com.wellano.baselibrary.ext.setMarginLeftRatioW
import com.wellano.baselibrary.ext.setMarginRightRatioW
import com.wellano.baselibrary.ext.setMarginTop
import com.wellano.baselibrary.ext.setTextSize
import com.wellano.baselibrary.presenter.BaseView
import com.wellano.baselibrary.ui.adapter.BaseRecyclerViewAdapter
import com.wellano.cplanner.data.sharepreference.CweddingSharePreference
import com.wellano.cplanner.ext.addGridItem
import com.wellano.cplanner.injection.component.DaggerFragmentComponent
import com.wellano.cplanner.injection.module.FragmentModule
import com.wellano.cplanner.main.content.information.presenter.InformationMainFragmentPresenter
import com.wellano.tools.GridItem.GridItem
import com.wellano.tools.GridItem.GridItemAdapter
import com.wellano.tools.fragmentation.BaseMVPFragment
import kotlin.jvm.JvmStatic
import kotlinx.android.synthetic.main.fragment_guestsmain.*
import pro.wellano.cplanner.R

/**
 *賓客管理頁面
 */
class GuestManageMainFragment : BaseMVPFragment<InformationMainFragmentPresenter>(),BaseView,SwipeRefreshLayout.OnRefreshListener{

    companion object {
        @JvmStatic
        fun newInstance() : GuestManageMainFragment {
            return GuestManageMainFragment()
        }
    }

    /**
     * getData replaces this with a new list on each call, so every adapter built in initialView
     * gets freshly built tiles rather than duplicates appended to the old ones.
     */
    var items = ArrayList<GridItem>()

    /**
     * Must be set by getData before inititalIn1viteTotal reads it, or the lateinit access throws;
     * getData falls back to an empty InviteTotal when the DAO returns null.
     */
    lateinit var inviteTotal: InviteTotal

    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_guestsmain, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initialView reads inviteTotal and items, which getData fills.
        getData()
        initialView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * A fragment that is hidden and then shown does not get onViewCreated again, so data and views
     * are reloaded here each time it becomes visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(!hidden) {
            getData()
            initialView()
        }
    }

    //從資料庫讀取資料
    fun getData() {

        // Each `!!` here throws NullPointerException if the application context or the current
        // application ID is null.
        var informationrecord = CweddingDataBaseHelper.getInstance().initialAllowMainThread(BaseApplication.context!!).informationDao.getInformation(CweddingSharePreference.getCurrentApplicationID(BaseApplication.context!!)!!)

        //拿到賓客總數資料
        inviteTotal = CweddingDataBaseHelper.getInstance().initialAllowMainThread(BaseApplication.context!!).inviteTotalDao.getInviteTotalByApplicationID(
                CweddingSharePreference.getCurrentApplicationID(BaseApplication.context!!)!!
        ) ?: InviteTotal()

        items = ArrayList<GridItem>()


        // An empty permission string leaves items empty, so the grid shows no tiles; a null one
        // throws at `!!`.
        if(informationrecord.permissionJson!!.equals("")){

        }else {
            var permission = Gson().fromJson(informationrecord.permissionJson,MenuItem::class.java)

            // Only an invitation flag of exactly "1" adds the guest and gift tiles; the location
            // branch below adds nothing.
            if (permission.invitation.equals("1")) {
                items.add(
                        addGridItem(
                                R.string.guestmanagemainframgent_guest,
                                R.mipmap.bigguests_2,
                                R.mipmap.bigguests
                        ) {
                            start(GuestManageListFragment.newInstance())
                        }
                )

                items.add(
                        addGridItem(
                                R.string.guestmanagemainframgent_money,
                                R.mipmap.biggift_2,
                                R.mipmap.biggift
                        ) {
                            start(GuestManageGiftListFragment.newInstance())
                        }
                )
            }

            if (permission.location.equals("1")) {
            }
        }

    }

    //初始化
    fun initialView(){

        //給入賓客數
        inititalIn1viteTotal()

        srl_guestsmanage_main.setColorSchemeColors(ContextCompat.getColor(context!!, R.color.colorPrimary))
        srl_guestsmanage_main.setOnRefreshListener(this)
        srl_guestsmanage_main.setMarginTop(10)
        // With the layout disabled, the swipe gesture cannot trigger onRefresh, so the listener
        // set above has no effect.
        srl_guestsmanage_main.isEnabled=false

        rv_guestsmanage_main.setMarginRightRatioW(0.08f)
        rv_guestsmanage_main.setMarginLeftRatioW(0.08f)

        // Three tiles per row, so the two tiles from getData fill two cells of a single row.
        rv_guestsmanage_main.layoutManager = GridLayoutManager(context,3)
        val adapter = GridItemAdapter(context!!)
        adapter.dataList = items
        rv_guestsmanage_main.adapter = adapter
        adapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<GridItem>{
            override fun onItemClick(item: GridItem, position: Int) {
                // Each tile carries its own action, given as the lambda to addGridItem, so one
                // listener serves every tile.
                item.clickmeathod()
            }
        })
    }

    override fun injectComponent() {
        DaggerFragmentComponent.builder()
                .activityComponent(mactivityComponent)
                .fragmentModule(FragmentModule())
                .build()
                .inject(this)

        // Gives the injected presenter its view reference; this runs after inject, so mPresenter
        // is already set.
        mPresenter.mView = this
        requireContext()
    }

    /**
     * Fills the count TextViews from inviteTotal; a null field leaves that view's current text
     * unchanged, which can keep a value set on an earlier call, since this runs again each time
     * the fragment is shown.
     */
    fun inititalIn1viteTotal(){

        tv_guestsmain_totaldata.setTextSize(14)
        tv_guestsmain_totaldata_num.setTextSize(14)
        if(inviteTotal.total!=null){
            tv_guestsmain_totaldata_num.text = inviteTotal.total
        }

        tv_guestsmain_join.setTextSize(14)
        tv_guestsmain_join_num.setTextSize(14)
        if(inviteTotal.repliedCount!=null){
            tv_guestsmain_join_num.text = inviteTotal.repliedCount
        }

        tv_guestsmain_unsure.setTextSize(14)
        tv_guestsmain_unsure_num.setTextSize(14)
        if(inviteTotal.unchecked!=null){
            tv_guestsmain_unsure_num.text = inviteTotal.unchecked
        }

        tv_guestsmain_totalpeople.setTextSize(14)
        tv_guestsmain_totalpeople_num.setTextSize(14)
        try {
            // Total people is nonvegetarian plus vegetarian parsed as integers, e.g. "12" and "3"
            // give "15"; a null or non-numeric value throws, and the catch shows "0".
            tv_guestsmain_totalpeople_num.text = (inviteTotal.nonvegetarian!!.toInt()+inviteTotal.vegetarian!!.toInt()).toString()
        }catch (e:Exception){
            tv_guestsmain_totalpeople_num.text = "0"
        }


        tv_guestsmain_meal.setTextSize(14)
        tv_guestsmain_meal_num.setTextSize(14)
        if(inviteTotal.nonvegetarian!=null){
            tv_guestsmain_meal_num.text = inviteTotal.nonvegetarian
        }

        tv_guestsmain_vegan.setTextSize(14)
        tv_guestsmain_vegan_num.setTextSize(14)
        if(inviteTotal.vegetarian!=null){
            tv_guestsmain_vegan_num.text = inviteTotal.vegetarian
        }

        tv_guestsmain_child.setTextSize(14)
        tv_guestsmain_child_num.setTextSize(14)
        if(inviteTotal.children!=null){
            tv_guestsmain_child_num.text = inviteTotal.children
        }



    }

    override fun onRefresh() {

    }
}
