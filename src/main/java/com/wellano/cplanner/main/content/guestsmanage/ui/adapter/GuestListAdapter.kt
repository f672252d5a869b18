/*
 * Binds each Invitation in the adapter's dataList to a guest card that shows the name with a
 * head-count total, a relation label, phone, address and note, plus vegetarian and child counts
 * when they are not "0". A swipe sends the row's Invitation to deleteMeathod and a tap on the
 * check box sends it to editMeathod; the owning screen assigns both callbacks, and this adapter
 * only changes dataList in memory. Creating a view holder also reads the stored permission JSON
 * through the database helper and may switch hasPermission on.
 */
package com.wellano.cplanner.main.content.guestsmanage.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.wellano.apilibrary.cwedding.database.CweddingDataBaseHelper
import com.wellano.apilibrary.cwedding.entity.Invitation
import com.wellano.apilibrary.cwedding.entity.MenuItem
import com.wellano.baselibrary.common.BaseApplication
import com.wellano.baselibrary.ext.setTextSize
import com.wellano.baselibrary.ext.setViewSizeByRatioWW
import com.wellano.baselibrary.ui.adapter.BaseRecyclerViewAdapter
import com.wellano.cplanner.data.sharepreference.CweddingSharePreference
import com.wellano.cplanner.main.begin.ui.adaptercallback.SimpleItemTouchHelperCallback

import pro.wellano.cplanner.R

/**
 * Implements ItemTouchHelperAdapter so a SimpleItemTouchHelperCallback can forward swipe and drag
 * gestures to onItemDismiss and onItemMove.
 */
