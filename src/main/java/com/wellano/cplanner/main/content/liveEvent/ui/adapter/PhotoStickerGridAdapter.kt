/*
 * Shows a list of Photosticker records as cards in a grid, each with its photo, a name label and,
 * when permitted, delete and show controls. onCreateViewHolder reads the current application's
 * permission JSON from the database and may set the shared hasPermission flag, which every later
 * bind reads; nothing in this class sets it back to false. Clicks are passed out through the two
 * lambda properties, which the owner assigns and which do nothing by default. ViewHolder sets each
 * card's child sizes once, as fractions of screen width, when the holder is created.
 */
package com.wellano.cplanner.main.content.liveEvent.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.wellano.apilibrary.cwedding.database.CweddingDataBaseHelper
import com.wellano.apilibrary.cwedding.entity.MenuItem
import com.wellano.apilibrary.cwedding.entity.Photosticker
import com.wellano.baselibrary.common.BaseApplication
import com.wellano.baselibrary.ext.setTextSize
import com.wellano.baselibrary.ext.setViewSize
import com.wellano.baselibrary.ui.adapter.BaseRecyclerViewAdapter
import com.wellano.baselibrary.utils.GlideUtils
import com.wellano.baselibrary.utils.UserInterfaceTool
import com.wellano.cplanner.data.sharepreference.CweddingSharePreference

import pro.wellano.cplanner.R

class PhotoStickerGridAdapter: BaseRecyclerViewAdapter<Photosticker,PhotoStickerGridAdapter.ViewHolder>(BaseApplication.context){

