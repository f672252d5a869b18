/*
 * Maps RecyclerView gestures to an adapter: vertical drags become onItemMove calls and horizontal
 * swipes become onItemDismiss calls. Long-press drag and swipe keep the ItemTouchHelper.Callback
 * defaults, which enable both.
 */
package com.wellano.cplanner.main.begin.ui.adaptercallback

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class SimpleItemTouchHelperCallback(private val mAdapter: ItemTouchHelperAdapter) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, ItemTouchHelper.START or ItemTouchHelper.END)

    /**
     * The adapter's return value decides whether ItemTouchHelper treats the move as done.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean =
        mAdapter.onItemMove(viewHolder.adapterPosition, target.adapterPosition)

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // The swiped row's current position is handed over so the adapter can remove that entry.
        mAdapter.onItemDismiss(viewHolder.adapterPosition)
    }

    interface ItemTouchHelperAdapter {
        fun onItemMove(fromPosition: Int, toPosition: Int): Boolean
        fun onItemDismiss(position: Int)
    }
}
