/*
 * Shows a vertical timeline of News entries with pull-to-refresh, add, edit and delete. getData
 * loads the first entries synchronously through the presenter's database read, then initialView
 * binds them and routes the adapter's delete and edit callbacks to the presenter. Network reloads
 * are requested from the presenter, and results come back through the InformationNewsView methods,
 * where onRefreshFinished swaps the adapter data and stops the spinner. Tapping an entry or the
 * add button opens EditNewsActivity with request code 2022, and an OK result starts a network
 * reload.
 */
package com.wellano.cplanner.main.content.information.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.wellano.apilibrary.cwedding.entity.News
import com.wellano.baselibrary.ext.onClick
import com.wellano.baselibrary.ext.setPressedImage
import com.wellano.baselibrary.ext.setTextSize
import com.wellano.baselibrary.ui.adapter.BaseRecyclerViewAdapter
import com.wellano.cplanner.injection.component.DaggerFragmentComponent
import com.wellano.cplanner.injection.module.FragmentModule
import com.wellano.cplanner.main.content.information.presenter.InformationNewsFragmentPresenter
import com.wellano.cplanner.main.content.information.ui.activity.EditNewsActivity
import com.wellano.cplanner.main.content.information.ui.adapter.NewsLineAdapter
import com.wellano.cplanner.main.content.information.view.InformationNewsView
import com.wellano.tools.fragmentation.BaseMVPFragment

import kotlinx.android.synthetic.main.fragment_information_news.*

import org.jetbrains.anko.support.v4.startActivityForResult

import pro.wellano.cplanner.R

class InformationNewsFragment : BaseMVPFragment<InformationNewsFragmentPresenter>(), InformationNewsView, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener{
    /**
     * Starts empty and is replaced by getData before the adapter is created.
     */
    var news = ArrayList<News>()
    /**
     * Assigned in initialView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var newsLineAdapter: NewsLineAdapter
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_information_news, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getData()
        initialView()
    }

    override fun injectComponent() {
        DaggerFragmentComponent.builder().activityComponent(mactivityComponent).fragmentModule(FragmentModule()).build().inject(this)
        // Links the presenter to this view so that its result callbacks reach this fragment.
        mPresenter!!.mView=this
        requireContext()
    }


    companion object {
         const val REQUEST_REFRESH = 1100

         @JvmStatic
         fun newInstance(): InformationNewsFragment {
            return InformationNewsFragment()
        }
    }


    /**
     * 获取数据
     */
    fun getData() {
        // Runs before initialView, so the adapter starts with the database contents.
        news=mPresenter!!.getNewsFromDB()
    }

    /**
     * 初始化
     *
     */
    fun initialView() {
        //// header bar
        hb_news.getIvLeft().setPressedImage(R.mipmap.back_2_r,R.mipmap.back_2_r)
        // onClick tells clicks apart by view id, and this icon is matched as iv_headerbar_left.
        hb_news.getIvLeft().onClick(this)
        hb_news.getTvTitle().setTextSize(18)
        ///   swipe refresh layout
        srl_news_main.setColorSchemeColors(ContextCompat.getColor(context!!, R.color.colorPrimary))
        // The pull gesture shows the spinner and calls onRefresh below.
        srl_news_main.setOnRefreshListener(this)
        // linear recycler view

        rv_news_main.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        newsLineAdapter= NewsLineAdapter(context!!)
        newsLineAdapter.setDataList(news)
        rv_news_main.adapter = newsLineAdapter
        // Both adapter lambdas pass the chosen entry on to the presenter.
        newsLineAdapter.deleteMeathod = {
            mPresenter.deleteNewss(it)
        }
        newsLineAdapter.editMeathod = {
            mPresenter.editNewss(it)
        }
        newsLineAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<News> {
            override fun onItemClick(item: News, position: Int) {
                // Sends the tapped entry under the "news" key, and the result returns to
                // onActivityResult with the same code.
                startActivityForResult<EditNewsActivity>(2022,"news" to item)
            }
        })

        ////  add news
        fab_addnews.setOnClickListener(this)
    }


    /**
     * 实现点击回调
     *
     * @param v
     */
    override fun onClick(v: View?) {
        // v!! throws if the click comes with a null view.
        when(v!!.id){
            R.id.iv_headerbar_left ->{
               pop()
            }
            R.id.fab_addnews ->{
                // Passes null under "news" instead of an entry, unlike the item-click path.
                startActivityForResult<EditNewsActivity>(2022,"news" to null)
            }
        }

    }

    /**
     * 下拉刷新
     */
    override fun onRefresh() {
        // The spinner stays visible until setRefreshFalse or onRefreshFinished turns it off.
        mPresenter!!.getNewssFromNet()
    }

    /**
     * 设置刷新关闭
     *
     */
    override fun setRefreshFalse() {
        srl_news_main.isRefreshing=false
    }


    /**
     * 根据新数据显示时间线列表
     *
     * @param datas
     */
    override fun showLineRecycleAdapter(datas: ArrayList<News>) {
         (rv_news_main.adapter as NewsLineAdapter).setData(datas)
         (rv_news_main.adapter as NewsLineAdapter).notifyDataSetChanged()
    }

    /**
     * Replaces the data first and then hides the spinner, so the new list is in place when the
     * spinner goes away.
     */
    override fun onRefreshFinished(datas: ArrayList<News>) {
        showLineRecycleAdapter(datas)
        setRefreshFalse()
    }

    /**
     * 刷新回调函数
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
       super.onActivityResult(requestCode, resultCode, data)
        // Only code 2022 with RESULT_OK reloads; a cancelled edit leaves the list unchanged.
        if(requestCode==2022 &&resultCode==Activity.RESULT_OK){
            // Turns the spinner on by hand, because no pull gesture started it here.
            srl_news_main.isRefreshing=true
            mPresenter.getNewssFromNet()
        }
    }
}
