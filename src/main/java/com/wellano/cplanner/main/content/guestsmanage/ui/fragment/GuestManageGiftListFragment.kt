/*
 * Shows the guests' invitations as a gift list with a keyword search, pull-to-refresh and a
 * collapsible summary of gift totals. When the view is created, the list is filled from the
 * presenter's database query, the views and adapter are set up, the totals are computed and a
 * network fetch starts. The presenter answers through the view callbacks, mainly
 * onRefreshFinished, which reapplies the current keyword and stops the spinner. The invitations
 * field and the adapter are shared by these steps, so getData must run before initialView. Tapping
 * a guest opens CreateGuestActivity with request code 3000, and an OK result triggers another
 * refresh.
 */
package com.wellano.cplanner.main.content.guestsmanage.ui.fragment

import android.app.Activity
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
import com.wellano.baselibrary.ext.*
import com.wellano.baselibrary.ui.adapter.BaseRecyclerViewAdapter
import com.wellano.baselibrary.utils.UserInterfaceTool
import com.wellano.cplanner.injection.component.DaggerFragmentComponent
import com.wellano.cplanner.injection.module.FragmentModule
import com.wellano.cplanner.main.content.guestsmanage.presenter.GuestManageListFragmentPresenter
import com.wellano.cplanner.main.content.guestsmanage.ui.activity.CreateGuestActivity
import com.wellano.cplanner.main.content.guestsmanage.ui.adapter.GuestGiftAdapter
import com.wellano.cplanner.main.content.guestsmanage.view.GuestManageListView
import com.wellano.tools.fragmentation.BaseMVPFragment

import kotlinx.android.synthetic.main.fragment_guestmanage_gitftlist.view.*
import pro.wellano.cplanner.R

import java.io.Serializable
import kotlin.math.roundToInt

/**
 * Acts as its own click and refresh listener, and as the presenter's view once injectComponent has
 * set mPresenter.mView.
 */
