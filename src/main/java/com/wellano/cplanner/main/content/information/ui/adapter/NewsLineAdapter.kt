/*
 * Binds news items into rows that show an optional thumbnail, a title, HTML content and an update
 * time, plus delete and visibility icons. Whether the icons appear depends on a permission JSON
 * stored in the local database for the current application. That JSON is read whenever a row view
 * is created, and the result is kept in hasPermission. Taps on the icons go to the deleteMeathod
 * and editMeathod lambdas that the owner assigns. Tapping a thumbnail opens the full image in
 * ImageGalleryActivity.
 */
package com.wellano.cplanner.main.content.information.ui.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.wellano.apilibrary.cwedding.database.CweddingDataBaseHelper
import com.wellano.apilibrary.cwedding.entity.MenuItem
import com.wellano.apilibrary.cwedding.entity.News
import com.wellano.baselibrary.common.BaseApplication
import com.wellano.baselibrary.ext.setTextSize
import com.wellano.baselibrary.ext.setViewSizeByRatioWW
import com.wellano.baselibrary.ui.adapter.BaseRecyclerViewAdapter
import com.wellano.baselibrary.utils.GlideUtils
import com.wellano.cplanner.data.sharepreference.CweddingSharePreference
import com.wellano.tools.media.image.ImageGalleryActivity
import kotlinx.android.synthetic.main.adapter_news_line.view.*
import pro.wellano.cplanner.R

class NewsLineAdapter(context: Context) : BaseRecyclerViewAdapter<News, NewsLineAdapter.ViewHolder>(context) {
    /**
     * Starts false and is only ever set to true in this adapter. Once any created row finds the
     * news permission, every later bind shows both icons.
     */
    var hasPermission = false

    /**
     * Both callbacks default to doing nothing, so icon taps have no effect until the owner assigns
     * them.
     */
    var deleteMeathod: (News) -> Unit = {}
    var editMeathod: (News) -> Unit = {}
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(
            R.layout.adapter_news_line,
            parent,
            false
        )
        // Queries the database on the calling thread for every new view holder. The !! operators
        // throw if the application context or the current application ID is null.
        val cweddingDao = CweddingDataBaseHelper.getInstance().initialAllowMainThread(BaseApplication.context!!).getInformationDao()
        val information = cweddingDao.getInformation(CweddingSharePreference.getCurrentApplicationID(BaseApplication.context!!)!!)

        // The !! throws if permissionJson is null. An empty string skips parsing and leaves
        // hasPermission as it was.
        if (information.permissionJson!! != "") {
            val authStore = Gson().fromJson(information.permissionJson, MenuItem::class.java)
            // Only the exact string "1" in the news field grants permission.
            if (authStore.news.equals("1")) {
                //有权限
                hasPermission = true
            }
        }
        return ViewHolder(view)
    }
    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
    }



    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)


        // A thumbnail is loaded only when imgUrlThumb is neither null nor empty. Otherwise the
        // placeholder branch runs.
        if (dataList[holder.adapterPosition].imgUrlThumb != null && dataList[holder.adapterPosition].imgUrlThumb != ""){
            dataList[holder.adapterPosition].imgUrlThumb?.let {url ->
                GlideUtils.loadUrlImage(mContext,url,holder.itemView.iv_news_adapter_image)
            }

            holder.itemView.cv_news_adapter_image.setViewSizeByRatioWW(0.26f,0.26f)
            holder.itemView.iv_news_adapter_image.setOnClickListener {
                // Opens the full-size imgUrl rather than the thumbnail. The item is looked up by
                // its position at tap time, and the call throws if imgUrl is null.
                ImageGalleryActivity.InstanceSingle(BaseApplication.context!!,dataList[holder.adapterPosition].imgUrl!!)
            }
        } else {
            holder.itemView.cv_news_adapter_image.setViewSizeByRatioWW(0.26f,0.26f)
            holder.itemView.iv_news_adapter_image.setImageResource(R.mipmap.message_100_g)
            // Clearing the listener keeps a recycled holder from keeping a gallery click that
            // belonged to an item it showed earlier.
            holder.itemView.iv_news_adapter_image.setOnClickListener(null)
        }


        holder.itemView.iv_news_adapter_delete.visibility = if (hasPermission) View.VISIBLE else View.GONE
        holder.itemView.iv_news_adapter_delete.setOnClickListener {
            // Reports the item at the position that was captured when this row was bound.
            deleteMeathod(dataList[position])
        }
        holder.itemView.iv_news_adapter_open.visibility = if (hasPermission) View.VISIBLE else View.GONE
        // A show value of "1" picks the visible icon. Any other value, null included, picks the
        // not-visible icon.
        if (dataList[position].show.equals("1")) {
            holder.itemView.iv_news_adapter_open.setImageResource(R.mipmap.visible_2_g)
        } else {
            holder.itemView.iv_news_adapter_open.setImageResource(R.mipmap.notvisible_2_g)
        }
        holder.itemView.iv_news_adapter_open.setOnClickListener {
            editMeathod(dataList[position])
        }
        dataList[position].mainTitle?.let{
            holder.itemView.tv_news_adpater_name.text = it
        }

        dataList[position].content?.let{
            // The content is parsed as HTML, so any markup in it is rendered as styled text.
            holder.itemView.tv_news_adpater_content.text =  Html.fromHtml(it)
        }

        dataList[position].updateTime?.let{
            holder.itemView.tv_news_adpater_time.text = it
        }



    }

    /**
     * Sizes the row's containers, image and text views once per holder using setViewSizeByRatioWW
     * and setTextSize with fixed values. Binding then only reapplies the same 0.26 ratio to the
     * image card.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {

            view.findViewById<LinearLayout>(R.id.ll_newsadapter_body).setViewSizeByRatioWW(1f, 0.3f)

            view.findViewById<CardView>(R.id.cv_news_adapter).setViewSizeByRatioWW( 0.78f,0.28f)

            view.findViewById<CardView>(R.id.cv_news_adapter_image).setViewSizeByRatioWW(0.26f,0.26f)

            view.findViewById<ImageView>(R.id.iv_news_adapter_image).setViewSizeByRatioWW(0.26f,0.26f)

            view.findViewById<TextView>(R.id.tv_news_adpater_name).setTextSize( 16)
            view.findViewById<TextView>(R.id.tv_news_adpater_content).setTextSize( 12)
            view.findViewById<TextView>(R.id.tv_news_adpater_time).setTextSize( 10)





        }
    }

}
