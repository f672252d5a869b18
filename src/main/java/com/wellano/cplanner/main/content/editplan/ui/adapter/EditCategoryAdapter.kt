/*
 * Shows an editable list of categories. In each row the user can rename the category, delete the
 * row, or drag it to a new position. Name edits are written back into dataList through a
 * TextWatcher kept on each holder. A deleted item gets type "2" and moves into deleteCategoryites.
 * Touching the drag handle calls requestDrag, and moves then arrive through onRowMoved. Every real
 * change sets isChanged, so a caller can read that flag and the deleted list when saving.
 */
package com.wellano.cplanner.main.content.editplan.ui.adapter

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.wellano.apilibrary.cwedding.entity.Category
import com.wellano.baselibrary.common.BaseApplication
import com.wellano.baselibrary.ext.setTextSize
import com.wellano.baselibrary.ext.setViewSize
import com.wellano.baselibrary.ext.setViewSizeByRatioWW
import com.wellano.baselibrary.ui.adapter.BaseRecyclerViewAdapter
import com.wellano.baselibrary.utils.UserInterfaceTool
import com.wellano.cplanner.main.begin.ui.adapter.ItemMoveCallBack

import java.util.Collections

import pro.wellano.cplanner.R

/**
 * Delete category item, change category item's name
 * drag to change category item's level
 */
class EditCategoryAdapter : BaseRecyclerViewAdapter<Category, EditCategoryAdapter.ViewHolder>, ItemMoveCallBack.ItemTouchHelperContract {

    /**
     * Set to true by any delete, by any move, or by a name edit that differs from the stored name;
     * nothing in this class resets it.
     */
    var isChanged = false
    /**
     * Deleted categories are kept here with type "2" instead of being discarded, so they stay
     * available after they leave dataList.
     */
    var deleteCategoryites: ArrayList<Category> = ArrayList()
    /**
     * Must be assigned before any drag handle is touched, because reading an unset lateinit
     * throws.
     */
    lateinit var requestDrag: (ViewHolder) -> Unit

    constructor(context: Context) : super(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.adapter_editcategory, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        // Only a non-null name is written into the field.
        dataList[position].name?.let { name ->
            holder.itemView.findViewById<EditText>(R.id.et_editcategory_name).setText(name)
        }

        holder.itemView.findViewById<ImageView>(R.id.iv_editcategory_delete).setOnClickListener {
            isChanged = true

            // The position is read when the click happens, not when the row was bound, so earlier
            // deletions and moves are taken into account; NO_POSITION means the row currently has
            // no valid adapter position.
            if (holder.adapterPosition != RecyclerView.NO_POSITION) {
                dataList[holder.adapterPosition].type = "2"
                deleteCategoryites.add(dataList[holder.adapterPosition])
                dataList.removeAt(holder.adapterPosition)
                notifyItemRemoved(holder.adapterPosition)
            }
        }

        val nameEdit = holder.itemView.findViewById<EditText>(R.id.et_editcategory_name)
        // The watcher from the previous bind is detached first; without this, a recycled holder
        // would collect watchers that all write into dataList.
        holder.nameWatcher?.let { nameEdit.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    // Only text that differs from the stored name counts as a change, so writing
                    // the same value back does not set isChanged.
                    if (holder.adapterPosition != RecyclerView.NO_POSITION && dataList[holder.adapterPosition].name != editable.toString()) {
                        isChanged = true
                        dataList[holder.adapterPosition].name = editable.toString()
                    }
                }

                override fun beforeTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun onTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            }
        holder.nameWatcher = watcher
        nameEdit.addTextChangedListener(watcher)

        // use touch the view as drag,if touch the view,drag the view.
        holder.itemView.findViewById<ImageView>(R.id.iv_editcategory_drag).setOnTouchListener { _, _ ->
            requestDrag(holder)
            // Returning false leaves the touch event unconsumed, so the view's other touch
            // handling still runs.
            false
        }
    }


    class ViewHolder : RecyclerView.ViewHolder {
        /**
         * Kept on the holder so the next bind can remove it.
         */
        var nameWatcher: TextWatcher? = null

        constructor(view: View) : super(view) {
            view.findViewById<ImageView>(R.id.iv_editcategory_delete).setViewSizeByRatioWW(0.08f, 0.08f)
            view.findViewById<EditText>(R.id.et_editcategory_name).setTextSize(16)
            // The name field fills the parent's width, and its height comes from
            // getScreenWidthByRatio with ratio 0.08.
            view.findViewById<EditText>(R.id.et_editcategory_name).setViewSize(ViewGroup.LayoutParams.MATCH_PARENT,
                UserInterfaceTool().getScreenWidthByRatio(BaseApplication.context, 0.08f))
            view.findViewById<ImageView>(R.id.iv_editcategory_drag).setViewSizeByRatioWW(0.08f, 0.08f)
        }
    }

    /**
     * Moves one item by swapping neighbours step by step. For example, on [A,B,C,D] a move from 1
     * to 3 swaps (1,2) and then (2,3), giving [A,C,D,B]. A move from 3 to 1 swaps (3,2) and then
     * (2,1), giving [A,D,B,C].
     */
    override fun onRowMoved(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(dataList, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(dataList, i, i - 1)
            }
        }
        isChanged = true
        notifyItemMoved(fromPosition, toPosition)
    }

    /**
     * The row turns gray while it is selected and turns white again in onRowClear.
     */
    override fun onRowSelected(myViewHolder: ViewHolder) {
        myViewHolder.itemView.setBackgroundColor(Color.GRAY)
    }

    override fun onRowClear(myViewHolder: ViewHolder) {
        myViewHolder.itemView.setBackgroundColor(Color.WHITE)
    }
}
