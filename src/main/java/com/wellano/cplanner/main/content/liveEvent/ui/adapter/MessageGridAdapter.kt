/*
 * Shows messages as cards in a grid, each with an optional thumbnail, a video marker, name,
 * content, time and a reply marker. onCreateViewHolder inflates the card and may turn on
 * hasPermission from the current application's stored permission JSON. The nested ViewHolder sizes
 * its views once from the screen width. onBindViewHolder then fills each card from dataList and
 * shows the delete and visibility controls only while hasPermission is true. Taps on those
 * controls go out through the deleteMeathod and editMeathod callbacks, which the owner sets.
 */
package com.wellano.cplanner.main.content.liveEvent.ui.adapter

import android.content.Context
import android.util.Log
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
import com.wellano.apilibrary.cwedding.entity.Message
import com.wellano.baselibrary.common.BaseApplication
import com.wellano.baselibrary.ext.setTextSize
import com.wellano.baselibrary.ext.setViewSize
import com.wellano.baselibrary.ext.setViewSizeByRatioWW
import com.wellano.baselibrary.ui.adapter.BaseRecyclerViewAdapter
import com.wellano.baselibrary.utils.GlideUtils
import com.wellano.baselibrary.utils.UserInterfaceTool
import com.wellano.cplanner.data.sharepreference.CweddingSharePreference
import com.wellano.tools.media.image.ImageGalleryActivity
import com.wellano.tools.video.VideoPlayActivity

import pro.wellano.cplanner.R

