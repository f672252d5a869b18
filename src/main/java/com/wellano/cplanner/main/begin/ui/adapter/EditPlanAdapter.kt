/*
 * Binds a list of Plan rows for editing in a RecyclerView, letting the user tick items, drag them
 * into a new order and swipe them away. Each of those three actions changes the Plan objects in
 * the adapter's data list and then writes the whole categories list to the database, so changes
 * reach storage only if the data list holds the same Plan objects that categories reference.
 * Callers must assign categories and refreshCheckCounts before any click, move or dismiss, because
 * both are lateinit and are read in those handlers.
 */
package com.wellano.cplanner.main.begin.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.wellano.apilibrary.cwedding.entity.Category
import com.wellano.apilibrary.cwedding.entity.Plan
import com.wellano.baselibrary.common.BaseApplication
import com.wellano.baselibrary.ext.setTextSize
import com.wellano.baselibrary.ui.adapter.BaseRecyclerViewAdapter
import com.wellano.baselibrary.utils.DateModular
import com.wellano.cplanner.ext.saveCategroyListToDB
import com.wellano.cplanner.main.begin.ui.adaptercallback.SimpleItemTouchHelperCallback
import pro.wellano.cplanner.R

class EditPlanAdapter(context: Context) : BaseRecyclerViewAdapter<Plan, EditPlanAdapter.ViewHolder>(context), SimpleItemTouchHelperCallback.ItemTouchHelperAdapter {
    lateinit var categories: ArrayList<Category>
    lateinit var requestDrag: (viewHolder: ViewHolder) -> Unit
    /**
     * Invoked after a check toggle and after a dismiss so the owner can recount checked plans; it
     * is not invoked on moves.
     */
    lateinit var refreshCheckCounts: () -> Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.adapter_editplan, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Rows whose type is "2" are hidden with GONE but still hold a position in the data list,
        // so adapter positions keep matching list indexes.
        holder.itemView.visibility = if (getDataList()[position].type == "2") View.GONE else View.VISIBLE
        getDataList()[position].name?.let {
            holder.itemView.findViewById<TextView>(R.id.tv_editplan_title).text = it
        }
        // The hint is reset to GONE first because views are recycled; it becomes visible again
        // only for a non-empty date other than "0000-00-00".
        holder.itemView.findViewById<TextView>(R.id.tv_editplan_hint).visibility = View.GONE
        getDataList()[position].date?.let {
            if (it.isNotEmpty() && it != "0000-00-00") {
                holder.itemView.findViewById<TextView>(R.id.tv_editplan_hint).text = "${BaseApplication.context.getString(R.string.createplanactivity_complete)}$it"
                holder.itemView.findViewById<TextView>(R.id.tv_editplan_hint).visibility = View.VISIBLE
            }
            // The color is chosen outside the visibility check, so it is set even when the hint
            // stays hidden; the second call passes 7 as an extra argument to DateModular.
            if (DateModular.isNowBiggerThanDate(it, "yyyy-MM-dd")) {
                holder.itemView.findViewById<TextView>(R.id.tv_editplan_hint).setTextColor(Color.parseColor("#cccccc"))
            } else if (DateModular.isNowBiggerThanDate(it, "yyyy-MM-dd",7)){
                holder.itemView.findViewById<TextView>(R.id.tv_editplan_hint).setTextColor(Color.parseColor("#ed7788"))
            } else {
                holder.itemView.findViewById<TextView>(R.id.tv_editplan_hint).setTextColor(Color.parseColor("#cccccc"))
            }
        }


        // Check state is stored as the string "1"; any other value, including null, shows
        // unchecked.
        holder.itemView.findViewById<CheckedTextView>(R.id.ctv_planadater).isChecked = getDataList()[position].check.equals("1")
        holder.itemView.findViewById<CheckedTextView>(R.id.ctv_planadater).setOnClickListener {
            val ctv = (it as CheckedTextView)
            // The listener reads holder.adapterPosition rather than the bound position, because a
            // drag can move this row after binding and the captured position would then point at
            // another plan.
            if (ctv.isChecked) {
                getDataList()[holder.adapterPosition].check = "0"
                ctv.isChecked = false
            } else {
                getDataList()[holder.adapterPosition].check = "1"
                ctv.isChecked = true
            }
            BaseApplication.context.saveCategroyListToDB(categories)
            refreshCheckCounts()
        }

    }


    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        try {
            // Example: dragging from 2 to 3 swaps those two entries, then the loop rewrites every
            // sort field to its current index as a string, so the two moved plans trade "2" and
            // "3".
            java.util.Collections.swap(getDataList(), fromPosition, toPosition)
            notifyItemMoved(fromPosition, toPosition)
            getDataList().forEach {
                it.sort = getDataList().indexOf(it).toString()
            }
            BaseApplication.context.saveCategroyListToDB(categories)
        } catch (e: Exception) {
        }
        // Returns true even when the swap throws, so the drag is always reported as handled.
        return true
    }

    override fun onItemDismiss(position: Int) {
        // The plan is removed before notifyItemRemoved so the RecyclerView sees the new size; here
        // the count refresh runs before the save, the reverse of the click handler's order.
        getDataList().removeAt(position)
        notifyItemRemoved(position)
        refreshCheckCounts()
        BaseApplication.context.saveCategroyListToDB(categories)

    }


    /**
     * Holds no fields; rows look up their views by id in onBindViewHolder, and construction only
     * sets the check box text size to 14.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            (view.findViewById<CheckedTextView>(R.id.ctv_planadater)).setTextSize(14)
        }
    }


}
