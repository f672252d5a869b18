/*
 * Shows the current application's scene photos in a two-column grid under an add bar, acting as
 * the presenter's view. Once the view exists, the layout is sized from the screen width, the
 * adapter is attached, and the grid is filled from the presenter's database query. A pull to
 * refresh asks the presenter for network data, which comes back through onRefreshFinished.
 * Scrolling fades the add bar out and back in through hideScenePhotoAdd and showScenePhotoAdd,
 * which share only the bar's current alpha. Tapping a photo opens the gallery over every stored
 * photo of the current application.
 */
package com.wellano.cplanner.main.content.liveEvent.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.wellano.apilibrary.cwedding.database.CweddingDataBaseHelper
import com.wellano.apilibrary.cwedding.entity.ScenePhoto
import com.wellano.baselibrary.ext.setViewSize
import com.wellano.baselibrary.ext.setViewSizeByRatioWW
import com.wellano.baselibrary.ui.adapter.BaseRecyclerViewAdapter
import com.wellano.baselibrary.utils.UserInterfaceTool
import com.wellano.cplanner.data.sharepreference.CweddingSharePreference
import com.wellano.cplanner.injection.component.DaggerFragmentComponent
import com.wellano.cplanner.injection.module.FragmentModule
import com.wellano.cplanner.main.content.liveEvent.presenter.LiveScenePresenter
import com.wellano.cplanner.main.content.liveEvent.ui.adapter.ScenePhotoGridAdapter
import com.wellano.cplanner.main.content.liveEvent.view.LiveSceneView
import com.wellano.tools.fragmentation.BaseMVPFragment
import com.wellano.tools.media.image.ImageGalleryActivity
import pro.wellano.cplanner.R

class LiveSceneFragment :BaseMVPFragment<LiveScenePresenter>(), LiveSceneView, SwipeRefreshLayout.OnRefreshListener {

    companion object {
        const val REQUESTCODE_ALBUM :Int=1000
        const val RESULTCODE_OTHER_CAMERA :Int=2000
        /**
         * Builds the fragment with no arguments bundle; the current application is read from
         * shared preferences when a photo is tapped.
         */
        @JvmStatic
        fun newInstance(): LiveSceneFragment {
            val fragment = LiveSceneFragment()
            return fragment
        }
    }
    override fun injectComponent() {
        // Dagger injects first, so mPresenter exists by the time it is given this fragment as its
        // view.
        DaggerFragmentComponent.builder().activityComponent(mactivityComponent).fragmentModule(
            FragmentModule()
        ).build().inject(this)
        (mPresenter as LiveScenePresenter).setMView(this)
        requireContext()
    }
    lateinit var rv_grid_manager:GridLayoutManager
    override fun onRefresh() {
        // Only starts the network load; the spinner is switched off in onRefreshFinished once the
        // presenter hands back data.
        mPresenter.getScenesFromNet()
    }
    override fun setRefreshing(isRefreshing: Boolean) {
        requireView().findViewById<SwipeRefreshLayout>(R.id.srl_live_photosticker).setRefreshing(isRefreshing)
    }
    override fun onRefreshFinished(datas: ArrayList<ScenePhoto>) {
        // Uses the adapter field, so this must not be called before initialRecycleView has
        // assigned it.
        scenePhotoStaggedGridAdapter.setData(datas)
        requireView().findViewById<SwipeRefreshLayout>(R.id.srl_live_photosticker).setRefreshing(false)
    }

