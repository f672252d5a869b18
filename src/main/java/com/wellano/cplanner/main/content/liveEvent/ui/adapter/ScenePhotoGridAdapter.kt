/*
 * Binds ScenePhoto items into grid cards whose sizes are fractions of the screen width, each
 * showing one image loaded through GlideUtils and, when the current application's stored
 * permissions allow scenes, a delete button. The permission is read from the local database each
 * time a view holder is created and kept in hasPermission, which onBindViewHolder then checks for
 * every row. Deletion itself is not done here: the button passes the bound item to deleteMeathod,
 * which the owner replaces.
 */
package com.wellano.cplanner.main.content.liveEvent.ui.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.wellano.apilibrary.cwedding.database.CweddingDataBaseHelper
import com.wellano.apilibrary.cwedding.entity.MenuItem
import com.wellano.apilibrary.cwedding.entity.ScenePhoto
import com.wellano.baselibrary.common.BaseApplication
import com.wellano.baselibrary.ext.setViewSize
import com.wellano.baselibrary.ext.setViewSizeByRatioWW
import com.wellano.baselibrary.ui.adapter.BaseRecyclerViewAdapter
import com.wellano.baselibrary.utils.GlideUtils
import com.wellano.baselibrary.utils.UserInterfaceTool
import com.wellano.cplanner.data.sharepreference.CweddingSharePreference

import pro.wellano.cplanner.R

class ScenePhotoGridAdapter(context: Context) : BaseRecyclerViewAdapter<ScenePhoto, ScenePhotoGridAdapter.ViewHolder>(context) {

    /**
     * Called with the row's item when its delete button is tapped; the default does nothing, so
     * the owner must assign it for a tap to have any effect.
     */
    var deleteMeathod={it:ScenePhoto->}
    /**
     * Target width in pixels passed to the image loader, 40% of the screen width (432 on a
     * 1080-pixel-wide screen), matching the image view width set in ViewHolder.
     */
    var imageWidth=0
    /**
     * Only onCreateViewHolder changes this, and only to true.
     */
    var hasPermission=false
    init {
        imageWidth=UserInterfaceTool().getScreenWidthByRatio(context,0.4F)
    }

    /**
     * Sizes each card once, when the holder is built: the card and delete bar are 45% of the
     * screen width, the image is 40%, and the delete bar is 10% of the width tall.
     */
    class ViewHolder(pItemView: View) : RecyclerView.ViewHolder(pItemView) {

        init {
            val context=pItemView.context
            (pItemView.findViewById(R.id.cv_scenephoto_adapter) as CardView).setViewSize(UserInterfaceTool().getScreenWidthByRatio(context,0.45F),ViewGroup.LayoutParams.WRAP_CONTENT)
            (pItemView.findViewById(R.id.iv_scenephoto_adapter_staggedgrid_image) as ImageView).setViewSize(UserInterfaceTool().getScreenWidthByRatio(context,0.4F), ViewGroup.LayoutParams.WRAP_CONTENT)
            (pItemView.findViewById(R.id.rl_scenephoto_adapter_staggedgrid_delete) as RelativeLayout).setViewSize(UserInterfaceTool().getScreenWidthByRatio(context,0.45F), UserInterfaceTool().getScreenWidthByRatio(context,0.1F))
            (pItemView.findViewById(R.id.iv_scenephoto_adapter_staggedgrid_delete) as ImageView).setViewSizeByRatioWW(0.1F,0.1F)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val contentView = LayoutInflater.from(mContext).inflate(R.layout.adapter_live_scenephoto_staggedgrid, parent, false)
        // Looks up the stored information for the current application ID on the main thread; the
        // context and the ID are force-unwrapped, so both must be present.
        val informationEntity = CweddingDataBaseHelper.getInstance().initialAllowMainThread(BaseApplication.context!!).informationDao.getInformation(CweddingSharePreference.getCurrentApplicationID(BaseApplication.context!!)!!)
        // the delete button is only offered when the current application grants the scene permission
        if(informationEntity.permissionJson!!!=""){
            // permissionJson is parsed as a MenuItem, and only a scene value of "1" enables
            // deletion.
            if((Gson().fromJson(informationEntity.permissionJson, MenuItem::class.java)).scene=="1") hasPermission=true
        }
        return ViewHolder(contentView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Clears the recycled view's previous image so an old photo does not show while the new
        // one loads, or when this item has no thumbnail.
        holder.itemView.findViewById<ImageView>(R.id.iv_scenephoto_adapter_staggedgrid_image).setImageDrawable(null)
        if(dataList[position].photoThumb!=null){
            // Only a non-empty photoThumb starts a load, but the URL passed to Glide is photo, and
            // nothing loads if photo is null.
            if(dataList[position].photoThumb!=null&&dataList[position].photoThumb!="") {
                holder.itemView.findViewById<ImageView>(R.id.iv_scenephoto_adapter_staggedgrid_image).layout(0, 0, 0, 0)
                dataList[position].photo?.let { GlideUtils.loadUrlImageFitWidth(mContext, it, holder.itemView.findViewById<ImageView>(R.id.iv_scenephoto_adapter_staggedgrid_image), imageWidth) }
            }
            else Log.e("imgurl不存在",""+dataList[position].photoThumb)
        }
        if(hasPermission) {
            holder.itemView.findViewById<ImageView>(R.id.iv_scenephoto_adapter_staggedgrid_delete).visibility = View.VISIBLE
            // The click reads dataList at the position captured when the row was bound.
            holder.itemView.findViewById<ImageView>(R.id.iv_scenephoto_adapter_staggedgrid_delete).setOnClickListener {
                deleteMeathod(dataList[position])
            }
        }
        else  holder.itemView.findViewById<ImageView>(R.id.iv_scenephoto_adapter_staggedgrid_delete).visibility =View.GONE

    }


}
