/*
 * Shows a guest invitation list with a keyword filter, swipe-to-refresh, edit and delete
 * callbacks, and a collapsible totals panel. On view creation it loads invitations and totals from
 * the presenter's local-store calls, builds the views, fills the totals, then asks the presenter
 * for a network refresh. The presenter pushes results back through showInvitieTotal,
 * showInvitieAdapter, onRefreshFinished and setRefreshFalse. Both the add button and item taps
 * open CreateGuestActivity with request code 3000, and an OK result from it starts another
 * refresh.
 */
package com.wellano.cplanner.main.content.guestsmanage.ui.fragment

import androidx.recyclerview.widget.ItemTouchHelper
import com.wellano.cplanner.main.begin.ui.adaptercallback.SimpleItemTouchHelperCallback
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.wellano.apilibrary.cwedding.entity.Invitation
import com.wellano.apilibrary.cwedding.entity.InviteTotal
import com.wellano.baselibrary.ext.setMarginBottomBydp
import com.wellano.baselibrary.ext.setMarginBydp
import com.wellano.baselibrary.ext.setMarginLeftBydp
import com.wellano.baselibrary.ext.setMarginRightBydp
import com.wellano.baselibrary.ext.setPressedImage
import com.wellano.baselibrary.ext.setTextSize
import com.wellano.baselibrary.ext.setViewSize
import com.wellano.baselibrary.ext.setViewSizeByRatioWW
import com.wellano.baselibrary.ui.adapter.BaseRecyclerViewAdapter
import com.wellano.baselibrary.utils.UserInterfaceTool
import com.wellano.cplanner.injection.component.DaggerFragmentComponent
import com.wellano.cplanner.injection.module.FragmentModule
import com.wellano.cplanner.main.content.guestsmanage.presenter.GuestManageListFragmentPresenter
import com.wellano.cplanner.main.content.guestsmanage.ui.activity.CreateGuestActivity
import com.wellano.cplanner.main.content.guestsmanage.ui.adapter.GuestListAdapter
import com.wellano.cplanner.main.content.guestsmanage.view.GuestManageListView
import com.wellano.tools.fragmentation.BaseMVPFragment

import kotlinx.android.synthetic.main.fragment_guestmanage_list.*

import pro.wellano.cplanner.R

import java.io.Serializable

/**
 * 宾客列表
 */
