/*
 * Shows a list of categories, each row with a name, a check box, an arrow and a nested list of its
 * plans shown through a CheckPlanAdapter. A row's check state lives in its Category's check field
 * as "1" or "0", and its expanded state lives in isExtend, so a rebind redraws the row from the
 * data. Category and plan checks stay linked: ticking a category writes the same value into all
 * its plans, and the plan adapter's changeCategoryChecked callback writes the category's state
 * back. Tapping a row that has plans expands or collapses it, and expanding calls moveToPosition.
 */
package com.wellano.cplanner.main.begin.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.wellano.apilibrary.cwedding.entity.Category
import com.wellano.baselibrary.common.BaseApplication
import com.wellano.baselibrary.ext.setTextSize
import com.wellano.baselibrary.ui.adapter.BaseRecyclerViewAdapter

import pro.wellano.cplanner.R

class CheckCategoryAdapter(context: Context) :
    BaseRecyclerViewAdapter<Category, CheckCategoryAdapter.ViewHolder>(context) {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            // Text size is set once per created holder, not on every bind.
            val categoryText = view.findViewById<TextView>(R.id.tv_categorydater)
            categoryText.setTextSize(16)
        }
    }

    /**
     * Must be assigned before the user expands any row with plans; reading an unassigned lateinit
     * property throws UninitializedPropertyAccessException.
     */
    lateinit var moveToPosition: (position: Int) -> Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.adapter_checkcategory, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // 分类名称
        dataList[position].name?.let { categoryName ->
            holder.itemView.findViewById<TextView>(R.id.tv_categorydater).text = categoryName
        }
        //是否有计划
        if (dataList[position].plan == null) {
            // The arrow is hidden when plan is null or empty; rows that have plans show it again
            // further down.
            holder.itemView.findViewById<ImageView>(R.id.iv_arrow).visibility = View.GONE
        } else {
            val planDatas = dataList[position].plan!!
            if (planDatas.size == 0) {
                holder.itemView.findViewById<ImageView>(R.id.iv_arrow).visibility = View.GONE
            } else {
                holder.itemView.findViewById<ImageView>(R.id.iv_arrow).visibility = View.VISIBLE
            }
        }
        //选择状态
        val status = dataList[position].plan
        // Only the exact string "1" shows as checked; any other value, null included, shows
        // unchecked.
        holder.itemView.findViewById<CheckedTextView>(R.id.ctv_categorydater).isChecked = dataList[position].check == "1"
        // 展开折叠
        if (dataList[position].isExtend) {
            holder.itemView.findViewById<RecyclerView>(R.id.rv_categorydater).visibility = View.VISIBLE
            // A vertical flip of the arrow marks an expanded row; collapsed rows get 1f back so a
            // recycled holder does not keep the flip.
            holder.itemView.findViewById<ImageView>(R.id.iv_arrow).scaleY = -1f
        } else {
            holder.itemView.findViewById<ImageView>(R.id.iv_arrow).scaleY = 1f
            holder.itemView.findViewById<RecyclerView>(R.id.rv_categorydater).visibility = View.GONE
        }
        // 计划
        val planDatas = dataList[position].plan
        // The nested list is rebuilt on each bind: a new layout manager and a new CheckPlanAdapter
        // that shares this category's plan list, so plan edits land in the same Plan objects.
        if (planDatas != null && planDatas.size > 0) {
            val gridLayoutManager =
                LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            holder.itemView.findViewById<RecyclerView>(R.id.rv_categorydater).layoutManager =
                gridLayoutManager
            val planAdapter = CheckPlanAdapter(BaseApplication.context)
            planAdapter.dataList = planDatas
            // Called when a plan is toggled; it updates both the category check box and its check
            // field, so the state survives a rebind.
            planAdapter.changeCategoryChecked = { status ->
                holder.itemView.findViewById<CheckedTextView>(R.id.ctv_categorydater).isChecked = status
                if (status) {
                    dataList[position].check = "1"
                } else {
                    dataList[position].check="0"
                }
            }
            holder.itemView.findViewById<RecyclerView>(R.id.rv_categorydater).adapter =
                planAdapter
            // 有计划展开折叠
            holder.itemView.findViewById<ImageView>(R.id.iv_arrow).visibility = View.VISIBLE
            // Toggling flips isExtend after changing visibility, so the next bind draws the same
            // state the user left.
            holder.itemView.setOnClickListener {
                if (dataList[position].isExtend) {
                    holder.itemView.findViewById<RecyclerView>(R.id.rv_categorydater).visibility = View.GONE
                    animateCollapse(holder.itemView.findViewById<ImageView>(R.id.iv_arrow))
                    holder.itemView.findViewById<ImageView>(R.id.iv_arrow).scaleY = 1f
                    dataList[position].isExtend = false
                } else {
                    holder.itemView.findViewById<RecyclerView>(R.id.rv_categorydater).visibility = View.VISIBLE
                    animateExpand(holder.itemView.findViewById<ImageView>(R.id.iv_arrow))
                    moveToPosition(position)
                    dataList[position].isExtend = true
                }
            }
        } else {
            // Rows without plans clear the nested adapter and the row click, so a recycled holder
            // does not keep the previous row's plans or expand toggle.
            holder.itemView.findViewById<RecyclerView>(R.id.rv_categorydater).adapter = null
            holder.itemView.setOnClickListener(null)
        }

        // 切换分类勾选
        holder.itemView.findViewById<CheckedTextView>(R.id.ctv_categorydater).setOnClickListener {
            // Ticking or unticking a category writes the category's value and then copies it to
            // every plan through checkAllPlanStatus.
            val checkedText = it as CheckedTextView
            if (checkedText.isChecked) { // 取消勾选分类
                dataList[position].check = "0"
                checkedText.isChecked = false
                checkAllPlanStatus(holder, false)
            } else {
                dataList[position].check = "1"
                checkedText.isChecked = true
                checkAllPlanStatus(holder, true)
            }
        }
    }

    // 设置所有计划的勾选状态
    private fun checkAllPlanStatus(holder: ViewHolder, checkStatus: Boolean) {
        val status = if (checkStatus) {
            "1"
        } else {
            "0"
        }
        // Only rows with plans have a nested adapter, and it is always the CheckPlanAdapter set
        // during bind, which makes the cast hold.
        if (holder.itemView.findViewById<RecyclerView>(R.id.rv_categorydater).adapter != null) {
            val planAdapter = holder.itemView.findViewById<RecyclerView>(R.id.rv_categorydater).adapter as CheckPlanAdapter
            planAdapter.dataList?.let { plans ->
                for (plan in plans) {
                    plan.check = status
                }
                holder.itemView.findViewById<RecyclerView>(R.id.rv_categorydater).adapter!!.notifyDataSetChanged()
            }
        }
    }

    //执行动画效果
    private fun animateExpand(arrow: View) {
        // Turns the arrow from 360° to 180° around its center over 300 ms; fillAfter keeps the end
        // angle after the animation ends.
        val rotate: RotateAnimation = RotateAnimation(
            360F,
            180F,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        rotate.duration = 300
        rotate.fillAfter = true
        arrow.animation = rotate
    }

    private fun animateCollapse(arrow: View) {
        // The reverse of animateExpand, from 180° back to 360°.
        val rotate: RotateAnimation = RotateAnimation(
            180F,
            360F,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        rotate.duration = 300
        rotate.fillAfter = true
        arrow.animation = rotate
    }

    // 有未勾选的分类时全选，否则全部取消
    fun checkAll() {
        // isAll becomes true if any category has check "0". return@forEach only ends the current
        // pass of the lambda, which is enough because the flag never turns back to false. Example:
        // checks "1","0","1" give true, so all are set to "1"; checks "1","1" give false, so all
        // are cleared.
        var isAll = false
        dataList.forEach {
            if (it.check=="0") {
                isAll = true
                return@forEach
            }
        }
        checkAllStatus(isAll)
    }

    private fun checkAllStatus(isAll: Boolean) {
        val checkState = if (isAll) {
            "1"
        } else {
            "0"
        }
        // Category and plan flags are both rewritten, so the nested lists match their category
        // after the full redraw.
        dataList.forEach {
            it.check=checkState
            it.plan?.forEach { plan ->
                plan.check=checkState
            }
        }
        notifyDataSetChanged()
    }
}
