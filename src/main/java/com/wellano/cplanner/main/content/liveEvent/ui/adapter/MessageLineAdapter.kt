/*
 * Shows live-event message entries as cards in a RecyclerView, each with a thumbnail, an optional
 * video marker, name, content, time and a reply indicator. onCreateViewHolder reads the current
 * application's permission JSON from the local database on the main thread and sets hasPermission
 * when the parsed message field is "1". onBindViewHolder uses that flag to show or hide the delete
 * and visibility icons, and passes their taps to the deleteMeathod and editMeathod callbacks that
 * the owner assigns. ViewHolder sizes its views once, when it is created.
 */
package com.wellano.cplanner.main.content.liveEvent.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.wellano.apilibrary.cwedding.database.CweddingDataBaseHelper
import com.wellano.apilibrary.cwedding.entity.MenuItem
import com.wellano.apilibrary.cwedding.entity.Message
import com.wellano.baselibrary.common.BaseApplication
import com.wellano.baselibrary.ext.setTextSize
import com.wellano.baselibrary.ext.setViewSizeByRatioWW
import com.wellano.baselibrary.ui.adapter.BaseRecyclerViewAdapter
import com.wellano.baselibrary.utils.GlideUtils
import com.wellano.cplanner.data.sharepreference.CweddingSharePreference
import com.wellano.tools.media.image.ImageGalleryActivity
import com.wellano.tools.video.VideoPlayActivity

import pro.wellano.cplanner.R

/**
 * 婚禮直播---訊息留言adapter
 */
