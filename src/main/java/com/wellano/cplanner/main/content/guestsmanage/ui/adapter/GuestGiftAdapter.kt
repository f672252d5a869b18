/*
 * Binds a list of guest invitations into cards showing name, relation label, an editable gift
 * field, note and headcount badges. Gift edits are held in each invitation's tmpGift until the
 * save button copies them into gift and passes the invitation to editMeathod. The EditText watcher
 * is kept in the view's tag so each bind can detach the previous one before setting text.
 * onCreateViewHolder reads the current application's stored permission JSON to set hasPermission.
 * Swipe-dismiss removes the item from dataList, while onItemMove accepts a move without reordering
 * anything.
 */
package com.wellano.cplanner.main.content.guestsmanage.ui.adapter

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.wellano.apilibrary.cwedding.database.CweddingDataBaseHelper
import com.wellano.apilibrary.cwedding.entity.Invitation
import com.wellano.apilibrary.cwedding.entity.MenuItem
import com.wellano.baselibrary.common.BaseApplication
import com.wellano.baselibrary.ext.setMarginBottomBydp
import com.wellano.baselibrary.ext.setMarginTopBydp
import com.wellano.baselibrary.ext.setTextSize
import com.wellano.baselibrary.ext.setViewSizeByRatioWW
import com.wellano.baselibrary.ui.adapter.BaseRecyclerViewAdapter
import com.wellano.baselibrary.utils.UserInterfaceTool
import com.wellano.cplanner.data.sharepreference.CweddingSharePreference
import com.wellano.cplanner.main.begin.ui.adaptercallback.SimpleItemTouchHelperCallback

import pro.wellano.cplanner.R

/**
 * Serves as both the list adapter and the ItemTouchHelperAdapter, so touch callbacks act directly
 * on dataList.
 */