class GuestManageGiftListFragment :
    BaseMVPFragment<GuestManageListFragmentPresenter>(),
    GuestManageListView,
    View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Holds the last list handed to the adapter. getData sets it from the database, and every
     * showInvitieAdapter call replaces it, including with filtered search results.
     */
    lateinit var invitations: ArrayList<Invitation>

    lateinit var adapter: GuestGiftAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view returned by the base class is discarded, and this fragment's own layout is
        // inflated and returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_guestmanage_gitftlist, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: getData fills invitations, which initialView hands to the adapter, and
        // both the totals and the refresh use views and the adapter that initialView sets up.
        getData()
        initialView()
        inititalIn1viteTotal()
        onRefresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // 3000 is the request code used when an item is opened in CreateGuestActivity; results
            // other than OK leave the list as it is.
            3000 -> {
                if (Activity.RESULT_OK == resultCode) {
                    // Setting isRefreshing in code shows the spinner but does not call the refresh
                    // listener, so onRefresh is called directly after it.
                    view!!.srl_guestmanagelistfragment.isRefreshing = true
                    onRefresh()
                }
            }
        }
    }

    fun getData() {

        invitations = mPresenter.getInvitationFromDB()
    }

    fun initialView() {

        view!!.hb_guestmanagelistfragment.getIvLeft().setPressedImage(
            R.mipmap.back_2_r,
            R.mipmap.back_2_r
        )
        view!!.hb_guestmanagelistfragment.getIvLeft().setOnClickListener(this)

        view!!.ll_guestmanagelistfragment_search.setViewSize(
            UserInterfaceTool().getScreenWidthByRatio(
                context!!,
                0.95f
            ), ViewGroup.LayoutParams.WRAP_CONTENT
        )
        view!!.ll_guestmanagelistfragment_search.setMarginBottomBydp(10)
        val padding = UserInterfaceTool().getPixelFromDpByDevice(context!!, 5)
        view!!.ll_guestmanagelistfragment_search.setPadding(padding, padding, padding, padding)
        view!!.et_guestmanagelistfragment_keyword.setTextSize(16)
        view!!.et_guestmanagelistfragment_keyword.setMarginBydp(10)

        view!!.et_guestmanagelistfragment_keyword.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {

                // An empty box restores the full list from the database, and any other text runs
                // the presenter's gift search on it. Both paths go through showInvitieAdapter,
                // which also recomputes the totals.
                if (s.toString().equals("")) {
                    showInvitieAdapter(mPresenter.getInvitationFromDB())
                } else {
                    showInvitieAdapter(mPresenter.getInvitationGiftLikeFromDB("$s"))
                }
            }
        })
        view!!.iv_guestmanagelistfragment_keyword.setViewSizeByRatioWW(0.09f, 0.09f)

        view!!.srl_guestmanagelistfragment.setColorSchemeColors(
            ContextCompat.getColor(context!!, R.color.colorPrimary)
        )
        view!!.srl_guestmanagelistfragment.setOnRefreshListener(this)


        view!!.rv_guestmanagelistfragment.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        adapter = GuestGiftAdapter(context!!)
        adapter.setDataList(invitations)
        view!!.rv_guestmanagelistfragment.adapter = adapter

        adapter.editMeathod = {
            mPresenter.checkedInvitation(it)
        }
        adapter.deleteMeathod = {

        }

        adapter.setOnItemClickListener(object :
            BaseRecyclerViewAdapter.OnItemClickListener<Invitation> {
            override fun onItemClick(item: Invitation, position: Int) {
                // The tapped invitation is passed as a Serializable extra under "bundle_data", and
                // the result comes back to onActivityResult with code 3000.
                val intent = Intent(activity, CreateGuestActivity::class.java)
                intent.putExtra("bundle_data", item as Serializable)
                startActivityForResult(intent, 3000)
            }
        })

        // padding is 5 dp in pixels, so the bottom menu gets 15 dp on the left and right.
        view!!.ll_guestmanagelistfragment_menu_bottom.setPadding(padding * 3, 0, padding * 3, 0)
        view!!.v_guestmanagelistfragment_menu_top.setOnClickListener(this)
        view!!.rl_guestmanagelistfragment_checked.setOnClickListener(this)
        view!!.rl_guestmanagelistfragment_checked.layoutParams.height =
            UserInterfaceTool().getScreenHeightByRatio(context!!, 0.07f)
        view!!.v_guestmanagelistfragment.layoutParams.height =
            UserInterfaceTool().getScreenHeightByRatio(context!!, 0.07f)
        view!!.tv_guestmanagelistfragment_checked.setTextSize(14)
        view!!.iv_guestmanagelistfragment_divider.setMarginLeftBydp(20)
        view!!.iv_guestmanagelistfragment_divider.setMarginRightBydp(20)
        view!!.tv_guestmanagelistfragment_checked_num.setTextSize(14)
        view!!.iv_guestmanagelistfragment_arrow.setViewSizeByRatioWW(0.09f, 0.09f)
        view!!.iv_guestmanagelistfragment_arrow.setOnClickListener(this)
        view!!.tv_guestsmain_totaldata.setTextSize(14)
        view!!.tv_guestsmain_totaldata_num.setTextSize(14)
        view!!.tv_guestsmain_join.setTextSize(14)
        view!!.tv_guestsmain_join_num.setTextSize(14)
        view!!.tv_guestsmain_unsure.setTextSize(14)
        view!!.tv_guestsmain_unsure_num.setTextSize(14)
        view!!.tv_guestsmain_totalpeople.setTextSize(14)
        view!!.tv_guestsmain_totalpeople_num.setTextSize(14)
        view!!.tv_guestsmain_meal.setTextSize(14)
        view!!.tv_guestsmain_meal_num.setTextSize(14)
        view!!.tv_guestsmain_vegan.setTextSize(14)
        view!!.tv_guestsmain_vegan_num.setTextSize(14)
        view!!.tv_guestsmain_child.setTextSize(14)
        view!!.tv_guestsmain_child_num.setTextSize(14)

    }

    /**
     * Recomputes the summary from a fresh database query rather than from the list on screen, so a
     * keyword filter never changes the totals.
     */
    fun inititalIn1viteTotal() {

        // relation "1": gift sum, guests with a gift, all guests
        var totaldata = 0
        var joindata = 0
        var accompanydata = 0
        // relation "2": gift sum, guests with a gift, all guests
        var mealdata = 0
        var childern = 0
        var childdata = 0

        for (item in mPresenter.getInvitationFromDB()) {
            // An exception while reading one invitation is caught, so that entry simply drops out
            // of the totals.
            try {
                // Invitations whose gift is null are skipped entirely, so they count neither
                // toward a sum nor toward the number of guests.
                item.gift?.let {
                    // For example, "$1,250.60" filters to "1250.60" and becomes 1251, while
                    // "1.2.3" keeps both dots, fails to parse and gives 0.
                    val giftNum = if (it != "") {
                        // Currency signs and separators are ignored, and a decimal amount is
                        // rounded to a whole number. A gift that still cannot be read counts as 0.
                        it.filter { c -> c.isDigit() || c == '.' || c == '-' }
                            .toDoubleOrNull()?.roundToInt() ?: 0
                    } else {
                        0
                    }

                    // Relations other than "1" and "2" add nothing to any figure.
                    if (item.relation.equals("1")) {
                        totaldata += giftNum
                        // Only a positive amount counts as a guest with a gift; a negative amount
                        // such as "-20" lowers the sum without being counted.
                        if (giftNum > 0) joindata++
                        accompanydata++

                    } else if (item.relation.equals("2")) {
                        mealdata += giftNum
                        if (giftNum > 0) childern++
                        childdata++

                    } else {}
                }

            } catch (e: Exception) {
            }
        }

        // Relation "1" figures fill the totaldata and unsure rows, and relation "2" figures fill
        // the meal and child rows. The collapsed header shows both sums added, so 300 and 200
        // display as "$ 500".
        view!!.tv_guestsmain_totaldata_num.text = "$" + "$totaldata"
        view!!.tv_guestsmain_unsure_num.text = "$joindata / $accompanydata"
        view!!.tv_guestsmain_meal_num.text = "$" + "$mealdata"
        view!!.tv_guestsmain_child_num.text = "$childern / $childdata"
        view!!.tv_guestmanagelistfragment_checked_num.text =
            "$ ${mealdata + totaldata}"
    }


    override fun injectComponent() {

        DaggerFragmentComponent
            .builder()
            .activityComponent(mactivityComponent)
            .fragmentModule(FragmentModule())
            .build()
            .inject(this)

        // Setting this fragment as the presenter's view is what lets the presenter's callbacks
        // reach it. It must follow inject so that mPresenter exists.
        mPresenter.mView = this
        // requireContext throws IllegalStateException when the fragment is not attached, so
        // injection fails at once in that case.
        requireContext()
    }

    companion object {

        @JvmStatic
        fun newInstance() = GuestManageGiftListFragment()
    }

    override fun onClick(v: View) {

        when (v.id) {
            R.id.iv_headerbar_left -> {//返回键
                pop()
            }

            // The arrow and the checked row open or close the summary panel together with the top
            // overlay, and switch the arrow between its open and close images.
            R.id.iv_guestmanagelistfragment_arrow, R.id.rl_guestmanagelistfragment_checked -> {
                if (view!!.v_guestmanagelistfragment_menu_top.visibility == View.VISIBLE) {
                    view!!.v_guestmanagelistfragment_menu_top.visibility = View.INVISIBLE
                    view!!.ll_guestmanagelistfragment_menu_total.visibility = View.GONE
                    view!!.iv_guestmanagelistfragment_arrow.setImageResource(R.mipmap.open_2_b)
                } else {
                    view!!.v_guestmanagelistfragment_menu_top.visibility = View.VISIBLE
                    view!!.ll_guestmanagelistfragment_menu_total.visibility = View.VISIBLE
                    view!!.iv_guestmanagelistfragment_arrow.setImageResource(R.mipmap.close_2_g)
                }
            }

            // Tapping the overlay only closes the panel, with the same steps as the closing branch
            // above.
            R.id.v_guestmanagelistfragment_menu_top -> {
                view!!.v_guestmanagelistfragment_menu_top.visibility = View.INVISIBLE
                view!!.ll_guestmanagelistfragment_menu_total.visibility = View.GONE
                view!!.iv_guestmanagelistfragment_arrow.setImageResource(R.mipmap.open_2_b)
            }
        }
    }

    override fun onRefresh() {

        // Only starts the network fetch. The list and spinner are updated later, when the
        // presenter calls onRefreshFinished or setRefreshFalse.
        mPresenter.getInvitationFromNet()
    }

    /**
     * The received InviteTotal is not read; the totals are recomputed locally from the database.
     */
    override fun showInvitieTotal(inviteTotal: InviteTotal) {

        inititalIn1viteTotal()

    }

    override fun showInvitieAdapter(datas: ArrayList<Invitation>) {

        // The adapter gets the new list before notifyDataSetChanged, so the redraw uses it; the
        // totals are recomputed in between from the database.
        invitations = datas
        adapter.setDataList(datas)
        inititalIn1viteTotal()
        adapter.notifyDataSetChanged()
    }

    override fun onRefreshFinished(datas: ArrayList<Invitation>) {

        // A non-empty keyword replaces the fetched list with the database gift search for that
        // keyword, so a search stays in place after a refresh. The spinner is stopped afterwards
        // in either case.
        val key = view!!.et_guestmanagelistfragment_keyword.text.toString()
        showInvitieAdapter(if (key == "") datas else mPresenter.getInvitationGiftLikeFromDB(key))
        setRefreshFalse()
    }

    override fun setRefreshFalse() {

        view!!.srl_guestmanagelistfragment.isRefreshing = false
    }
}
