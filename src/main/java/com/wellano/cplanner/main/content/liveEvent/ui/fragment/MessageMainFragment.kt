/*
 * Shows a list of Message items in one RecyclerView that can switch between a vertical list and a
 * two-column grid, each with its own adapter. The header bar's right icon toggles the mode: the
 * current adapter's dataList is handed to the other mode's show method, which keeps the scroll
 * position across the swap. The presenter supplies data from the database at startup, and from the
 * network on swipe-to-refresh or after a successful REQUEST_REFRESH result. Tapping an item in
 * either mode opens a MessageContentFragment.
 */
package com.wellano.cplanner.main.content.liveEvent.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.wellano.apilibrary.cwedding.entity.Message
import com.wellano.baselibrary.ext.onClick
import com.wellano.baselibrary.ext.setPressedImage
import com.wellano.baselibrary.ext.setViewSize
import com.wellano.baselibrary.ui.adapter.BaseRecyclerViewAdapter
import com.wellano.baselibrary.utils.UserInterfaceTool
import com.wellano.cplanner.injection.component.DaggerFragmentComponent
import com.wellano.cplanner.injection.module.FragmentModule
import com.wellano.cplanner.main.content.liveEvent.presenter.MessageMainPresenter
import com.wellano.cplanner.main.content.liveEvent.ui.adapter.MessageGridAdapter
import com.wellano.cplanner.main.content.liveEvent.ui.adapter.MessageLineAdapter
import com.wellano.cplanner.main.content.liveEvent.view.MessageMainView
import com.wellano.tools.fragmentation.BaseMVPFragment

import java.util.ArrayList

import kotlinx.android.synthetic.main.fragment_message_main.*
import pro.wellano.cplanner.R

class MessageMainFragment : BaseMVPFragment<MessageMainPresenter>(), MessageMainView, View.OnClickListener,SwipeRefreshLayout.OnRefreshListener {


    /**
     * The GridLayoutManager check must come first, because GridLayoutManager is a subclass of
     * LinearLayoutManager and would also match the second branch.
     */
    override fun onClick(v: View) {
        when(v.id){
            R.id.iv_headerbar_right->{
                if(rv_message_main.layoutManager is GridLayoutManager){
                    showLineRecycleAdapter((rv_message_main.adapter as MessageGridAdapter).dataList)
                }
                else if(rv_message_main.layoutManager is LinearLayoutManager){
                    showGridRecycleAdapter((rv_message_main.adapter as MessageLineAdapter).dataList)
                }
            }
            else->{}
        }
    }
    /**
     * Both managers and both adapters are built once in initialRecycleView and reused on every
     * toggle, so each adapter keeps its data between switches.
     */
    lateinit var rv_grid_manager:GridLayoutManager
    lateinit var rv_line_manager : LinearLayoutManager
    lateinit var messageLineAdapter: MessageLineAdapter
    lateinit var messageGridAdapter: MessageGridAdapter
    /**
     * Injection sets mPresenter and gives it this view, so it must run before any other method
     * here uses the presenter.
     */
    override fun injectComponent() {
        DaggerFragmentComponent.builder().activityComponent(mactivityComponent).fragmentModule(FragmentModule()).build().inject(this)
        mPresenter.setMView(this)
        requireContext()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_message_main,container,false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialView()
        initialRecycleView()
    }

