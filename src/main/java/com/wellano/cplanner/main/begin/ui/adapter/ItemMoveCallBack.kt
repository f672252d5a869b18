/*
 * Lets rows of a RecyclerView be dragged up and down but never swiped, and passes each move and
 * each drag start and end to the ItemTouchHelperContract implementation. Start and end are
 * reported only for EditCategoryAdapter row holders. Because long-press dragging is turned off, a
 * drag begins only when other code calls ItemTouchHelper.startDrag.
 */
package com.wellano.cplanner.main.begin.ui.adapter

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.wellano.cplanner.main.content.editplan.ui.adapter.EditCategoryAdapter

class ItemMoveCallBack(private val mAdapter: ItemTouchHelperContract) : ItemTouchHelper.Callback() {

    override fun isLongPressDragEnabled(): Boolean = false

    override fun isItemViewSwipeEnabled(): Boolean = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    /**
     * Called once for each neighbouring row the dragged row passes over, as a from/to position
     * pair.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        mAdapter.onRowMoved(viewHolder.adapterPosition, target.adapterPosition)
        // Returning true tells ItemTouchHelper the move was applied, so it keeps tracking the drag
        // from the new position.
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // The idle state means no drag is in progress, so only active states reach onRowSelected;
        // holders of any other type are ignored.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder is EditCategoryAdapter.ViewHolder) {
            mAdapter.onRowSelected(viewHolder)
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // The library resets the row first, and only then does the contract get its end-of-drag
        // call.
        super.clearView(recyclerView, viewHolder)
        if (viewHolder is EditCategoryAdapter.ViewHolder) {
            mAdapter.onRowClear(viewHolder)
        }
    }

    interface ItemTouchHelperContract {
        fun onRowMoved(fromPosition: Int, toPosition: Int)
        fun onRowSelected(myViewHolder: EditCategoryAdapter.ViewHolder)
        fun onRowClear(myViewHolder: EditCategoryAdapter.ViewHolder)
    }
}
