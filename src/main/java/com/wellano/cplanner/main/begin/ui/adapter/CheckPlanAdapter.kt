/*
 * Shows one category's plans as a list of check boxes, and each plan's state is stored in its
 * check field as "1" or "0". Every tap reports the resulting category state through
 * changeCategoryChecked, so the category stays checked while at least one of its plans is checked.
 */
package com.wellano.cplanner.main.begin.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView

import androidx.recyclerview.widget.RecyclerView

import com.wellano.apilibrary.cwedding.entity.Plan
import com.wellano.baselibrary.ext.setTextSize
import com.wellano.baselibrary.ui.adapter.BaseRecyclerViewAdapter

import pro.wellano.cplanner.R

class CheckPlanAdapter(context: Context) :
    BaseRecyclerViewAdapter<Plan, CheckPlanAdapter.ViewHolder>(context) {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            val planText = view.findViewById<CheckedTextView>(R.id.ctv_planadater)
            planText.setTextSize(14)
        }
    }

    /**
     * Must be set before any plan is tapped; CheckCategoryAdapter assigns it when it builds this
     * adapter.
     */
    lateinit var changeCategoryChecked: (status: Boolean) -> Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.adapter_checkplan, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // 计划名称
        dataList[position].name?.let { planName ->
            holder.itemView.findViewById<CheckedTextView>(R.id.ctv_planadater).text = planName
        }
        //计划勾选状态
        holder.itemView.findViewById<CheckedTextView>(R.id.ctv_planadater).isChecked = dataList[position].check == "1"
        // 切换计划勾选
        holder.itemView.findViewById<CheckedTextView>(R.id.ctv_planadater).setOnClickListener {
            val checkedText = it as CheckedTextView
            if (checkedText.isChecked) { //取消勾选计划
                dataList[position].check = "0"
                checkedText.isChecked = false
                // After unchecking, the category stays checked only if another plan still has "1".
                // Example: "1","1" with the first unchecked gives true, and a lone "1" unchecked
                // gives false.
                var hasCheckedStatus = false
                dataList.forEach {
                    if (it.check == "1") {
                        hasCheckedStatus = true
                        return@forEach
                    }
                }
                if (hasCheckedStatus) {
                    changeCategoryChecked(true)
                } else {
                    changeCategoryChecked(false)
                }

            } else { //有勾选计划
                // Checking any plan always marks its category as checked.
                dataList[position].check = "1"
                checkedText.isChecked = true
                changeCategoryChecked(true)
            }

        }
    }

}
