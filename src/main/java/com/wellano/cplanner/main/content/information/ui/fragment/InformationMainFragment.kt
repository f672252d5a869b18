/*
 * Builds a three-column grid of menu tiles for the information section, where each tile opens a
 * sub-screen. When the view is created, getData reads the current application's information record
 * from the local database, parses its permission JSON into a MenuItem and adds a GridItem for each
 * enabled flag. initialView then binds the collected tiles to the RecyclerView. The shared items
 * field carries the tiles from getData to initialView, so getData must run first.
 */
package com.wellano.cplanner.main.content.information.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import com.google.gson.Gson
import com.wellano.apilibrary.cwedding.database.CweddingDataBaseHelper
import com.wellano.apilibrary.cwedding.entity.MenuItem
import com.wellano.baselibrary.common.BaseApplication
import com.wellano.baselibrary.ext.setMarginLeftRatioW
import com.wellano.baselibrary.ext.setMarginRightRatioW
import com.wellano.baselibrary.ext.setMarginTopRatioH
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

import kotlinx.android.synthetic.main.fragment_information_main.*

import pro.wellano.cplanner.R

class InformationMainFragment : BaseMVPFragment<InformationMainFragmentPresenter>(), BaseView {
    /**
     * Filled by getData and handed to the adapter in initialView; getData replaces it with a fresh
     * list on every call.
     */
    var items = ArrayList<GridItem>()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_information_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initialView passes items to the adapter, so the tiles must be collected
        // before it runs.
        getData()
        initialView()
    }

    override fun injectComponent() {
        DaggerFragmentComponent.builder().activityComponent(mactivityComponent).fragmentModule(FragmentModule()).build()
                .inject(this)
        // Gives the injected presenter a back-reference to this fragment, so it must come after
        // inject.
        mPresenter.mView = this
        requireContext()
    }

    /**
     * 读取数据
     *
     */
    fun getData() {
        items = ArrayList()
        // Synchronous query on the calling thread through initialAllowMainThread, keyed by the
        // current application ID from shared preferences; each !! throws NullPointerException if
        // its value is null.
        var permissionItem = CweddingDataBaseHelper.getInstance()!!.initialAllowMainThread(BaseApplication.getContext()!!)!!.getInformationDao()
                .getInformation(CweddingSharePreference.getCurrentApplicationID(BaseApplication.getContext()!!)!!)
        // An empty permission string adds no tiles and leaves the grid empty, and a null one
        // throws at the !!.
        if (permissionItem.permissionJson!! != "") {
            var item=Gson().fromJson<MenuItem>(permissionItem.permissionJson, MenuItem::class.java)
            // Flags are compared as the string "1", and any other value hides the tile; for
            // example, basicinfo "1" and news "0" produce a single settings tile.
            if (item.basicinfo=="1") {
                items.add(addGridItem(R.string.informationmainframgent_info, R.mipmap.bigplan_2, R.mipmap.bigplan,
                        {
                            (start(InformationSettingFragment.newInstance()))
                        }))
            }
            if (item.news=="1") {
                items.add(addGridItem(R.string.informationmainframgent_news, R.mipmap.bignews_2, R.mipmap.bignews,
                        {
                            (start(InformationNewsFragment.newInstance()))
                        }))
            }
            if (item.photoalbum=="1") {
            }
            if (item.process=="1") {
            }
            if (item.hosting=="1") {
            }
        }
    }


    /**
     * 设置布局  用于默认方式
     *
     */
    fun initialView() {
        rv_information_main.setMarginTopRatioH(0.08f)
        rv_information_main.setMarginRightRatioW(0.08f)
        rv_information_main.setMarginLeftRatioW(0.08f)
        // With three columns, five tiles would fill one row and two cells of a second row.
        rv_information_main.layoutManager = GridLayoutManager(context, 3)
        val adapter = GridItemAdapter(context!!)
        adapter.setDataList(items)
        rv_information_main.adapter = adapter
        // A tap runs the lambda that addGridItem stored in the tile, which here starts the
        // matching sub-fragment.
        adapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<GridItem> {
            override fun onItemClick(item: GridItem, position: Int) {
                item.clickmeathod()
            }
        })

    }

    companion object {
         @JvmStatic
         fun newInstance()=InformationMainFragment()
    }
}
