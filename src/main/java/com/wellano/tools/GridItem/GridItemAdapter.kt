/*
 * Binds a list of GridItem entries to grid cells. onCreateViewHolder inflates the cell layout, and
 * the ViewHolder sets the title's text size and margins once for each created view.
 * onBindViewHolder then runs the base adapter's binding and sets the pressed and unpressed images
 * and the text for each item.
 */
package com.wellano.tools.GridItem

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.wellano.baselibrary.ext.setMarginBottomBydp
import com.wellano.baselibrary.ext.setMarginTopBydp
import com.wellano.baselibrary.ext.setPressedImage
import com.wellano.baselibrary.ext.setTextSize
import com.wellano.baselibrary.ui.adapter.BaseRecyclerViewAdapter

import pro.wellano.cplanner.R

class GridItemAdapter(context: Context) :
    BaseRecyclerViewAdapter<GridItem, GridItemAdapter.ViewHolder>(context) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            view.findViewById<TextView>(R.id.tv_griditem_title).apply {
                setTextSize(14)
                setMarginTopBydp(5)
                setMarginBottomBydp(5)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView: View =
            LayoutInflater.from(mContext).inflate(R.layout.adapter_griditem, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.findViewById<ImageView>(R.id.iv_griditem_img).setPressedImage(
            dataList[position].unPressedDrawableID, dataList[position].pressedDrawableID
        )
        // The text comes from the txtID string resource, and the title field is not read here, so
        // txtID must be a valid resource ID or getString throws.
        holder.itemView.findViewById<TextView>(R.id.tv_griditem_title)
            .setText(mContext.getString(dataList[position].txtID))
    }

}