class GuestGiftAdapter(context: Context) : BaseRecyclerViewAdapter<Invitation, GuestGiftAdapter.ViewHolder>(context) ,
    SimpleItemTouchHelperCallback.ItemTouchHelperAdapter {

    //刪除監聽器
    var deleteMeathod:((Invitation) -> Unit) = {

    }

    //編輯監聽器
    var editMeathod:((Invitation) -> Unit) = {

    }

    //是否有權限
    var hasPermission = false

    /**
     * All sizing and text sizes are applied once when a holder is built, so onBindViewHolder only
     * has to set content and visibility.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            val ll_guestgiftlistadapter_body = view.findViewById<LinearLayout>(R.id.ll_guestgiftlistadapter_body)
            ll_guestgiftlistadapter_body.setViewSizeByRatioWW(0.98f,0.3f)

            val cv_guestlistadapter = view.findViewById<CardView>(R.id.cv_guestlistadapter)
            cv_guestlistadapter.setViewSizeByRatioWW(0.94f,0.28f)

            //設定姓名字型
            val tv_guestgiftlistadapter_name = view.findViewById<TextView>(R.id.tv_guestgiftlistadapter_name)
            tv_guestgiftlistadapter_name.setTextSize(16)

            val tv_guestgiftlistadapter_salutation = view.findViewById<TextView>(R.id.tv_guestgiftlistadapter_salutation)
            tv_guestgiftlistadapter_salutation.setTextSize(12)

            //設定輸入框的寬
            val rl_guestgiftlistadapter_gift = view.findViewById<RelativeLayout>(R.id.rl_guestgiftlistadapter_gift)
            // The gift box and save button widths are taken as fractions of the screen width (0.35
            // and 0.15), so they scale with the device rather than with the layout file.
            rl_guestgiftlistadapter_gift.layoutParams.width = UserInterfaceTool().getScreenWidthByRatio(BaseApplication.context, 0.35f)

            //設定Save 按鍵的寬
            val btn_guestgiftlistadapter_save = view.findViewById<Button>(R.id.btn_guestgiftlistadapter_save)
            btn_guestgiftlistadapter_save.layoutParams.width = UserInterfaceTool().getScreenWidthByRatio(BaseApplication.context, 0.15f)

            //設定輸入框的邊界
            rl_guestgiftlistadapter_gift.setMarginTopBydp(5)
            rl_guestgiftlistadapter_gift.setMarginBottomBydp(5)

            //設定輸入框字型
            val et_guestgiftlistadapter_gift = view.findViewById<EditText>(R.id.et_guestgiftlistadapter_gift)
            et_guestgiftlistadapter_gift.setTextSize(14)

            val tv_guestgiftlistadapter_note = view.findViewById<TextView>(R.id.tv_guestgiftlistadapter_note)
            tv_guestgiftlistadapter_note.setTextSize(12)

            val tv_guestgiftlistadapter_nonvegan = view.findViewById<TextView>(R.id.tv_guestgiftlistadapter_nonvegan)
            tv_guestgiftlistadapter_nonvegan.setTextSize(14)

            val iv_guestgiftlistadapter_vegan = view.findViewById<ImageView>(R.id.iv_guestgiftlistadapter_vegan)
            iv_guestgiftlistadapter_vegan.setViewSizeByRatioWW(0.08f,0.08f)

            val tv_guestgiftlistadapter_vegan = view.findViewById<TextView>(R.id.tv_guestgiftlistadapter_vegan)
            tv_guestgiftlistadapter_vegan.setTextSize(14)

            val iv_guestgiftlistadapter_child = view.findViewById<ImageView>(R.id.iv_guestgiftlistadapter_child)
            iv_guestgiftlistadapter_child.setViewSizeByRatioWW(0.08f,0.08f)


            val tv_guestgiftlistadapter_child = view.findViewById<TextView>(R.id.tv_guestgiftlistadapter_child)
            tv_guestgiftlistadapter_child.setTextSize(14)

            //箭頭圖示
            val iv_guestgiftlistadapter_arrow = view.findViewById<ImageView>(R.id.iv_guestgiftlistadapter_arrow)
            iv_guestgiftlistadapter_arrow.setViewSizeByRatioWW(0.08f,0.08f)


        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.adapter_giftlist, parent, false)

        //確認是否有權限
        val information = CweddingDataBaseHelper.getInstance().initialAllowMainThread(BaseApplication.context!!).getInformationDao().getInformation(CweddingSharePreference.getCurrentApplicationID(BaseApplication.context!!)!!)
        // This runs a database lookup on the main thread for every holder created, not once per
        // adapter. A non-empty permissionJson is parsed into MenuItem, and news equal to "1" turns
        // hasPermission on. Nothing here sets it back to false, and a null permissionJson or
        // application ID throws through the !! operators.
        if (information.permissionJson!! != "") {
            val menuItem = Gson().fromJson<MenuItem>(information.permissionJson, MenuItem::class.java)
            if (menuItem.news == "1") {
                hasPermission = true
            }
        }

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // A recycled holder still carries the watcher from its last item. Removing it before
        // setText keeps that old watcher from firing and writing tmpGift into the wrong
        // invitation, and stops watchers piling up on the same EditText.
        holder.itemView.findViewById<EditText>(R.id.et_guestgiftlistadapter_gift).let { et -> (et.tag as? TextWatcher)?.let { et.removeTextChangedListener(it) } }

        val name = (dataList[position] as Invitation).name
        holder.itemView.findViewById<TextView>(R.id.tv_guestgiftlistadapter_name).text = name ?: ""

        val relation = (dataList[position] as Invitation).relation
        if(relation != null){
            if(relation == "1"){
                holder.itemView.findViewById<TextView>(R.id.tv_guestgiftlistadapter_salutation).setTextColor(Color.parseColor("#4a9485"))
            }else{
                holder.itemView.findViewById<TextView>(R.id.tv_guestgiftlistadapter_salutation).setTextColor(Color.parseColor("#fb8989"))
            }
        }

        val relationName = (dataList[position] as Invitation).relationName
        holder.itemView.findViewById<TextView>(R.id.tv_guestgiftlistadapter_salutation).text = relationName ?: ""

        val gift = (dataList[position] as Invitation).gift
        // Saved gift is shown first, then overridden below by any unsaved tmpGift. No watcher is
        // attached at this point, so these setText calls do not touch tmpGift.
        holder.itemView.findViewById<EditText>(R.id.et_guestgiftlistadapter_gift).setText(gift ?: "")

        //有未儲存的輸入時顯示儲存按鍵
        val tmpGift = (dataList[position] as Invitation).tmpGift
        // Keeping the unsaved text in the invitation means an edit survives the row scrolling off
        // screen and being rebound, with its save button still visible.
        if(!tmpGift.isNullOrEmpty()) {
            val et_guestgiftlistadapter_gift = holder.itemView.findViewById<EditText>(R.id.et_guestgiftlistadapter_gift)
            et_guestgiftlistadapter_gift.setText((dataList[position] as Invitation).tmpGift)
            holder.itemView.findViewById<Button>(R.id.btn_guestgiftlistadapter_save).visibility = View.VISIBLE
        }
        else {
            holder.itemView.findViewById<Button>(R.id.btn_guestgiftlistadapter_save).visibility = View.INVISIBLE
        }

        holder.itemView.findViewById<EditText>(R.id.et_guestgiftlistadapter_gift).addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
               // Compares against the saved gift at the holder's current adapterPosition, so the
               // check follows the item if rows shift. For example, with gift "2000", typing
               // "3000" stores tmpGift "3000" and shows save. Typing back "2000" clears tmpGift
               // and hides the button again.
               if(s.toString() != (dataList[holder.adapterPosition] as Invitation).gift){
                   holder.itemView.findViewById<Button>(R.id.btn_guestgiftlistadapter_save).visibility = View.VISIBLE
                   (dataList[holder.adapterPosition] as Invitation).tmpGift = s.toString()
               }else{
                   holder.itemView.findViewById<Button>(R.id.btn_guestgiftlistadapter_save).visibility = View.INVISIBLE
                   (dataList[holder.adapterPosition] as Invitation).tmpGift = ""
               }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        }.also { holder.itemView.findViewById<EditText>(R.id.et_guestgiftlistadapter_gift).tag = it })
        // Save copies tmpGift into gift, clears tmpGift and hides itself, then hands the updated
        // invitation to editMeathod. Any storage of the change is left to that callback.
        holder.itemView.findViewById<Button>(R.id.btn_guestgiftlistadapter_save).setOnClickListener {
            (dataList[holder.adapterPosition] as Invitation).gift = (dataList[holder.adapterPosition] as Invitation).tmpGift
            (dataList[holder.adapterPosition] as Invitation).tmpGift = ""
            it.visibility = View.INVISIBLE
            editMeathod(dataList[holder.adapterPosition] as Invitation)
        }

        holder.itemView.findViewById<TextView>(R.id.tv_guestgiftlistadapter_note).text = (dataList[position] as Invitation).note ?: ""
        // The non-vegetarian label is always hidden, but its count still feeds the total below.
        holder.itemView.findViewById<TextView>(R.id.tv_guestgiftlistadapter_nonvegan).visibility = View.GONE
        val nonvegetarian = (dataList[position] as Invitation).nonvegetarian
        var nonvegetarianCount = 0
        if(nonvegetarian != null){
            // A value that does not parse as an integer counts as 0 and is otherwise ignored.
            try{
                nonvegetarianCount = nonvegetarian!!.toInt()
            }catch (e:Exception){

            }
        }
        // Labels are reset to GONE on every bind so a recycled row never keeps another guest's
        // badge.
        holder.itemView.findViewById<TextView>(R.id.tv_guestgiftlistadapter_vegan).visibility = View.GONE
        holder.itemView.findViewById<ImageView>(R.id.iv_guestgiftlistadapter_vegan).visibility = View.GONE
        val vegetarian = (dataList[position] as Invitation).vegetarian
        var vegetarianCount = 0
        // The badge appears for any non-null value other than "0", even non-numeric text. In that
        // case the label shows the raw text while its count stays 0.
        if(vegetarian != null && vegetarian != "0") {
            holder.itemView.findViewById<TextView>(R.id.tv_guestgiftlistadapter_vegan).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.tv_guestgiftlistadapter_vegan).text = vegetarian!!
            holder.itemView.findViewById<ImageView>(R.id.iv_guestgiftlistadapter_vegan).visibility = View.VISIBLE
            try {
                vegetarianCount = vegetarian!!.toInt()
            } catch (e: Exception) {

            }
        }
        holder.itemView.findViewById<TextView>(R.id.tv_guestgiftlistadapter_child).visibility = View.GONE
        holder.itemView.findViewById<ImageView>(R.id.iv_guestgiftlistadapter_child).visibility = View.GONE
        val children = (dataList[position] as Invitation).children
        var childrenCount = 0
        // Uses the same rule as vegetarian: shown unless null or "0", counted only if it parses.
        if(children != null && children != "0"){
            holder.itemView.findViewById<TextView>(R.id.tv_guestgiftlistadapter_child).text = children!!
            holder.itemView.findViewById<TextView>(R.id.tv_guestgiftlistadapter_child).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.iv_guestgiftlistadapter_child).visibility = View.VISIBLE
            try {
                childrenCount = children!!.toInt()
            } catch (e: Exception) {

            }
        }

        // Example: nonvegetarian "2", vegetarian "1", children "abc". The child badge reads "abc"
        // but counts 0, so total is 3 and the name shows with " (3)" after it.
        val total = nonvegetarianCount + vegetarianCount + childrenCount

        if(total > 0){
            // The suffix is appended to the name set earlier in this same bind, so rebinding never
            // stacks suffixes. With a total of 0 or less, the name is shown alone.
            holder.itemView.findViewById<TextView>(R.id.tv_guestgiftlistadapter_name).text = holder.itemView.findViewById<TextView>(R.id.tv_guestgiftlistadapter_name).text.toString() + " (${total})"
        }
    }

    override fun onItemDismiss(position: Int) {
        // Removes the item only from the in-memory list and animates it out. deleteMeathod is not
        // called here.
        dataList.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Reports the move as handled but leaves dataList order unchanged.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {

        return true
    }

}