class GuestListAdapter(context: Context)
    : BaseRecyclerViewAdapter<Invitation, GuestListAdapter.ViewHolder>(context),
    SimpleItemTouchHelperCallback.ItemTouchHelperAdapter {

    //刪除
    var deleteMeathod: (Invitation) -> (Unit) = {}

    //編輯
    var editMeathod: (Invitation) -> (Unit) = { invitation -> }

    /**
     * Only ever switched from false to true, by onCreateViewHolder, when the parsed menu's news
     * value is "1". Nothing in this adapter sets it back to false.
     */
    var hasPermission: Boolean = false

    /**
     * Hands the swiped guest to deleteMeathod, then removes the row and notifies, so later items
     * move up by one position.
     */
    override fun onItemDismiss(position: Int) {
        // The callback runs before removeAt, so it receives the item while it is still at that
        // position.
        deleteMeathod(this.dataList[position])
        this.dataList.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Reports every drag as accepted without reordering dataList, so the order of the backing data
     * stays the same.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        return true
    }

    class ViewHolder(itemCView: View) : RecyclerView.ViewHolder(itemCView) {

        /**
         * Runs once for each inflated row, so the ratio sizing and text sizes are not reapplied on
         * every rebind.
         */
        init {
            (itemCView.findViewById<LinearLayout>(R.id.ll_guestlistadapter_body)).setViewSizeByRatioWW(1f, 0.3f)
            (itemCView.findViewById<CardView>(R.id.cv_guestlistadapter)).setViewSizeByRatioWW(0.82f, 0.28f)
            (itemCView.findViewById<ImageView>(R.id.iv_guestlistadapter_checked)).setViewSizeByRatioWW(.1f, .1f)
            itemCView.findViewById<TextView>(R.id.tv_guestlistadapter_name).setTextSize(16)
            itemCView.findViewById<TextView>(R.id.tv_guestlistadapter_salutation).setTextSize(12)
            itemCView.findViewById<TextView>(R.id.tv_guestlistadapter_phone).setTextSize(14)
            itemCView.findViewById<TextView>(R.id.tv_guestlistadapter_address).setTextSize(14)
            itemCView.findViewById<TextView>(R.id.tv_guestlistadapter_note).setTextSize(12)
            itemCView.findViewById<TextView>(R.id.tv_guestlistadapter_nonvegan).setTextSize(14)
            (itemCView.findViewById<ImageView>(R.id.iv_guestlistadapter_vegan)).setViewSizeByRatioWW(.08f, .08f)
            itemCView.findViewById<TextView>(R.id.tv_guestlistadapter_vegan).setTextSize(14)
            (itemCView.findViewById<ImageView>(R.id.iv_guestlistadapter_child)).setViewSizeByRatioWW(.08f, .08f)
            itemCView.findViewById<TextView>(R.id.tv_guestlistadapter_child).setTextSize(14)
            (itemCView.findViewById<ImageView>(R.id.iv_guestlistadapter_arrow)).setViewSizeByRatioWW(.08f, .08f)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // 取得 adapter_guestlist 的 View
        val view = LayoutInflater.from(this.mContext).inflate(R.layout.adapter_guestlist, parent, false)

        // Every holder creation reloads the current application's information record and parses
        // its permissionJson. The result affects only hasPermission, not the returned holder. The
        // !! operators throw if the context, the current application ID or permissionJson is null.
        CweddingDataBaseHelper.getInstance().initialAllowMainThread(BaseApplication.getContext()!!).informationDao.let {
            var tempInformation = it.getInformation(CweddingSharePreference.getCurrentApplicationID(BaseApplication.getContext()!!)!!)
            // An empty permissionJson skips parsing. A missing news value, or any value other than
            // "1", leaves hasPermission unchanged.
            if (!tempInformation.permissionJson!!.equals("")) {
                var menuItem = Gson().fromJson(tempInformation.permissionJson, MenuItem::class.java)
                menuItem.news?.let {
                    if (it.equals("1")) {
                        hasPermission = true
                    }
                }
            }
        }

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.findViewById<ImageView>(R.id.iv_guestlistadapter_checked).visibility = View.VISIBLE
        //是否選取
        if (dataList[position].checkIn.equals("1")) {
            // The drawable id is also stored in the view's tag so the click listener can read the
            // current state from the tag instead of checking checkIn again.
            holder.itemView.findViewById<ImageView>(R.id.iv_guestlistadapter_checked).setImageResource(R.mipmap.selectboxcheck_4_g)
            holder.itemView.findViewById<ImageView>(R.id.iv_guestlistadapter_checked).tag = R.mipmap.selectboxcheck_4_g
        } else {
            holder.itemView.findViewById<ImageView>(R.id.iv_guestlistadapter_checked).setImageResource(R.mipmap.selectbox_4_g)
            holder.itemView.findViewById<ImageView>(R.id.iv_guestlistadapter_checked).tag = R.mipmap.selectbox_4_g
        }

        //切換選取
        holder.itemView.findViewById<ImageView>(R.id.iv_guestlistadapter_checked).setOnClickListener {
            // The listener uses holder.adapterPosition at click time rather than the captured
            // position because onItemDismiss shifts rows. For example, a guest bound at position 3
            // sits at index 2 after row 1 is swiped away, and the toggle must update index 2.
            if (it.tag == R.mipmap.selectboxcheck_4_g) {
                dataList[holder.adapterPosition].checkIn = "0"
                holder.itemView.findViewById<ImageView>(R.id.iv_guestlistadapter_checked).setImageResource(R.mipmap.selectbox_4_g)
                holder.itemView.findViewById<ImageView>(R.id.iv_guestlistadapter_checked).tag = R.mipmap.selectbox_4_g
            } else {
                dataList[holder.adapterPosition].checkIn = "1"
                holder.itemView.findViewById<ImageView>(R.id.iv_guestlistadapter_checked).setImageResource(R.mipmap.selectboxcheck_4_g)
                holder.itemView.findViewById<ImageView>(R.id.iv_guestlistadapter_checked).tag = R.mipmap.selectboxcheck_4_g
            }
            // editMeathod receives the Invitation after checkIn has already been flipped to "0" or
            // "1".
            editMeathod(dataList[holder.adapterPosition])


        }

        //賓客名稱
        holder.itemView.findViewById<TextView>(R.id.tv_guestlistadapter_name).text = dataList[position].name ?: ""

        //賓客與我關係
        dataList[position].relation?.let {

            // A relation of "1" gets the first color and any other non-null value gets the second.
            // When relation is null, setTextColor is not called in this bind.
            if (it.equals("1")) {
                holder.itemView.findViewById<TextView>(R.id.tv_guestlistadapter_salutation).setTextColor(Color.parseColor("#4a9485"))
            } else {
                holder.itemView.findViewById<TextView>(R.id.tv_guestlistadapter_salutation).setTextColor(Color.parseColor("#fb8989"))
            }

        }
        holder.itemView.findViewById<TextView>(R.id.tv_guestlistadapter_salutation).text = dataList[position].relationName ?: ""

        //賓客電話
        holder.itemView.findViewById<TextView>(R.id.tv_guestlistadapter_phone).text = dataList[position].tel ?: ""

        //賓客地址
        holder.itemView.findViewById<TextView>(R.id.tv_guestlistadapter_address).text = dataList[position].address ?: ""

        //賓客備註
        holder.itemView.findViewById<TextView>(R.id.tv_guestlistadapter_note).text = dataList[position].note ?: ""


        //賓客人數
        //葷食
        holder.itemView.findViewById<TextView>(R.id.tv_guestlistadapter_nonvegan).visibility = View.GONE
        // A null or non-numeric count is taken as 0.
        var nonveganCount = dataList[position].nonvegetarian.let {
            if (it == null) {
                0
            } else {
                it.toIntOrNull() ?: 0
            }
        }

        //素食
        holder.itemView.findViewById<TextView>(R.id.tv_guestlistadapter_vegan).visibility = View.GONE
        holder.itemView.findViewById<ImageView>(R.id.iv_guestlistadapter_vegan).visibility = View.GONE
        // Vegetarian and child views are hidden first, then shown only for a non-null value other
        // than "0". The raw string is displayed as is, but a non-numeric value such as "abc" adds
        // 0 to the total.
        var veganCount = 0
        dataList[position].vegetarian?.let {
            if (!it.equals("0")) {
                holder.itemView.findViewById<TextView>(R.id.tv_guestlistadapter_vegan).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.tv_guestlistadapter_vegan).text = it
                holder.itemView.findViewById<ImageView>(R.id.iv_guestlistadapter_vegan).visibility = View.VISIBLE
                try {
                    veganCount = it.toInt()
                } catch (e: Exception) {
                    veganCount = 0
                }
            }
        }

        //小孩
        holder.itemView.findViewById<TextView>(R.id.tv_guestlistadapter_child).visibility = View.GONE
        holder.itemView.findViewById<ImageView>(R.id.iv_guestlistadapter_child).visibility = View.GONE
        var childCount = 0
        // Follows the same rule as vegetarian: a null value or "0" keeps the views hidden, and a
        // value that fails toInt leaves childCount at 0.
        dataList[position].children?.let {
            if (!it.equals("0")) {
                holder.itemView.findViewById<TextView>(R.id.tv_guestlistadapter_child).text = it
                holder.itemView.findViewById<TextView>(R.id.tv_guestlistadapter_child).visibility = View.VISIBLE
                holder.itemView.findViewById<ImageView>(R.id.iv_guestlistadapter_child).visibility = View.VISIBLE
                try {
                    childCount = it.toInt()
                } catch (e: Exception) {
                    // 非數字時以 0 計
                }
            }
        }

        // The nonvegetarian view stays GONE, so that count appears only inside this total. For
        // example, nonvegetarian "2", vegetarian "1" and children "0" give 3.
        var allCount = nonveganCount + veganCount + childCount

        if (allCount > 0) {
            // The suffix is appended to the name that was set earlier in this same bind, so
            // rebinding does not stack suffixes. With a total of 3, a name of Guest becomes "Guest
            // (3)", while a total of 0 leaves the name unchanged.
            holder.itemView.findViewById<TextView>(R.id.tv_guestlistadapter_name).text = holder.itemView.findViewById<TextView>(R.id.tv_guestlistadapter_name).text.toString() + " (" + allCount + ")"
        }

    }

}