    /**
     * Only an OK result with REQUEST_REFRESH reloads from the network. The spinner is turned on by
     * hand because no swipe gesture started it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode != Activity.RESULT_OK) return
        if(requestCode == REQUEST_REFRESH){
            srl_message_main.isRefreshing = true
            mPresenter.getMessagesFromNet()

        }

    }

    fun initialView(){
        rv_message_main.run {
            setPressedImage(hb_message_main.getIvRight(),R.mipmap.bartype,R.mipmap.bartype)
            onClick(hb_message_main.getIvRight(),this@MessageMainFragment)
            srl_message_main.setColorSchemeColors(ContextCompat.getColor(this@MessageMainFragment.context!!, R.color.colorPrimary))
            srl_message_main.setOnRefreshListener(this@MessageMainFragment)
            // The computed width (ratio 0.96) is applied to the RecyclerView itself, the receiver
            // of run, with wrap-content height.
            UserInterfaceTool().getScreenWidthByRatio(this@MessageMainFragment.context!!,0.96f).apply {
                setViewSize(this@run, this, ViewGroup.LayoutParams.WRAP_CONTENT)
            }

        }
    }





    /**
     * Both adapters route delete and edit callbacks to the same presenter methods, so the actions
     * behave the same in either mode.
     */
    fun initialRecycleView(){
        rv_line_manager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
        rv_grid_manager = GridLayoutManager(context,2)
        messageLineAdapter = MessageLineAdapter(context!!)
        messageLineAdapter.deleteMeathod = {
            mPresenter.deleteMessages(it)
        }
        messageLineAdapter.editMeathod = {
            mPresenter.editMessages(it)
        }
        messageGridAdapter = MessageGridAdapter(context!!)
        messageGridAdapter.deleteMeathod = {
            mPresenter.deleteMessages(it)
        }
        messageGridAdapter.editMeathod = {
            mPresenter.editMessages(it)
        }
        // The linear manager is installed first because showGridRecycleAdapter below casts the
        // current layoutManager to LinearLayoutManager before switching to the grid.
        rv_message_main.layoutManager =  rv_line_manager
        // Each LiveEventMainFragment found among the fragmentManager's fragments starts the detail
        // screen. fragmentManager!! throws if the fragment is not attached.
        messageLineAdapter.setOnItemClickListener(object :BaseRecyclerViewAdapter.OnItemClickListener<Message>{
            override fun onItemClick(item: Message, position: Int) {
                fragmentManager!!.fragments.forEach {
                    if (it is LiveEventMainFragment){
                        it.start(MessageContentFragment.newInstance(item))
                    }
                }

            }
        })
        messageGridAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<Message> {
            override fun onItemClick(item: Message, position: Int) {
                fragmentManager!!.fragments.forEach {
                    if (it is LiveEventMainFragment){
                        it.start(MessageContentFragment.newInstance(item))
                    }
                }

            }
        })
        //显示数据库中原有的消息
        showGridRecycleAdapter(mPresenter.getMessageFromDB())

    }

    /**
     * The presenter is expected to stop the spinner through setRefreshFalse or onRefreshFinished.
     */
    override fun onRefresh() {
        mPresenter.getMessagesFromNet()
    }

    override fun setRefreshFalse() {
        srl_message_main.isRefreshing = false
    }
    /**
     * Both adapters are updated, not just the visible one, so a later toggle hands over the fresh
     * list.
     */
    override fun onRefreshFinished(datas: ArrayList<Message>) {
        messageLineAdapter.setData(datas)
        messageGridAdapter.setData(datas)
        srl_message_main.isRefreshing = false
    }
    /**
     * Called while the grid is showing; the icon changes to indicate the other mode.
     */
    override fun showLineRecycleAdapter(datas: ArrayList<Message>) {
        setPressedImage(hb_message_main.getIvRight(),R.mipmap.graphical,R.mipmap.graphical)
        val positions = IntArray(2)
        // The first fully visible item in the grid becomes the scroll target after the switch. If
        // no item is fully visible, this is RecyclerView.NO_POSITION.
        positions[0] = (rv_message_main.layoutManager as GridLayoutManager).findFirstCompletelyVisibleItemPosition()
        rv_message_main.layoutManager = rv_line_manager
        rv_message_main.adapter = messageLineAdapter
        (rv_message_main.adapter as MessageLineAdapter).setData(datas)
        rv_message_main.scrollToPosition(positions[0])
    }
    /**
     * Called while a linear or grid manager is installed; either casts to LinearLayoutManager, so
     * the first fully visible position is read before the grid replaces it.
     */
    override fun showGridRecycleAdapter(datas: ArrayList<Message>) {
        setPressedImage(hb_message_main.getIvRight(),R.mipmap.bartype,R.mipmap.bartype)
        val mPosition = (rv_message_main.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
        rv_message_main.layoutManager = rv_grid_manager
        rv_message_main.adapter = messageGridAdapter
        (rv_message_main.adapter as MessageGridAdapter).setData(datas)
        rv_message_main.scrollToPosition(mPosition)
    }

    companion object {
        /**
         * Request code matched in onActivityResult to trigger a network reload.
         */
        const val REQUEST_REFRESH = 1000
        @JvmStatic
        fun newInstance() = MessageMainFragment()
    }
}
