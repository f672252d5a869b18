/*
 * Shows photo stickers in a two-column grid with pull-to-refresh. initialRecycleView first fills
 * the grid from the presenter's database copy, then turns the spinner on and asks the presenter
 * for network data. The presenter reports back through onRefreshFinished or setRefreshFalse.
 * photoStickers always holds the list the grid currently shows, so a tapped position opens the
 * gallery on the same item. Delete and edit actions from the adapter are passed to the presenter.
 * Data is reloaded when the user pulls and when the fragment is shown again after being hidden.
 */
package com.wellano.cplanner.main.content.liveEvent.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.wellano.apilibrary.cwedding.entity.Photosticker
import com.wellano.baselibrary.ui.adapter.BaseRecyclerViewAdapter
import com.wellano.cplanner.injection.component.DaggerFragmentComponent
import com.wellano.cplanner.injection.module.FragmentModule
import com.wellano.cplanner.main.content.liveEvent.presenter.LivePhotoStickerPresenter
import com.wellano.cplanner.main.content.liveEvent.ui.activity.PhotoStickerGalleryActivity
import com.wellano.cplanner.main.content.liveEvent.ui.adapter.PhotoStickerGridAdapter
import com.wellano.cplanner.main.content.liveEvent.view.LivePhotoStickerView
import com.wellano.tools.fragmentation.BaseMVPFragment
import kotlin.jvm.JvmStatic
import kotlinx.android.synthetic.main.fragment_live_photosticker.*
import pro.wellano.cplanner.R

class LivePhotoStickerFragment : BaseMVPFragment<LivePhotoStickerPresenter>(), LivePhotoStickerView, SwipeRefreshLayout.OnRefreshListener {

    lateinit var rv_grid_manager: GridLayoutManager
    lateinit var photoStickerStaggedGridAdapter: PhotoStickerGridAdapter
    /**
     * Replaced as a whole, never edited in place. It is passed to the gallery, so its indices must
     * match the adapter's.
     */
    var photoStickers = ArrayList<Photosticker>()

    companion object {
        @JvmStatic
        fun newInstance() = LivePhotoStickerFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_live_photosticker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // context!! throws if the fragment is detached.
        srl_live_photosticker.setColorSchemeColors(ContextCompat.getColor(context!!, R.color.colorPrimary))
        srl_live_photosticker.setOnRefreshListener(this)
        initialRecycleView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only the switch back to visible reloads; hiding does nothing.
        if (!hidden)
        {
           onRefresh()
        }
    }

    fun initialRecycleView()
    {
        rv_grid_manager= GridLayoutManager(context,2)
        photoStickerStaggedGridAdapter = PhotoStickerGridAdapter()
        // The adapter callbacks forward the tapped item to the presenter; edit also passes the
        // adapter so the presenter can act on it.
        photoStickerStaggedGridAdapter.deleteMeathod =
                {
                    mPresenter.deletePhotoSticker(it)}

        photoStickerStaggedGridAdapter.editShowMeathod =
                {
                    info->
                    mPresenter.editPhotoSticker(photoStickerStaggedGridAdapter,info)
                }

        rv_live_photosticker.layoutManager=rv_grid_manager
        rv_live_photosticker.adapter=photoStickerStaggedGridAdapter

        photoStickerStaggedGridAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<Photosticker> {
            override fun onItemClick(item: Photosticker, position: Int) {
                // Image loading is paused before the gallery activity opens.
                Glide.with(context!!).pauseRequests()
                PhotoStickerGalleryActivity.InstanceMutiple(context!!,photoStickers,position)
            }

        })
        // Cached data shows at once; the !! throws if the presenter returns null.
        showGridRecycleAdapter (mPresenter.getPhotostickerFromDB()!!)
        // The spinner is set by hand because setting it in code does not call onRefresh. It is
        // cleared by onRefreshFinished or setRefreshFalse.
        srl_live_photosticker.isRefreshing = true
        mPresenter.getPhotostickersFromNet()
    }

    override fun injectComponent() {
        DaggerFragmentComponent.builder()
            .activityComponent(mactivityComponent)
            .fragmentModule(FragmentModule())
            .build()
            .inject(this)
        mPresenter.mView = this
        requireContext()
    }

    override fun onRefresh() {
        // Triggered by the pull gesture and by onHiddenChanged; the result comes back
        // asynchronously through the view callbacks.
        mPresenter.getPhotostickersFromNet()
    }

    override fun setRefreshFalse()
    {
        srl_live_photosticker.isRefreshing = false
    }

    /**
     * On success, the list and the adapter data are swapped together and the spinner is hidden.
     */
    override fun onRefreshFinished(datas: ArrayList<Photosticker>) {
        photoStickers = datas
        photoStickerStaggedGridAdapter.setData(photoStickers)
        srl_live_photosticker.isRefreshing = false
    }

    /**
     * Also updates photoStickers so gallery positions stay in step, but leaves the spinner alone.
     * The adapter is reached through the RecyclerView, which holds the same
     * PhotoStickerGridAdapter set in initialRecycleView.
     */
    override fun showGridRecycleAdapter(datas: ArrayList<Photosticker>) {
        photoStickers = datas
        val rv_photosticker: RecyclerView = rv_live_photosticker as RecyclerView
        (rv_photosticker.adapter as PhotoStickerGridAdapter ).setData(datas)
    }

}