class MessageGridAdapter(context: Context) : BaseRecyclerViewAdapter<Message, MessageGridAdapter.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.adapter_message_staggedgrid, parent, false)

        //獲取權限
        val informatin = CweddingDataBaseHelper.getInstance().initialAllowMainThread(BaseApplication.context!!).informationDao.getInformation(CweddingSharePreference.getCurrentApplicationID(BaseApplication.context!!)!!)
        // The lookup runs on every holder creation and reads the Information row for the current
        // application ID. The non-null assertions throw if the context, the ID or permissionJson
        // is null, and an empty JSON string skips parsing.
        if (informatin.permissionJson!! != "") {
            val menuItem = Gson().fromJson<MenuItem>(informatin.permissionJson, MenuItem::class.java)
            // hasPermission is only ever set to true here, never back to false, so once one holder
            // sees message equal to "1", every later bind shows the controls.
            if (menuItem.message == "1") {
                hasPermission = true
            }
        }
        return ViewHolder(itemView)
    }

    /**
     * Read in onBindViewHolder, which runs only after the holder has been created, so the flag is
     * already updated when the first rows bind.
     */
    var hasPermission = false

    /**
     * Receives the tapped row's Message when the delete icon is pressed. The default does nothing,
     * so the owner must assign it for the icon to act.
     */
    var deleteMeathod:(Message)->Unit = {_->}

    /**
     * Receives the tapped Message when the visibility icon is pressed; the default is likewise a
     * no-op.
     */
    var editMeathod:(Message)->Unit = {_->}

    //繼承ViewHolder
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Runs once per holder, so these sizes persist through recycling. The card width uses
         * getScreenWidthByRatio with 0.45 and the name width uses 0.4, while the heights wrap
         * their content.
         */
        init {
            //設定卡片寬度
            setViewSize(itemView.findViewById<View>(R.id.cv_message_adapter) as CardView, UserInterfaceTool().getScreenWidthByRatio(itemView.context, 0.45f), ViewGroup.LayoutParams.WRAP_CONTENT)

            //設定圖片大小
            setViewSizeByRatioWW(itemView.findViewById<View>(R.id.rl_message_adapter_staggedgrid_image) as RelativeLayout, 0.4f, 0.4f)
            setViewSizeByRatioWW(itemView.findViewById<View>(R.id.iv_message_adapter_staggedgrid_image) as ImageView, 0.4f, 0.4f)

            //設定影片icon大小
            setViewSizeByRatioWW(itemView.findViewById<View>(R.id.iv_message_adapter_staggedgrid_video) as ImageView, 0.1f, 0.1f)

            //設定刪除icon
            setViewSizeByRatioWW(itemView.findViewById<View>(R.id.iv_message_adapter_staggedgrid_delete) as ImageView, 0.1f, 0.1f)

            //設定開放icon
            setViewSizeByRatioWW(itemView.findViewById<View>(R.id.iv_message_adapter_staggedgrid_open) as ImageView, 0.1f, 0.1f)

            //設定名字字體
            setTextSize(itemView.findViewById<View>(R.id.tv_message_adapter_staggedgrid_name) as TextView, 16)
            setViewSize(itemView.findViewById<View>(R.id.tv_message_adapter_staggedgrid_name) as TextView, UserInterfaceTool().getScreenWidthByRatio(itemView.context, 0.4f), ViewGroup.LayoutParams.WRAP_CONTENT)

            //設定内容字體
            setTextSize(itemView.findViewById<View>(R.id.tv_message_adapter_staggedgrid_content) as TextView, 12)

            //設定時間字體
            setTextSize(itemView.findViewById<View>(R.id.tv_message_adapter_staggedgrid_time) as TextView, 10)

            setViewSizeByRatioWW(itemView.findViewById<View>(R.id.iv_message_adapter_staggedgrid_response), 0.09f, 0.09f)
        }
    }

    /**
     * Visibilities are set in both directions because holders are recycled, and a card would
     * otherwise keep the previous row's icons. Each click lambda reads dataList at the position
     * captured during this bind.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        //image
        if (dataList!![position].imgUrlThumb == null) {
            // A null thumbnail hides the image area, and an empty string falls to the else branch,
            // which logs and hides it too. Only a non-empty URL shows an image.
            holder.itemView.findViewById<View>(R.id.rl_message_adapter_staggedgrid_image).visibility = View.GONE
        } else if(dataList!![position].imgUrlThumb != null && dataList!![position].imgUrlThumb != "") {
            dataList!![position].imgUrlThumb?.let {
                GlideUtils.loadUrlImageCorner(mContext, it, holder.itemView.findViewById<View>(R.id.iv_message_adapter_staggedgrid_image) as ImageView)
            }
            holder.itemView.findViewById<View>(R.id.rl_message_adapter_staggedgrid_image).visibility = View.VISIBLE
            // Tapping the image opens the gallery with fileUrl rather than the thumbnail URL, and
            // the assertion throws if fileUrl is null at tap time.
            holder.itemView.findViewById<View>(R.id.rl_message_adapter_staggedgrid_image).setOnClickListener {
                ImageGalleryActivity.InstanceSingle(BaseApplication.context!!,dataList!![position].fileUrl!!)
            }
        }else{
            Log.e("imgurl不存在", "" + dataList!![position].imgUrlThumb)
            holder.itemView.findViewById<View>(R.id.rl_message_adapter_staggedgrid_image).visibility = View.GONE

        }

        //其他功能
        if (hasPermission) {
            holder.itemView.findViewById<View>(R.id.iv_message_adapter_staggedgrid_delete).visibility = View.VISIBLE
            holder.itemView.findViewById<View>(R.id.iv_message_adapter_staggedgrid_delete).setOnClickListener {
                deleteMeathod(dataList!![position])
            }

            holder.itemView.findViewById<View>(R.id.iv_message_adapter_staggedgrid_open).visibility = View.VISIBLE
            // When whisper equals "1", the notvisible_2_g icon is shown; any other value, null
            // included, shows visible_2_g.
            if (dataList!![position].whisper == "1") {
                holder.itemView.findViewById<ImageView>(R.id.iv_message_adapter_staggedgrid_open).setImageResource(R.mipmap.notvisible_2_g)
            }else{
                holder.itemView.findViewById<ImageView>(R.id.iv_message_adapter_staggedgrid_open).setImageResource(R.mipmap.visible_2_g)
            }
            holder.itemView.findViewById<View>(R.id.iv_message_adapter_staggedgrid_open).setOnClickListener {
                editMeathod(dataList!![position])
            }
        } else {
            holder.itemView.findViewById<View>(R.id.iv_message_adapter_staggedgrid_delete).visibility = View.GONE
            holder.itemView.findViewById<View>(R.id.iv_message_adapter_staggedgrid_open).visibility = View.GONE
        }


        //video
        if (dataList!![position].fileType == "2") {
            holder.itemView.findViewById<View>(R.id.iv_message_adapter_staggedgrid_video).visibility = View.VISIBLE
            holder.itemView.findViewById<View>(R.id.rl_message_adapter_staggedgrid_image).setOnClickListener {
                VideoPlayActivity.Instance(BaseApplication.context!!,dataList!![position].fileUrl!!)
            }
        } else {
            holder.itemView.findViewById<View>(R.id.iv_message_adapter_staggedgrid_video).visibility = View.GONE
        }

        //info
        holder.itemView.findViewById<TextView>(R.id.tv_message_adapter_staggedgrid_name).setText(dataList!![position].name)

        holder.itemView.findViewById<TextView>(R.id.tv_message_adapter_staggedgrid_content).text = dataList!![position].content

        holder.itemView.findViewById<TextView>(R.id.tv_message_adapter_staggedgrid_time).setText(dataList!![position].updateTime)

        //是否顯示回復圖示
        if (dataList!![position].reply == null) {
            holder.itemView.findViewById<View>(R.id.iv_message_adapter_staggedgrid_response).visibility = View.GONE
        } else if (dataList!![position].reply != ""){
            holder.itemView.findViewById<View>(R.id.iv_message_adapter_staggedgrid_response).visibility = View.VISIBLE
        }else{
            holder.itemView.findViewById<View>(R.id.iv_message_adapter_staggedgrid_response).visibility = View.GONE
        }
    }
}