    /**
     * Photo width handed to GlideUtils on every bind; the same 0.4 ratio is applied to the image
     * view in ViewHolder.
     */
    var imageWidth = UserInterfaceTool().getScreenWidthByRatio(BaseApplication.context, 0.4f)
    /**
     * Called with the bound row's Photosticker when its delete icon is tapped.
     */
    var deleteMeathod: (Photosticker) -> Unit = {}
    /**
     * Receives the adapter position, not the item, so the owner looks the row up itself.
     */
    var editShowMeathod: (Int) -> Unit = {}
    /**
     * Decides per bind whether the delete and show icons appear and get click listeners.
     */
    var hasPermission = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.adapter_live_photosticker_staggedgrid, parent, false)
        // The current application's permissions decide whether edit controls are shown
        val information = CweddingDataBaseHelper.getInstance().initialAllowMainThread(BaseApplication.context!!)
                .informationDao.getInformation(CweddingSharePreference.getCurrentApplicationID(BaseApplication.context!!)!!)
        // The !! throws if the stored permission JSON is null.
        val permissionJson = information.permissionJson!!
        // An empty string skips parsing and leaves hasPermission as it was.
        if(permissionJson != "") {
                // Only an image value of exactly "1" grants rights; malformed JSON makes Gson
                // throw here.
                if(Gson().fromJson(information.permissionJson, MenuItem::class.java).image == "1"){
                    hasPermission = true
                }
        }
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // All three branches (null thumb, non-empty thumb, empty thumb) run the same steps and
        // load photo, not photoThumb.
        if (dataList.get(position).photoThumb == null) {
            // Zeroes the recycled image view's bounds before the new photo is loaded into it.
            holder.itemView.findViewById<ImageView>(R.id.iv_photosticker_adapter_staggedgrid_image).layout(0, 0, 0, 0)
            // A null photo skips the load call.
            dataList.get(position).photo?.let {
                GlideUtils.loadUrlImageFitWidth(mContext, it,
                        holder.itemView.findViewById<ImageView>(R.id.iv_photosticker_adapter_staggedgrid_image), imageWidth)
            }
            holder.itemView.findViewById<RelativeLayout>(R.id.rl_photosticker_adapter_staggedgrid_image).visibility = View.VISIBLE
        } else if (dataList.get(position).photoThumb != null && dataList.get(position).photoThumb != "") {
            holder.itemView.findViewById<ImageView>(R.id.iv_photosticker_adapter_staggedgrid_image).layout(0, 0, 0, 0)
            dataList.get(position).photo?.let {
                GlideUtils.loadUrlImageFitWidth(mContext, it,
                        holder.itemView.findViewById<ImageView>(R.id.iv_photosticker_adapter_staggedgrid_image), imageWidth)
            }
            holder.itemView.findViewById<RelativeLayout>(R.id.rl_photosticker_adapter_staggedgrid_image).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<ImageView>(R.id.iv_photosticker_adapter_staggedgrid_image).layout(0, 0, 0, 0)
            dataList.get(position).photo?.let {
                GlideUtils.loadUrlImageFitWidth(mContext, it,
                        holder.itemView.findViewById<ImageView>(R.id.iv_photosticker_adapter_staggedgrid_image), imageWidth)
            }
            holder.itemView.findViewById<RelativeLayout>(R.id.rl_photosticker_adapter_staggedgrid_image).visibility = View.VISIBLE

        }
        if(hasPermission){
            holder.itemView.findViewById<ImageView>(R.id.iv_photosticker_adapter_staggedgrid_delete).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.iv_photosticker_adapter_staggedgrid_show).visibility = View.VISIBLE
            // Only "1" shows the visible icon; any other value, null included, shows the
            // not-visible icon.
            if(dataList.get(position).play == "1"){
                holder.itemView.findViewById<ImageView>(R.id.iv_photosticker_adapter_staggedgrid_show).setImageResource(R.mipmap.visible_2_g)
            }else{
                holder.itemView.findViewById<ImageView>(R.id.iv_photosticker_adapter_staggedgrid_show).setImageResource(R.mipmap.notvisible_2_g)
            }
            // The listener captures the position and item index from this bind.
            holder.itemView.findViewById<ImageView>(R.id.iv_photosticker_adapter_staggedgrid_delete).setOnClickListener {
                deleteMeathod(dataList.get(position))
            }

            holder.itemView.findViewById<ImageView>(R.id.iv_photosticker_adapter_staggedgrid_show).setOnClickListener {
                // The owner decides what toggling show means; nothing here changes play or the
                // icon.
                editShowMeathod(position)
            }
        }else{
            // Without permission both icons are hidden and no listeners are set in this branch.
            holder.itemView.findViewById<ImageView>(R.id.iv_photosticker_adapter_staggedgrid_delete).visibility = View.GONE
            holder.itemView.findViewById<ImageView>(R.id.iv_photosticker_adapter_staggedgrid_show).visibility = View.GONE
        }
        // A null or empty photostickerID clears the label, so a recycled view never keeps an
        // earlier row's name.
        if(dataList.get(position).photostickerID != null && dataList.get(position).photostickerID != "")
        holder.itemView.findViewById<TextView>(R.id.tv_photosticker_adapter_staggedgrid_name).text = dataList.get(position).photostickerID!!
        else
        holder.itemView.findViewById<TextView>(R.id.tv_photosticker_adapter_staggedgrid_name).text = ""
    }

    public class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            // The card is 0.45 of screen width; -2 is the value of WRAP_CONTENT in Android layout
            // params.
            view.findViewById<CardView>(R.id.cv_photosticker_adapter).setViewSize(UserInterfaceTool().getScreenWidthByRatio(view.context, 0.45f), -2)
            // The image container is 0.45 wide and 0.1 high, both as ratios of screen width.
            view.findViewById<RelativeLayout>(R.id.rl_photosticker_adapter_staggedgrid_image).setViewSize(
                    UserInterfaceTool().getScreenWidthByRatio(view.context, 0.45f), UserInterfaceTool().getScreenWidthByRatio(view.context, 0.1f))
           // Matches the 0.4 ratio of imageWidth.
           view.findViewById<ImageView>(R.id.iv_photosticker_adapter_staggedgrid_image).setViewSize(UserInterfaceTool().getScreenWidthByRatio(view.context, 0.4f), -2)

            // Delete and show icons are squares at 0.1 of screen width.
            view.findViewById<ImageView>(R.id.iv_photosticker_adapter_staggedgrid_delete).setViewSize(UserInterfaceTool().getScreenWidthByRatio(view.context, 0.1f), UserInterfaceTool().getScreenWidthByRatio(view.context, 0.1f))

            view.findViewById<ImageView>(R.id.iv_photosticker_adapter_staggedgrid_show).setViewSize(UserInterfaceTool().getScreenWidthByRatio(view.context, 0.1f), UserInterfaceTool().getScreenWidthByRatio(view.context, 0.1f))

            // The name label's size is fixed once here rather than on each bind.
            view.findViewById<TextView>(R.id.tv_photosticker_adapter_staggedgrid_name).setTextSize(14)


        }

    }
}