class MessageLineAdapter(context: Context) : BaseRecyclerViewAdapter<Message, MessageLineAdapter.ViewHolder>(context) {
    /**
     * Receives the Message of the tapped row. The default does nothing, so delete taps have no
     * effect until the owner assigns a handler.
     */
    var deleteMeathod: (Message) -> Unit = {}
    var editMeathod: (Message) -> Unit = {}
    /**
     * The shown code only ever sets this to true and never back to false. It is set during holder
     * creation, so binding reads whatever the most recent lookup produced.
     */
    var hasPermission = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The permission lookup runs on every holder creation, not once per adapter.
        val inflate = LayoutInflater.from(mContext).inflate(R.layout.adapter_message_line, parent, false)
        //取出設定
        CweddingDataBaseHelper.getInstance().initialAllowMainThread(BaseApplication.getContext()!!).informationDao.getInformation(CweddingSharePreference.getCurrentApplicationID(BaseApplication.getContext()!!)!!).let { information ->
            if (information.permissionJson!! != "") {
                // A null permissionJson throws at the !! check above, while an empty string skips
                // parsing and leaves the flag unchanged.
                Gson().fromJson(information.permissionJson, MenuItem::class.java).let {
                    if (it.message.equals("1")) hasPermission = true
                }
            }
        }
        return ViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        //圖片
        holder.itemView.findViewById<ImageView>(R.id.iv_message_adapter_image).setImageResource(R.mipmap.message_100_g)
        if (dataList[position].imgUrlThumb != null && dataList[position].imgUrlThumb != "") {
            dataList[position].imgUrlThumb?.let {
                GlideUtils.loadUrlImage(mContext, it, holder.itemView.findViewById(R.id.iv_message_adapter_image))
            }
            // Tapping opens fileUrl, not the thumbnail URL. A null fileUrl throws only when the
            // image is tapped.
            holder.itemView.findViewById<ImageView>(R.id.iv_message_adapter_image).setOnClickListener {
                ImageGalleryActivity.InstanceSingle(BaseApplication.getContext()!!,
                    dataList[position].fileUrl!!)
            }
        } else {
            holder.itemView.findViewById<ImageView>(R.id.iv_message_adapter_image).setImageResource(R.mipmap.message_100_g)
            // Clears the listener so a recycled holder cannot open the previous row's file.
            holder.itemView.findViewById<ImageView>(R.id.iv_message_adapter_image).setOnClickListener(null)
        }
        //刪除和顯示
        if (hasPermission) {
            holder.itemView.findViewById<ImageView>(R.id.iv_message_adapter_delete).visibility = View.VISIBLE
            // Click lambdas capture the position at bind time and read dataList[position] when
            // tapped.
            holder.itemView.findViewById<ImageView>(R.id.iv_message_adapter_delete).setOnClickListener {
                deleteMeathod(dataList[position])
            }
            //是否隱藏
            holder.itemView.findViewById<ImageView>(R.id.iv_message_adapter_open).visibility = View.VISIBLE
            // whisper "1" shows the not-visible icon, and every other value shows the visible
            // icon.
            if (dataList[position].whisper.equals("1")) {
                holder.itemView.findViewById<ImageView>(R.id.iv_message_adapter_open).setImageResource(R.mipmap.notvisible_2_g)
            } else {
                holder.itemView.findViewById<ImageView>(R.id.iv_message_adapter_open).setImageResource(R.mipmap.visible_2_g)
            }
            holder.itemView.findViewById<ImageView>(R.id.iv_message_adapter_open).setOnClickListener {
                editMeathod(dataList[position])
            }
        } else {
            // Without permission, both icons are GONE, so they take no taps even though no
            // listeners are cleared.
            holder.itemView.findViewById<ImageView>(R.id.iv_message_adapter_delete).visibility = View.GONE
            holder.itemView.findViewById<ImageView>(R.id.iv_message_adapter_open).visibility = View.GONE
        }
        //影片
        if (dataList[position].fileType.equals("2")) {
            holder.itemView.findViewById<ImageView>(R.id.iv_message_adapter_video).visibility = View.VISIBLE
            // This block runs after the image block and replaces its listener, so a row with
            // fileType "2" opens the video player instead of the gallery. This also happens when
            // the row has no thumbnail.
            holder.itemView.findViewById<ImageView>(R.id.iv_message_adapter_image).setOnClickListener {
                VideoPlayActivity.Instance(BaseApplication.getContext()!!, dataList[position].fileUrl!!)
            }
        } else {
            // For non-video rows, the image keeps the listener set earlier: the gallery for a
            // thumbnail, or none.
            holder.itemView.findViewById<ImageView>(R.id.iv_message_adapter_video).visibility = View.GONE
        }
        //名稱
        holder.itemView.findViewById<TextView>(R.id.tv_message_adpater_name).text = dataList[position].name
        //內容
        holder.itemView.findViewById<TextView>(R.id.tv_message_adpater_content).text = dataList[position].content
        //時間
        holder.itemView.findViewById<TextView>(R.id.tv_message_adpater_time).text = dataList[position].updateTime
        //回覆
        if (dataList[position].reply == null) {
            // A null or empty reply hides the response icon, and any non-empty reply shows it.
            holder.itemView.findViewById<ImageView>(R.id.iv_message_adapter_response).visibility = View.GONE
        } else if (!dataList[position].reply.equals("")) {
            holder.itemView.findViewById<ImageView>(R.id.iv_message_adapter_response).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<ImageView>(R.id.iv_message_adapter_response).visibility = View.GONE
        }

    }

    /**
     * Sizing runs in init, so it happens once per holder and is reused for every row the holder
     * later binds.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            // Each view gets its pair of ratios through setViewSizeByRatioWW, for example 0.95 and
            // 0.28 for the outer card.
            view.findViewById<CardView>(R.id.cv_message_adapter).setViewSizeByRatioWW(0.95F, 0.28F)
            view.findViewById<CardView>(R.id.cv_message_adapter_image).setViewSizeByRatioWW(0.26F, 0.26F)
            view.findViewById<ImageView>(R.id.iv_message_adapter_image).setViewSizeByRatioWW(0.26F, 0.26F)
            view.findViewById<ImageView>(R.id.iv_message_adapter_video).setViewSizeByRatioWW(0.10F, 0.10F)
            // Fixed text sizes 16, 12 and 10 go to the name, content and time.
            view.findViewById<TextView>(R.id.tv_message_adpater_name).setTextSize(16)
            view.findViewById<TextView>(R.id.tv_message_adpater_name).setViewSizeByRatioWW(0.26F, 0.08F)
            view.findViewById<TextView>(R.id.tv_message_adpater_content).setTextSize(12)
            view.findViewById<TextView>(R.id.tv_message_adpater_time).setTextSize(10)
            view.findViewById<ImageView>(R.id.iv_message_adapter_response).setViewSizeByRatioWW(0.09F, 0.09F)
        }
    }
}
