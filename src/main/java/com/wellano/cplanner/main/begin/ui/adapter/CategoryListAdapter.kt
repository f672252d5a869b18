/*
 * Shows categories as collapsible rows, each holding a nested RecyclerView of its plans driven by
 * EditPlanAdapter. Binding hides categories of type "2" and shows a checked/total count. For each
 * category with plans, binding builds a fresh nested adapter wired to onplanItemClick,
 * onplanItemCheck and moveToPosition. These are lateinit, so the owner must assign them before
 * such a row reports a click or check, or is tapped. Tapping a row toggles the category's isExtend
 * flag; the flag is stored on the data, so the expanded state survives rebinding.
 */
package com.wellano.cplanner.main.begin.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.wellano.apilibrary.cwedding.entity.Category
import com.wellano.apilibrary.cwedding.entity.Plan
import com.wellano.baselibrary.common.BaseApplication
import com.wellano.baselibrary.ext.setTextSize
import com.wellano.baselibrary.ui.adapter.BaseRecyclerViewAdapter

import pro.wellano.cplanner.R

class CategoryListAdapter(context: Context) :
    BaseRecyclerViewAdapter<Category, CategoryListAdapter.ViewHolder>(context) {
    /**
     * Receives the plan tapped in any nested list, regardless of which category it belongs to.
     */
    lateinit var onplanItemClick: (Plan) -> Unit
    /**
     * Called after a nested adapter reports a check change and before this row's count is
     * recomputed.
     */
    lateinit var onplanItemCheck: () -> Unit
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(mContext).inflate(
                R.layout.adapter_categorylist,
                parent,
                false
            )
        )
    }

    /**
     * Receives the position to scroll to: the tapped position on expand, and the position one
     * above it on collapse.
     */
    lateinit var moveToPosition: (Int) -> Unit
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Type "2" categories stay in dataList but bind to a GONE row; the return skips all
        // further binding for them.
        if (dataList[position].type.equals("2")) {
            holder.itemView.visibility = View.GONE
            return
        } else {
            holder.itemView.visibility = View.VISIBLE
        }
        dataList[position].name?.let {
            holder.itemView.findViewById<TextView>(R.id.tv_categorydater).text = it
        }
        holder.refreshCheckCounts(dataList[position])

        // The arrow is flipped vertically through scaleY to show the stored state without
        // animating; the rotations run only on taps.
        if (dataList[position].isExtend) {
            holder.itemView.findViewById<RecyclerView>(R.id.rv_editcateogryadapter).visibility =
                View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.iv_arrow).scaleY=-1f
        } else {
            holder.itemView.findViewById<ImageView>(R.id.iv_arrow).scaleY=1f
            holder.itemView.findViewById<RecyclerView>(R.id.rv_editcateogryadapter).visibility =
                View.GONE
        }

        // The count and arrow start hidden and become visible only when the category has plans.
        holder.itemView.findViewById<TextView>(R.id.tv_categorydater_count).visibility = View.INVISIBLE
        holder.itemView.findViewById<ImageView>(R.id.iv_arrow).visibility = View.INVISIBLE

        // A null or empty plan list clears the nested adapter and the click listener, so the row
        // cannot be toggled.
        if (dataList[position].plan==null||(dataList[position].plan?.size?:0)<=0){
            holder.itemView.findViewById<RecyclerView>(R.id.rv_editcateogryadapter).adapter = null
            holder.itemView.setOnClickListener(null)
            return
        }

        holder.itemView.findViewById<TextView>(R.id.tv_categorydater_count).visibility = View.VISIBLE
        holder.itemView.findViewById<ImageView>(R.id.iv_arrow).visibility = View.VISIBLE
        val layoutManager = LinearLayoutManager(
            mContext,
            LinearLayoutManager.VERTICAL,
            false
        )
        holder.itemView.findViewById<RecyclerView>(R.id.rv_editcateogryadapter)
            .setLayoutManager(layoutManager)

        // A new EditPlanAdapter is built on every bind, and it receives the whole category list as
        // well as this category's plans.
        val adapter = EditPlanAdapter(BaseApplication.context)
        dataList[position].plan?.let {
            adapter.setDataList(it)
            adapter.categories = dataList
        }
        adapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<Plan> {
            override fun onItemClick(item: Plan, position: Int) {
                onplanItemClick(item)
            }
        })
        // After a check change in the nested list, the owner is told first and then this row's
        // count is rebuilt.
        adapter.refreshCheckCounts = {
            onplanItemCheck()
            holder.refreshCheckCounts(dataList[position])
        }
        holder.itemView.findViewById<RecyclerView>(R.id.rv_editcateogryadapter).adapter = adapter

        holder.itemView.findViewById<ImageView>(R.id.iv_arrow).visibility = View.VISIBLE
        adapter.requestDrag = {

        }
        // The toggle reads and flips isExtend on the data, and the next bind uses that flag to
        // restore the list visibility and the arrow scale.
        holder.itemView.setOnClickListener {
            if (dataList[position].isExtend) {
                holder.itemView.findViewById<RecyclerView>(R.id.rv_editcateogryadapter).visibility =
                    View.GONE
                animateCollapse(holder.itemView.findViewById<ImageView>(R.id.iv_arrow))
                holder.itemView.findViewById<ImageView>(R.id.iv_arrow).scaleY=1f
                // Only positions above 1 scroll on collapse; for example, collapsing row 3 scrolls
                // to row 2, while rows 0 and 1 do not scroll.
                if (position > 1)
                    moveToPosition(position - 1)
                dataList[position].isExtend = false
            } else {
                holder.itemView.findViewById<RecyclerView>(R.id.rv_editcateogryadapter).visibility =
                    View.VISIBLE
                animateExpand(holder.itemView.findViewById<ImageView>(R.id.iv_arrow))
                moveToPosition(position)
                dataList[position].isExtend = true
            }
        }
    }

    /**
     * Rotates the arrow from 360 to 180 degrees about its centre over 300 ms; fillAfter keeps the
     * final angle after the animation ends.
     */
    private fun animateExpand(arrow: View) {
        val rotate = RotateAnimation(
            360f, 180f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotate.duration = 300
        rotate.fillAfter = true
        arrow.animation = rotate
    }

    /**
     * Performs the reverse turn, from 180 back to 360 degrees, with the same pivot, duration and
     * fillAfter.
     */
    private fun animateCollapse(arrow: View) {
        val rotate = RotateAnimation(
            180f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotate.duration = 300
        rotate.fillAfter = true
        arrow.animation = rotate
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            // Both labels get text size 16 once, when the holder is created.
            view.findViewById<TextView>(R.id.tv_categorydater_count).setTextSize(16)
            view.findViewById<TextView>(R.id.tv_categorydater).setTextSize(16)
        }

        /**
         * Counts plans whose type is not "2" and, among them, those whose check is "1". For
         * example, plans typed 1, 1, 2 with checks 1, 0, 1 give "1/2". A null plan list leaves the
         * text unchanged.
         */
        fun refreshCheckCounts(category: Category) {

            category.plan?.let {
                var allCount = 0
                var checkCount = 0
                it.forEachIndexed { index, plan ->
                    if (plan.type.equals("2"))
                        return@forEachIndexed
                    allCount++
                    if (plan.check.equals("1"))
                        checkCount++
                }
                itemView.findViewById<TextView>(R.id.tv_categorydater_count).text =
                    "$checkCount/$allCount"
            }

        }
    }
}
