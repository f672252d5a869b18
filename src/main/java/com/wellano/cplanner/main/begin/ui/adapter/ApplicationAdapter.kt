/*
 * Binds AppInfo items into fixed-size tiles in a RecyclerView, each row inflated from
 * adapter_applicationlist. The ViewHolder sizes its views once from screen-width ratios when it is
 * created, so binding only sets the cover image and the title. The cover comes either from a
 * bundled drawable chosen by coverDefault or from coverUrl loaded through GlideUtils. Rows read
 * dataList and mContext, which come from BaseRecyclerViewAdapter, and each bind calls the base
 * bind first.
 */
package com.wellano.cplanner.main.begin.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.wellano.apilibrary.cwedding.entity.AppInfo
import com.wellano.baselibrary.ext.setMarginLeft
import com.wellano.baselibrary.ext.setMarginTop
import com.wellano.baselibrary.ext.setTextSize
import com.wellano.baselibrary.ext.setViewSize
import com.wellano.baselibrary.ext.setViewSizeByRatioWW
import com.wellano.baselibrary.ui.adapter.BaseRecyclerViewAdapter
import com.wellano.baselibrary.utils.GlideUtils
import com.wellano.baselibrary.utils.UserInterfaceTool

import pro.wellano.cplanner.R

class ApplicationAdapter(context: Context) :
    BaseRecyclerViewAdapter<AppInfo, ApplicationAdapter.ViewHolder>(context) {
    /**
     * Inflating with attachToRoot false lets the RecyclerView attach the row itself while the
     * parent still supplies the layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(mContext).inflate(
                R.layout.adapter_applicationlist,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The base adapter's bind runs before this row's image and title are set.
        super.onBindViewHolder(holder, position)
        // Only an empty coverUrl uses a bundled drawable, picked by coverDefault "1" to "6". Any
        // other coverDefault clears the image.
        if (dataList[position].coverUrl == "") {
            // The match is on exact strings, so values such as "01" or " 1" fall through to the
            // else branch.
            when (dataList[position].coverDefault) {
                "1" -> holder.itemView.findViewById<ImageView>(R.id.iv_applicationadapter_logo).setImageResource(
                    R.drawable.ewedding_00_get2_default_01_new
                )
                "2" -> holder.itemView.findViewById<ImageView>(R.id.iv_applicationadapter_logo).setImageResource(
                    R.drawable.ewedding_00_get2_default_02_new
                )
                "3" -> holder.itemView.findViewById<ImageView>(R.id.iv_applicationadapter_logo).setImageResource(
                    R.drawable.ewedding_00_get2_default_03_new
                )
                "4" -> holder.itemView.findViewById<ImageView>(R.id.iv_applicationadapter_logo).setImageResource(
                    R.drawable.ewedding_00_get2_default_04_new
                )
                "5" -> holder.itemView.findViewById<ImageView>(R.id.iv_applicationadapter_logo).setImageResource(
                    R.drawable.ewedding_00_get2_default_05_new
                )
                "6" -> holder.itemView.findViewById<ImageView>(R.id.iv_applicationadapter_logo).setImageResource(
                    R.drawable.ewedding_00_get2_default_06_new
                )
                else -> holder.itemView.findViewById<ImageView>(R.id.iv_applicationadapter_logo).setImageDrawable(null)
            }
        } else {
            // Any non-empty coverUrl goes to GlideUtils, which receives the logo ImageView of this
            // row.
            GlideUtils.loadUrlImage(mContext,dataList[position].coverUrl,holder.itemView.findViewById(R.id.iv_applicationadapter_logo))
        }

        // The title is set on every bind because holders are recycled, and a reused holder would
        // otherwise show an earlier row's title.
        holder.itemView.findViewById<TextView>(R.id.tv_applicationadapter_name).text = dataList[position].title


    }


    /**
     * All sizing happens in init, so it runs once per holder and not on each bind; a recycled
     * holder keeps these sizes.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            // The tile width is 0.3 of the width that UserInterfaceTool returns for the screen,
            // for example 324 px on a screen it reports as 1080 px, and the height wraps the
            // content.
            view.setViewSize(
                UserInterfaceTool().getScreenWidthByRatio(view.context, 0.3f),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The card, the logo image and its RelativeLayout all get the same 0.26f pair, so the
            // three logo layers match in size.
            view.findViewById<CardView>(R.id.cv_applicationadapter_log).setViewSizeByRatioWW(
                0.26f,
                0.26f
            )
            view.findViewById<ImageView>(R.id.iv_applicationadapter_logo).setViewSizeByRatioWW(
                0.26f,
                0.26f
            )
            view.findViewById<RelativeLayout>(R.id.rl_applicationadapter_logo).setViewSizeByRatioWW(
                0.26f,
                0.26f
            )
            // The finish icon uses a much smaller 0.06f pair than the 0.26f logo layers.
            view.findViewById<ImageView>(R.id.iv_applicationadapter_finish).setViewSizeByRatioWW(
                0.06f,
                0.06f
            )

            // One value, 0.02 of the screen width, is reused for both the top and left margins of
            // the finish icon.
            val smallMargin = UserInterfaceTool().getScreenWidthByRatio(view.context, 0.02f)
            view.findViewById<ImageView>(R.id.iv_applicationadapter_finish).setMarginTop(
                smallMargin
            )
            view.findViewById<ImageView>(R.id.iv_applicationadapter_finish).setMarginLeft(
                smallMargin
            )

            view.findViewById<TextView>(R.id.tv_applicationadapter_finish).setTextSize(12)
            // The name label shares the logo's 0.26f ratio for its first dimension and takes 0.08f
            // for its second.
            view.findViewById<TextView>(R.id.tv_applicationadapter_name).setViewSizeByRatioWW(
                0.26f,
                0.08f
            )
            view.findViewById<TextView>(R.id.tv_applicationadapter_name).setTextSize(12)

        }
    }


}