class GuestManageListFragment : BaseMVPFragment<GuestManageListFragmentPresenter>(), GuestManageListView, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Filled by getData and handed to the adapter in initialView, so getData must run first or
     * reading this lateinit field throws.
     */
    lateinit var invitations: ArrayList<Invitation>
    /**
     * Read by inititalIn1viteTotal; showInvitieTotal replaces it with the totals the presenter
     * delivers.
     */
    lateinit var inviteTotal: InviteTotal
    /**
     * Created in initialView; showInvitieAdapter and onRefreshFinished use it, so neither may be
     * called before initialView has run.
     */
    lateinit var adapter: GuestListAdapter

    /**
     * The layout is inflated with attachToRoot false, so the container only supplies layout
     * parameters.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_guestmanage_list, container, false)
    }

    /**
     * The order matters: getData sets the fields that initialView and inititalIn1viteTotal read,
     * and onRefresh runs last so the local data is on screen before the network fetch.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getData()
        initialView()
        inititalIn1viteTotal()
        onRefresh()
    }

    /**
     * Only an OK result for request 3000 triggers a reload; a cancelled create or edit leaves the
     * list as it is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 3000 && resultCode == Activity.RESULT_OK) {
            // Calling onRefresh directly does not show the SwipeRefreshLayout spinner, so it is
            // switched on here by hand.
            srl_guestmanagelistfragment.isRefreshing = true
            onRefresh()
        }
    }

    fun getData() {
        invitations = mPresenter.getInvitationFromDB()
        inviteTotal = mPresenter.getInvitationTotalFromDB()
    }

    fun initialView() {
        hb_guestmanagelistfragment.getIvLeft().setPressedImage(R.mipmap.back_2_r, R.mipmap.back_2_r)
        hb_guestmanagelistfragment.getIvLeft().setOnClickListener(this)
        ll_guestmanagelistfragment_search.setViewSize(UserInterfaceTool().getScreenWidthByRatio(context!!, 0.95f), ViewGroup.LayoutParams.WRAP_CONTENT)
        ll_guestmanagelistfragment_search.setMarginBottomBydp(10)
        // Five dp converted to pixels; it is reused below, tripled, for the bottom menu padding.
        val scale = UserInterfaceTool().getPixelFromDpByDevice(context!!, 5)
        ll_guestmanagelistfragment_search.setPadding(scale, scale, scale, scale)
        et_guestmanagelistfragment_keyword.setTextSize(16)
        et_guestmanagelistfragment_keyword.setMarginBydp(10)
        // The list is re-filtered after every edit: empty text reloads the full local list, and
        // any other text runs the presenter's like query with that key.
        et_guestmanagelistfragment_keyword.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                val key = s.toString()
                // Only an exactly empty string counts as no filter, so a key made only of spaces
                // still goes to the like query.
                if (key.equals("")) {
                    showInvitieAdapter(mPresenter.getInvitationFromDB())
                }else{
                    showInvitieAdapter(mPresenter.getInvitationLikeFromDB(key))
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
        iv_guestmanagelistfragment_keyword.setViewSizeByRatioWW(0.09f,0.09f)
        srl_guestmanagelistfragment.setColorSchemeColors(
            ContextCompat.getColor(
                context!!,
                R.color.colorPrimary
            )
        )
        srl_guestmanagelistfragment.setOnRefreshListener(this)
        rv_guestmanagelistfragment.setLayoutManager(
            LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
        )
        // The adapter starts with the locally loaded list from getData.
        adapter = GuestListAdapter(context!!)
        adapter.setDataList(invitations)
        rv_guestmanagelistfragment.setAdapter(adapter)

        adapter.editMeathod = { invitation: Invitation ->
            mPresenter.checkedInvitation(invitation)
        }
        // The index is looked up in the adapter's current list when the delete happens, so it
        // refers to the filtered list if a keyword is active, and it is -1 if the item is not
        // found.
        adapter.deleteMeathod = { mPresenter.deleteInvitation(it, adapter.dataList.indexOf(it), mPresenter.getInvitationFromDB()) }
        // Drag and swipe gestures are routed through the callback, which wraps this same adapter.
        ItemTouchHelper(SimpleItemTouchHelperCallback(adapter)).attachToRecyclerView(rv_guestmanagelistfragment)
        adapter.setOnItemClickListener(object :
            BaseRecyclerViewAdapter.OnItemClickListener<Invitation> {
            // Tapping a row opens the editor with the item passed as a Serializable extra under
            // "bundle_data". It uses the same 3000 request code as the add button, so a save
            // triggers the refresh in onActivityResult.
            override fun onItemClick(item: Invitation, position: Int) {
                val intent = Intent(activity as Context, CreateGuestActivity::class.java)
                intent.putExtra("bundle_data", item as Serializable)
                startActivityForResult(intent, 3000)
            }
        })
        ll_guestmanagelistfragment_menu_bottom.setPadding(scale * 3, 0, scale * 3, 0)
        v_guestmanagelistfragment_menu_top.setOnClickListener(this)
        rl_guestmanagelistfragment_checked.setOnClickListener(this)
        // The checked row and v_guestmanagelistfragment get the same height, a 0.07 screen-height
        // ratio.
        rl_guestmanagelistfragment_checked.layoutParams.height = UserInterfaceTool().getScreenHeightByRatio(context!!, 0.07f)
        v_guestmanagelistfragment.layoutParams.height = UserInterfaceTool().getScreenHeightByRatio(context!!, 0.07f)
        fab_guestmanagelistfragment.setOnClickListener(this)
        tv_guestmanagelistfragment_checked.setTextSize(14)
        iv_guestmanagelistfragment_divider.setMarginLeftBydp(20)
        iv_guestmanagelistfragment_divider.setMarginRightBydp(20)
        tv_guestmanagelistfragment_checked_num.setTextSize(14)
        iv_guestmanagelistfragment_arrow.setViewSizeByRatioWW(0.09f, 0.09f)
        iv_guestmanagelistfragment_arrow.setOnClickListener(this)
        tv_guestsmain_totaldata.setTextSize(14)
        tv_guestsmain_totaldata_num.setTextSize(14)
        tv_guestsmain_join.setTextSize(14)
        tv_guestsmain_join_num.setTextSize(14)
        tv_guestsmain_unsure.setTextSize(14)
        tv_guestsmain_unsure_num.setTextSize(14)
        tv_guestsmain_totalpeople.setTextSize(14)
        tv_guestsmain_totalpeople_num.setTextSize(14)
        tv_guestsmain_meal.setTextSize(14)
        tv_guestsmain_meal_num.setTextSize(14)
        tv_guestsmain_vegan.setTextSize(14)
        tv_guestsmain_vegan_num.setTextSize(14)
        tv_guestsmain_child.setTextSize(14)
        tv_guestsmain_child_num.setTextSize(14)
    }

    /**
     * Only non-null fields are written, so a null field keeps whatever the TextView showed before.
     * The checked count is shown as "checked / total" only when both values are present.
     */
    fun inititalIn1viteTotal() {
        if (inviteTotal == null) {
            inviteTotal = InviteTotal()
        }
        if (inviteTotal.total != null) {
            tv_guestsmain_totaldata_num.text = inviteTotal.total.toString()
            if (inviteTotal.checked != null) {
                tv_guestmanagelistfragment_checked_num.text =
                    inviteTotal.checked.toString() + " / " + inviteTotal.total.toString()
            }
        }
        if (inviteTotal.repliedCount != null) {
            tv_guestsmain_join_num.text = inviteTotal.repliedCount.toString()
        }
        if (inviteTotal.unchecked != null) {
            tv_guestsmain_unsure_num.text = inviteTotal.unchecked.toString()
        }
        // The total number of people is nonvegetarian plus vegetarian, each parsed as an integer,
        // so "12" and "3" give 15. A null value (through !!) or a non-numeric value falls into the
        // catch and shows "0".
        try {
            val person =
                Integer.parseInt(inviteTotal.nonvegetarian!!) + Integer.parseInt(inviteTotal.vegetarian!!)
            tv_guestsmain_totalpeople_num.text = person.toString()
        } catch (e: Exception) {
            tv_guestsmain_totalpeople_num.text = "0"
        }
        if (inviteTotal.nonvegetarian != null) {
            tv_guestsmain_meal_num.text = inviteTotal.nonvegetarian.toString()
        }
        if (inviteTotal.vegetarian != null) {
            tv_guestsmain_vegan_num.text = inviteTotal.vegetarian.toString()
        }
        if (inviteTotal.children != null) {
            tv_guestsmain_child_num.text = inviteTotal.children.toString()
        }
    }

    /**
     * Injection has to finish before mPresenter is used. Registering this fragment as the
     * presenter's view is what lets the presenter's callbacks reach it.
     */
    override fun injectComponent() {
        DaggerFragmentComponent.builder().activityComponent(mactivityComponent)
            .fragmentModule(FragmentModule())
            .build()
            .inject(this)
        mPresenter.setMView(this)
        requireContext()
    }

    /**
     * One listener serves all of the registered views, and they are told apart by their id.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.fab_guestmanagelistfragment -> {
                val intent =
                    Intent(activity as Context, CreateGuestActivity::class.java)
                startActivityForResult(intent, 3000)
            }
            // The top overlay being visible means the totals panel is open. In that case the
            // overlay is hidden, the totals collapse and the icon becomes open_2_b; otherwise all
            // three are reversed.
            R.id.iv_guestmanagelistfragment_arrow -> {
                if (v_guestmanagelistfragment_menu_top.visibility == View.VISIBLE) {
                    v_guestmanagelistfragment_menu_top.visibility = View.INVISIBLE
                    ll_guestmanagelistfragment_menu_total.visibility = View.GONE
                    iv_guestmanagelistfragment_arrow.setImageResource(R.mipmap.open_2_b)
                } else {
                    v_guestmanagelistfragment_menu_top.visibility = View.VISIBLE
                    ll_guestmanagelistfragment_menu_total.visibility = View.VISIBLE
                    iv_guestmanagelistfragment_arrow.setImageResource(R.mipmap.close_2_g)
                }
            }
            // Behaves exactly like the arrow branch above, so tapping the checked row also toggles
            // the panel.
            R.id.rl_guestmanagelistfragment_checked -> {
                if (v_guestmanagelistfragment_menu_top.visibility == View.VISIBLE) {
                    v_guestmanagelistfragment_menu_top.visibility = View.INVISIBLE
                    ll_guestmanagelistfragment_menu_total.visibility = View.GONE
                    iv_guestmanagelistfragment_arrow.setImageResource(R.mipmap.open_2_b)
                } else {
                    v_guestmanagelistfragment_menu_top.visibility = View.VISIBLE
                    ll_guestmanagelistfragment_menu_total.visibility = View.VISIBLE
                    iv_guestmanagelistfragment_arrow.setImageResource(R.mipmap.close_2_g)
                }
            }
            // Tapping the overlay only ever collapses the panel.
            R.id.v_guestmanagelistfragment_menu_top -> {
                v_guestmanagelistfragment_menu_top.visibility = View.INVISIBLE
                ll_guestmanagelistfragment_menu_total.visibility = View.GONE
                iv_guestmanagelistfragment_arrow.setImageResource(R.mipmap.open_2_b)
            }
            // The header bar's left image was given this listener in initialView, and its id is
            // matched here to call the base fragment's pop().
            R.id.iv_headerbar_left -> {
                pop()
            }
            else -> {
            }
        }
    }

    /**
     * Only asks the presenter to fetch from the network; this method does not change the list or
     * the spinner itself.
     */
    override fun onRefresh() {
        mPresenter.getInvitationFromNet()
    }

    companion object {
        @JvmStatic
        fun newInstance() = GuestManageListFragment()
        const val REQUEST_REFRESH = 1000
    }

    /**
     * The new totals are stored first so that inititalIn1viteTotal renders them instead of the old
     * values.
     */
    override fun showInvitieTotal(inviteTotal: InviteTotal) {
        this.inviteTotal = inviteTotal
        inititalIn1viteTotal()
    }

    /**
     * Replaces the adapter's data and redraws the whole list, with no per-item change
     * notifications.
     */
    override fun showInvitieAdapter(datas: ArrayList<Invitation>) {
        adapter.setDataList(datas)
        adapter.notifyDataSetChanged()
    }

    /**
     * Fresh data is shown directly only when the search box is empty. With a keyword typed, the
     * list is re-queried through the local like lookup so the filter stays applied, and the
     * spinner is stopped in both cases.
     */
    override fun onRefreshFinished(datas: ArrayList<Invitation>) {
        val key = et_guestmanagelistfragment_keyword.text.toString()
        showInvitieAdapter(if (key == "") datas else mPresenter.getInvitationLikeFromDB(key))
        setRefreshFalse()
    }

    override fun setRefreshFalse() {
        srl_guestmanagelistfragment.isRefreshing = false
    }
}