 lateinit var scenePhotoStaggedGridAdapter: ScenePhotoGridAdapter
    override fun showGridRecycleAdapter(datas: ArrayList<ScenePhoto>) {
        // Reads the adapter back from the list, so the cast needs initialRecycleView to have
        // attached it first; that is why that method calls this last.
        val messageRecycleAdapter=requireView().findViewById<RecyclerView>(R.id.rv_live_photosticker).getAdapter() as ScenePhotoGridAdapter
        messageRecycleAdapter.setData(datas)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view returned by super is dropped; only the inflated layout is used.
        super.onCreateView(inflater,container,savedInstanceState)
        return inflater.inflate(R.layout.fragment_live_scene, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both steps look views up through requireView, so they can only run here, after
        // onCreateView has returned the layout.
        initialView()
        initialRecycleView()
    }
    fun initialView() {
        val rl=requireView().findViewById<View>(R.id.rl_mssage_main_add)
       rl.setViewSizeByRatioWW(0.97f,0.28f)
        requireView().findViewById<SwipeRefreshLayout>(R.id.srl_live_photosticker).setColorSchemeColors( ContextCompat.getColor(requireContext(),
            R.color.colorPrimary))
        requireView().findViewById<SwipeRefreshLayout>(R.id.srl_live_photosticker).setOnRefreshListener(this)
        val rl_messagerecycler=requireView().findViewById<View>(R.id.rv_live_photosticker)
        // The list gets the same 0.97 screen-width ratio as the add bar, and its height follows
        // its content.
        val screenWidth_H= UserInterfaceTool().getScreenWidthByRatio(requireContext(),0.97f)
        rl_messagerecycler.setViewSize(screenWidth_H,ViewGroup.LayoutParams.WRAP_CONTENT)
        // The first row starts below the add bar, which is 0.28 of the screen width high.
        rl_messagerecycler.setPadding(0, UserInterfaceTool().getScreenWidthByRatio(requireContext(), 0.28f), 0, 0)
    }
    fun initialRecycleView() {
        // Two photos per row.
        rv_grid_manager= GridLayoutManager(context, 2)
        scenePhotoStaggedGridAdapter = ScenePhotoGridAdapter(requireContext())
        // A delete request from a grid item goes straight to the presenter with that item.
        scenePhotoStaggedGridAdapter.deleteMeathod = {
            mPresenter.deleteMessages(it)
        }
        requireView().findViewById<RecyclerView>(R.id.rv_live_photosticker).setLayoutManager(rv_grid_manager)
        requireView().findViewById<RecyclerView>(R.id.rv_live_photosticker).setAdapter(scenePhotoStaggedGridAdapter)
        requireView().findViewById<RecyclerView>(R.id.rv_live_photosticker).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // The add bar takes the finger's move, the opposite of the list's scroll: it fades out
            // while the list scrolls on and back in while it scrolls back.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Example: scrolling on by 20 px gives dy 20, so hideScenePhotoAdd receives -20.
                if (dy > 0) hideScenePhotoAdd(-dy) else if (dy < 0) showScenePhotoAdd(-dy)
            }
        })
        scenePhotoStaggedGridAdapter.setOnItemClickListener(object :BaseRecyclerViewAdapter.OnItemClickListener<ScenePhoto>{
            override fun onItemClick(item: ScenePhoto, position: Int) {
                // Opens the gallery with every stored scene photo of the current application
                var images= arrayListOf<String>()
                // This helper allows main-thread queries, so the read runs on the UI thread during
                // the tap.
                val dao=CweddingDataBaseHelper.getInstance().initialAllowMainThread(requireContext()).getSceneDao()
                val currentApplicationID: String = CweddingSharePreference.getCurrentApplicationID(
                    requireContext())!!
                val scenePhotos=dao.getScenePhotoListByApplicationID(currentApplicationID)
                if(scenePhotos.size>0) {

                    for (i in scenePhotos.indices){
                        val url:String=scenePhotos.get(i).getPhoto()!!
                        images.add(url)
                    }

                }
                // The tapped adapter position becomes the gallery's start index into this database
                // list; an empty result opens the gallery with no images.
                ImageGalleryActivity.InstanceMutiple(requireContext(), images, position)

            }

        })
       // The grid starts with database data; network data replaces it only after a pull to
       // refresh.
       showGridRecycleAdapter(mPresenter.getSceneFromDB())

    }

    // Fades the add bar out while scrolling; hides it once it is nearly transparent
    fun hideScenePhotoAdd(dy: Int) {
        var alpha:Float = requireView().findViewById<RelativeLayout>(R.id.rl_mssage_main_add).getAlpha()
        // Example: from alpha 1, a 20 px scroll (argument -20) halves it to 0.5; a second gives
        // 0.25, which is at most 0.3, so the bar goes GONE while its alpha stays 0.5. Scrolls of
        // 10 px or less multiply by 0.8.
        val percent=(if(dy < -10) (alpha* 5)/10 else (alpha* 8)/10f)
        if (percent<=0.3){
            requireView().findViewById<RelativeLayout>(R.id.rl_mssage_main_add).visibility=View.GONE
        }else{
            requireView().findViewById<RelativeLayout>(R.id.rl_mssage_main_add).setAlpha(percent)
        }
    }
    // Shows the add bar again and fades it in, snapping to fully opaque near the end
    fun showScenePhotoAdd(dy:Int) {
        // hideScenePhotoAdd leaves the last alpha in place when it sets GONE, so fading in starts
        // from that value, not from zero.
        if(requireView().findViewById<RelativeLayout>(R.id.rl_mssage_main_add).getVisibility()== View.GONE){
            requireView().findViewById<RelativeLayout>(R.id.rl_mssage_main_add).visibility= View.VISIBLE
        }
        val alpha:Float =  requireView().findViewById<RelativeLayout>(R.id.rl_mssage_main_add).getAlpha()
        // Example: from the 0.5 left by hiding, 20 px back gives 0.6, then 0.72, then 0.864, which
        // snaps to 1; moves of 10 px or less multiply by 1.1.
        var percent=( if (dy> 10) (alpha* 12)/10f else  (alpha* 11)/10 )
        if (percent>=0.8) percent=1f
        requireView().findViewById<RelativeLayout>(R.id.rl_mssage_main_add).setAlpha(percent)
    }
}
