/*
 * Supplies suggestion strings to a dropdown from its own list, which callers replace with setData.
 * The filter does no matching: any non-null constraint returns the whole list, so the suggestions
 * shown are whatever was last set. getCount and getItem read mlistData instead of ArrayAdapter's
 * built-in storage, which stays empty.
 */
package com.wellano.cplanner.main.begin.ui.adapter

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable

class AutoSuggestAdapter(context: Context, resource: Int) : ArrayAdapter<String>(context, resource),
    Filterable {
    private val mlistData = ArrayList<String>()

    /**
     * Replaces the contents without notifying; the view refreshes when the filter publishes its
     * results.
     */
    fun setData(list: MutableList<String>) {
        mlistData.clear()
        mlistData.addAll(list)
    }

    override fun getCount(): Int {
        return mlistData.size
    }

    override fun getItem(position: Int): String {
        return mlistData[position]
    }

    fun getObject(position: Int): String {
        return mlistData[position]
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filterResults = Filter.FilterResults()
                // A null constraint leaves count at 0, so publishResults then invalidates the data
                // set.
                if (constraint != null) {
                    filterResults.values = mlistData
                    filterResults.count = mlistData.size
                }
                return filterResults
            }

            override fun publishResults(constraint: CharSequence, results: Filter.FilterResults?) {
                // A non-empty list triggers a redraw, while an empty list or a null constraint
                // invalidates the data set instead.
                if (results != null && results.count > 0) {
                    notifyDataSetChanged()
                } else {
                    notifyDataSetInvalidated()
                }
            }
        }
    }

}
