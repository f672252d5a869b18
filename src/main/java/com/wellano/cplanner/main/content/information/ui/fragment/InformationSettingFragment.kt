/*
 * Edits the current application's Information record: it loads the record from the local database,
 * binds its title, place, address, start time, QR code and two images to the views, and writes
 * user edits back into that same object. Text watchers, activity results and delete clicks all
 * change the object in place, and nothing is sent until the user confirms a save. Each image goes
 * through two stages. A gallery pick stores a resized original and opens CropImageActivity, and
 * the crop result is resized again, encoded by the presenter and shown. A save, a pull-to-refresh
 * or a REQUEST_REFRESH result calls getInformationFromNet, whose onRefreshFinished callback
 * reloads the record and rebuilds the views.
 */
package com.wellano.cplanner.main.content.information.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.wellano.apilibrary.cwedding.database.CweddingDataBaseHelper
import com.wellano.apilibrary.cwedding.entity.AppInfo
import com.wellano.apilibrary.cwedding.entity.Information
import com.wellano.baselibrary.common.BaseApplication
import com.wellano.baselibrary.ext.onClick
import com.wellano.baselibrary.ext.setMarginBottomBydp
import com.wellano.baselibrary.ext.setMarginLeftBydp
import com.wellano.baselibrary.ext.setMarginTopBydp
import com.wellano.baselibrary.ext.setPressedImage
import com.wellano.baselibrary.ext.setTextSize
import com.wellano.baselibrary.ext.setViewSizeByRatioWW
import com.wellano.baselibrary.ui.activity.BaseActivity
import com.wellano.baselibrary.utils.GlideUtils
import com.wellano.cplanner.data.sharepreference.CweddingSharePreference
import com.wellano.cplanner.ext.getFileFromURI
import com.wellano.cplanner.injection.component.DaggerFragmentComponent
import com.wellano.cplanner.injection.module.FragmentModule
import com.wellano.cplanner.main.content.editplan.ui.activity.CreatePlanActivity
import com.wellano.cplanner.main.content.information.presenter.InformationSettingFragmentPresenter
import com.wellano.cplanner.main.content.information.view.InformationSettingView
import com.wellano.tools.crop.CropImageActivity
import com.wellano.tools.fragmentation.BaseMVPFragment
import com.wellano.tools.media.image.ImageGalleryActivity

import kotlinx.android.synthetic.main.fragment_information_setting.*

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

import pro.wellano.cplanner.R

/**
 * One onClick handles every click, and the fragment also serves as the presenter's view and the
 * swipe refresh listener.
 */
class InformationSettingFragment : BaseMVPFragment<InformationSettingFragmentPresenter>(), InformationSettingView, View.OnClickListener,SwipeRefreshLayout.OnRefreshListener {

    /**
     * The gallery codes pair with crop codes: 2000 leads to 2001 and 4000 leads to 4001. cropImage
     * uses the gallery code to pick the aspect ratio and the crop request code, and
     * onActivityResult matches all of them.
     */
    companion object {
        const val REQUEST_REFRESH = 1100

        const val REQUESTCODE_GALLERY_IMAGECOVER = 2000 // 圖片揀選
        const val REQUESTCODE_CROP_IMAGECOVER = 2001 //編輯剪裁封面圖檔

        const val REQUESTCODE_GALLERY_LONGCOVER = 4000 // 長圖片揀選
        const val REQUESTCODE_CROP_BACKGEIMAGE = 4001//編輯剪裁長形圖檔

        /**
         * JvmStatic lets Java callers use this as a static factory.
         */
        @JvmStatic
        fun newInstance(): InformationSettingFragment {
            return InformationSettingFragment()
        }
    }


    /**
     * getData fills this before initialView reads it. Later edits change it in place, and
     * editInformaion sends it whole, so unsaved edits exist only here and are lost each time
     * getData runs again.
     */
    lateinit var information:Information
    /**
     * Looked up by the same current application ID as information; it stays null until getData
     * runs.
     */
    var appinfo: AppInfo? = null

    /**
     * The source images used by the edit buttons to recrop. Each is set either from a gallery pick
     * or from the original downloaded in initialView, and while it is null the edit click returns
     * without doing anything.
     */
    var coverUri: Uri?= null
    var longCoverUri:Uri? = null

    /**
     * The watchers are kept so initialView can remove the old one before adding a new one. Without
     * this, every refresh would stack another listener on the same field.
     */
    private var nameWatcher: TextWatcher? = null
    private var placeWatcher: TextWatcher? = null
    private var addressWatcher: TextWatcher? = null

    /**
     * Inflates without attaching, because the container attaches the returned view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater,container,savedInstanceState)
       return inflater.inflate(R.layout.fragment_information_setting, container,false)
    }

    /**
     * getData must fill information before initialView binds it. The spinner is then shown and a
     * network fetch starts; that fetch ends in onRefreshFinished or setRefreshFalse.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view,savedInstanceState)
        getData()
        initialView()

        //初始化 places
        Places.initialize(requireContext(),getString(R.string.place_api_key))

        srl_information_setting.isRefreshing=true
        mPresenter.getInformationFromNet()

    }

    /**
     * A cancelled picker, crop or autocomplete returns here without touching information.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode != Activity.RESULT_OK) return

        // Another screen reported a change, so the record is fetched again.
        if(requestCode == REQUEST_REFRESH){
            srl_information_setting.isRefreshing=true
            mPresenter.getInformationFromNet()
        }

        else if (requestCode == CreatePlanActivity.AUTOCOMPLETE_REQUEST_CODE) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    val place = Autocomplete.getPlaceFromIntent(data!!)
                    information.location = place.name
                    information.address = place.address
                    et_informationsetting_place.setText(place.name)
                    et_informationsetting_address.setText(place.address)
                }
                AutocompleteActivity.RESULT_ERROR -> {
                    Autocomplete.getStatusFromIntent(data!!)
                }
            }

        }
        // update封面圖 階段【揀選圖片】
        else if(requestCode == REQUESTCODE_GALLERY_IMAGECOVER){

            // Stage one. The picked URI is kept for later recrops and the 1:1 crop is started.
            // While the crop screen is open, the picked image is resized to fit within 1500 by
            // 1500 and stored, encoded, as the original; the thumb field gets the same string.
            // Only the string is kept, so the bitmap is recycled.
            data!!.let { imageUri->
                val uri = imageUri.data
                coverUri = uri
                // 開始將變更圖片剪裁
                cropImage(REQUESTCODE_GALLERY_IMAGECOVER,uri.toString())

                // 還原原始圖片
                val imageData = mPresenter.getResizedBitmap(uri.toString(),1500,1500)!!
                information.imageDataOri = mPresenter.bitMapToString(imageData)
                information.imageDataOriThumb = information.imageDataOri
                //release bitmap
                if(imageData.isRecycled.not()){
                    imageData.recycle()
                }
            }
        }
        // update封面圖 階段【剪裁圖片】
        else if(requestCode == REQUESTCODE_CROP_IMAGECOVER){

            data!!.let{ imagePath->
                var imgPath = imagePath.data!!.toString()
                if (imgPath.contains("content://")) {
                    imgPath = getFileFromURI(requireContext(), Uri.parse(imgPath))!!.toURI().toString()
                } else if (imgPath.indexOf("file:///") >= 0) {
                } else {
                    imgPath = "file:///$imgPath"
                }
                // 缩放到指定大小
                val bitmap= mPresenter.getResizedBitmap(imgPath, 1000, 1000)!!
                information.imageData = mPresenter.bitMapToString(bitmap)
                information.imageDataThumb = information.imageData
                iv_informationsetting_cover_delete.visibility= View.VISIBLE
                iv_informationsetting_cover_edit.visibility= View.VISIBLE
                // The view gets a copy because the original is recycled on the next line, and a
                // recycled bitmap cannot be drawn.
                iv_informationsetting_cover.setImageBitmap(bitmap.copy(Bitmap.Config.ARGB_8888, false))
                bitmap.recycle()
                // This replaces the fragment's listener on the cover, so a tap now opens the
                // cropped file in the viewer instead of going through onClick.
                iv_informationsetting_cover.setOnClickListener {
                    ImageGalleryActivity.InstanceSingle(requireContext(), imgPath)
                }
            }
        }
        // update長形封面圖 階段【揀選圖片】
        else if(requestCode == REQUESTCODE_GALLERY_LONGCOVER){
            // Same as the cover pick, except the original fits within 2000 by 2000, there is no
            // thumb field, and cropImage applies a 2:1 ratio.
            data!!.let { imageUri->
                val uri = imageUri.data
                longCoverUri = uri
                // 開始將變更圖片剪裁
                cropImage(REQUESTCODE_GALLERY_LONGCOVER,uri.toString())

                // 還原原始圖片
                val imageData = mPresenter.getResizedBitmap(uri.toString(),2000,2000)!!
                information.combineBackgroundImageOri = mPresenter.bitMapToString(imageData)

                //release bitmap
                if(imageData.isRecycled.not()){
                    imageData.recycle()
                }
            }
        }
        // update長形圖 階段【剪裁圖片】
        else if(requestCode == REQUESTCODE_CROP_BACKGEIMAGE){
            // Same path normalization as the cover crop; the result is fitted within 2000 by 2000
            // and stored in combineBackgroundImage.
            data!!.let{ imagePath->
                var imgPath = imagePath.data!!.toString()
                if (imgPath.contains("content://")) {
                     imgPath = getFileFromURI(requireContext(), Uri.parse(imgPath))!!.toURI().toString()
                } else if (imgPath.indexOf("file:///") >= 0) {
                } else {
                    imgPath = "file:///$imgPath"
                }
                // 缩放到指定大小
                val bitmap= mPresenter.getResizedBitmap(imgPath, 2000, 2000)!!
                information.combineBackgroundImage = mPresenter.bitMapToString(bitmap)

                iv_informationsetting_longcover_delete.visibility= View.VISIBLE
                iv_informationsetting_longcover_edit.visibility= View.VISIBLE
                iv_informationsetting_longcover.setImageBitmap(bitmap.copy(Bitmap.Config.ARGB_8888, false))
                bitmap.recycle()
                // As with the cover, the viewer listener replaces onClick for this view.
                iv_informationsetting_longcover.setOnClickListener {
                    ImageGalleryActivity.InstanceSingle(requireContext(), imgPath)
                }

            }
        }
    }

    /**
     * Both queries use the current application ID from shared preferences and run directly on the
     * calling thread. The !! throws if no ID is stored.
     */
    fun getData(){
        appinfo=CweddingDataBaseHelper.Instance.initialAllowMainThread(requireContext()).appInfoDao.getAppInfoByApplicationID(
            CweddingSharePreference.getCurrentApplicationID(requireContext())!!)
        information=CweddingDataBaseHelper.Instance.initialAllowMainThread(requireContext()).informationDao.getInformation(CweddingSharePreference.getCurrentApplicationID(requireContext())!!)

    }

    /**
     * Styles and sizes the views, binds the fields of information and sets the listeners. It runs
     * again after every refresh, so listener setup must tolerate repeated calls.
     */
    fun initialView(){

        hb_information_setting.getIvLeft().setPressedImage(R.mipmap.back_2_r,R.mipmap.back_2_r)
        hb_information_setting.getIvLeft().onClick(this)
        hb_information_setting.getTvTitle().setTextSize(18)
        tv_information_setting_save.setTextSize(18)
        tv_information_setting_save.onClick(this)
        tv_informationsetting_cover.setTextSize(14)
        (tv_informationsetting_cover.parent as LinearLayout).setMarginTopBydp(10)
        (tv_informationsetting_cover.parent as LinearLayout).setMarginBottomBydp(5)
        tv_informationsetting_cover_hint.setMarginLeftBydp(5)
        tv_informationsetting_cover_hint.setTextSize(12)
        // Equal ratios give a square box that matches the 1:1 cover crop. The long cover below
        // uses 0.85 by 0.425, which is 2:1 and matches its crop.
        rl_informationsetting_cover.setViewSizeByRatioWW(0.3f,0.3f)
        iv_informationsetting_cover.setViewSizeByRatioWW(0.3f,0.3f)

        iv_informationsetting_cover_delete.setViewSizeByRatioWW(0.1f,0.1f)
        iv_informationsetting_cover_delete.setOnClickListener(this)
        iv_informationsetting_cover_edit.setViewSizeByRatioWW(0.1f,0.1f)
        iv_informationsetting_cover_edit.setOnClickListener(this)

        // load封面
        iv_informationsetting_cover.setOnClickListener(this)
        // A non-empty logo shows the thumbnail and downloads the original logoOri in the
        // background into coverUri. The delete button appears at once, but the edit button appears
        // only after the download finishes, so edit never sees a null source. A null logo skips
        // the block and leaves the views as they were.
        information.logo?.let{
            if(!it.isNullOrEmpty()) {
                GlideUtils.loadUrlImage(requireContext(), it, iv_informationsetting_cover)

                // submit().get() blocks this background thread until Glide returns the cached
                // file. DiskCacheStrategy.DATA caches the unmodified source, so the file is the
                // original image.
                doAsync {
                    // 原始大圖
                    val bitmap = Glide.with(requireContext()).asFile()
                        .load(information.logoOri)
                        .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA))
                        .submit()

                    coverUri = Uri.fromFile(bitmap.get())

                    // The visibility change is posted back to the main thread because views cannot
                    // be touched from doAsync.
                    uiThread {
                        iv_informationsetting_cover_edit.visibility = View.VISIBLE
                    }

                }

                iv_informationsetting_cover_delete.visibility= View.VISIBLE
            }
            else{

                iv_informationsetting_cover.setImageResource(R.mipmap.noimage)
                iv_informationsetting_cover_delete.visibility= View.INVISIBLE
                iv_informationsetting_cover_edit.visibility = View.INVISIBLE
            }
        }
        tv_informationsetting_longcover.setTextSize(14)
        (tv_informationsetting_longcover.parent as LinearLayout).setMarginTopBydp(20)
        (tv_informationsetting_longcover.parent as LinearLayout).setMarginBottomBydp(5)
        tv_informationsetting_longcover_hint.setMarginLeftBydp(5)
        tv_informationsetting_longcover_hint.setTextSize(12)
        // 長形圖片
        rl_informationsetting_longcover.setViewSizeByRatioWW(0.85f,0.425f)
        iv_informationsetting_longcover.setViewSizeByRatioWW(0.85f,0.425f)
        iv_informationsetting_longcover.setOnClickListener(this)

        iv_informationsetting_longcover_delete.setViewSizeByRatioWW(0.1f,0.1f)
        iv_informationsetting_longcover_delete.setOnClickListener(this)

        iv_informationsetting_longcover_edit.setViewSizeByRatioWW(0.1f,0.1f)
        iv_informationsetting_longcover_edit.setOnClickListener(this)

        // load 長圖
        information.backgroundImageUrl?.let{
            if(!it.isNullOrEmpty()) {
                GlideUtils.loadUrlImage(requireContext(), it, iv_informationsetting_longcover)

                doAsync {
                    // 原始大圖
                    val bitmap = Glide.with(requireContext()).asFile()
                        .load(information.backgroundImageOriUrl)
                        .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA))
                        .submit()


                    longCoverUri = Uri.fromFile(bitmap.get())

                    uiThread {
                        iv_informationsetting_longcover_edit.visibility = View.VISIBLE
                    }

                }

                iv_informationsetting_longcover_delete.visibility= View.VISIBLE
            }
            else{
                iv_informationsetting_longcover.setImageResource(R.mipmap.noimage)
                iv_informationsetting_longcover_delete.visibility= View.INVISIBLE
                iv_informationsetting_longcover_edit.visibility = View.INVISIBLE
            }
        }

        tv_informationsetting_name.setTextSize(14)
        tv_informationsetting_name.setMarginTopBydp(10)
        tv_informationsetting_name.setMarginBottomBydp(5)
        et_informationsetting_name.setTextSize(16)
        // setText runs before the watcher swap, so on a refresh the old watcher fires and copies
        // the same title back into information.
        information.title?.let{ et_informationsetting_name.setText(it)}
        // Removing the old watcher first leaves exactly one listener on the field, however many
        // times initialView runs.
        nameWatcher?.let { et_informationsetting_name.removeTextChangedListener(it) }
        nameWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                information.title = s.toString()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }.also { et_informationsetting_name.addTextChangedListener(it) }
        tv_informationsetting_timetitle.setTextSize(14)
        (tv_informationsetting_timetitle.parent as LinearLayout).setMarginTopBydp(20)
        (tv_informationsetting_timetitle.parent as LinearLayout).setMarginBottomBydp(5)
        tv_informationsetting_time.setMarginLeftBydp(5)
        tv_informationsetting_time.setTextSize(12)
        // The start time is shown with no watcher, so this screen never changes it.
        information.startTime?.let{ tv_informationsetting_time.setText(it)}

        tv_informationsetting_timethint.setMarginTopBydp(10)
        tv_informationsetting_timethint.setMarginBottomBydp(5)
        tv_informationsetting_timethint.setTextSize(12)

        iv_informationsetting_timethint.setViewSizeByRatioWW(0.1f,0.1f)
        iv_informationsetting_timethint.setOnClickListener(this)

        tv_informationsetting_place.setTextSize(14)
        tv_informationsetting_place.setMarginTopBydp(10)
        tv_informationsetting_place.setMarginBottomBydp(5)
        et_informationsetting_place.setTextSize(16)
        // The place field shows information.name and copies it into location, so both match when
        // loaded, and the watcher below keeps them equal on each edit. If name is null, location
        // keeps its loaded value.
        information.name?.let{
            information.location = information.name
            et_informationsetting_place.setText(it)
        }
        placeWatcher?.let { et_informationsetting_place.removeTextChangedListener(it) }
        placeWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                information.location = s.toString()
                information.name = s.toString()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int,count: Int) {}
        }.also { et_informationsetting_place.addTextChangedListener(it) }
        tv_informationsetting_address.setTextSize(14)
        tv_informationsetting_address.setMarginTopBydp(10)
        tv_informationsetting_address.setMarginBottomBydp(5)
        et_informationsetting_address.setTextSize(16)
        // A tap opens Places autocomplete, while typed text still reaches information.address
        // through the watcher.
        et_informationsetting_address.setOnClickListener(this)
        information.address?.let{ et_informationsetting_address.setText(it)}
        addressWatcher?.let { et_informationsetting_address.removeTextChangedListener(it) }
        addressWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                information.address = s.toString()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int,count: Int) {}
        }.also { et_informationsetting_address.addTextChangedListener(it) }

        cv_informationsetting_qrcode.setMarginTopBydp(20)
        cv_informationsetting_qrcode.setViewSizeByRatioWW(0.6f,0.6f)
        cv_informationsetting_qrcode.setMarginBottomBydp(5)
        // codeImg must be non-null; the !! throws otherwise.
        GlideUtils.loadUrlImage(requireContext(), information.codeImg!!, iv_informationsetting_qrcode)

        ll_information_qrocde_share.setMarginTopBydp(20)
        iv_informationsetting_share.setViewSizeByRatioWW(0.1f,0.1f)

        tv_information_qrocde_share.setTextSize(14)
        // The link is built from information.code, and the share click sends the same string.
        tv_information_qrocde_share.setText("http://share.example/"+information.code)
        ll_information_qrocde_share.setOnClickListener(this)

        srl_information_setting.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        // A pull gesture calls onRefresh.
        srl_information_setting.setOnRefreshListener(this)
    }

    /**
     * Builds the fragment component, injects mPresenter, and then gives the presenter a reference
     * to this fragment so its callbacks reach these view methods.
     */
    override fun injectComponent() {
        DaggerFragmentComponent.builder()
            .activityComponent(mactivityComponent)
            .fragmentModule(FragmentModule())
            .build()
            .inject(this)
        mPresenter.mView = this
        requireContext()
    }
    override fun onClick(v: View?) {

        // v!! throws if the view passed in is null.
        when(v!!.id){

            //點擊返回上一頁
            R.id.iv_headerbar_left -> pop()
            // 編輯圖示
            R.id.iv_informationsetting_cover_edit ->{
                // The recrop starts from the stored source image, not from the last crop, so each
                // edit works on the full picked or downloaded image.
                coverUri?: return
                cropImage(REQUESTCODE_GALLERY_IMAGECOVER, coverUri.toString())

            }
            // 刪除圖檔
            R.id.iv_informationsetting_cover_delete   ->{
                // Clears every cover field in information; the server sees this only after a save.
                // The cover's click is then replaced with a gallery pick that first checks
                // read-storage permission.
                information.logo = ""
                information.imageData = "null"
                information.imageDataThumb  = ""
                information.imageDataOri =  ""
                information.imageDataOriThumb = ""
                iv_informationsetting_cover.setImageResource(R.mipmap.noimage)
                iv_informationsetting_cover_delete.visibility = View.INVISIBLE
                iv_informationsetting_cover_edit.visibility = View.INVISIBLE
                iv_informationsetting_cover.setOnClickListener {

                    (activity as BaseActivity).checkPermission(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        // 圖庫選圖
                        val intent = Intent()
                        intent.action = Intent.ACTION_PICK
                        intent.type = "image/*"
                        startActivityForResult(
                            intent,
                            REQUESTCODE_GALLERY_IMAGECOVER
                        )
                    }
                }
            }
            // 刪除長形圖檔
            R.id.iv_informationsetting_longcover_delete   ->{
                // Clears the long cover fields, then replaces its click with a gallery pick behind
                // the same permission check.
                information.backgroundImageUrl = ""
                information.combineBackgroundImage  = ""
                information.combineBackgroundImageOri = "null"
                iv_informationsetting_longcover.setImageResource(R.mipmap.noimage)
                iv_informationsetting_longcover_delete.visibility = View.INVISIBLE
                iv_informationsetting_longcover_edit.visibility = View.INVISIBLE
                iv_informationsetting_longcover.setOnClickListener {

                    (activity as BaseActivity).checkPermission(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        // 圖庫選圖
                        val intent = Intent()
                        intent.action = Intent.ACTION_PICK
                        intent.type = "image/*"
                        startActivityForResult(
                            intent,
                            REQUESTCODE_GALLERY_LONGCOVER
                        )
                    }
                }
            }
            // 編輯長形圖檔
            R.id.iv_informationsetting_longcover_edit   ->{
                longCoverUri?: return
                cropImage(REQUESTCODE_GALLERY_LONGCOVER, longCoverUri.toString())
            }
            // 封面圖片
            R.id.iv_informationsetting_cover   ->{

                // When there is neither a server logo nor a new crop, this opens the gallery. When
                // only the server logo exists, it opens the viewer, and when a new crop exists it
                // does nothing here, because the crop's own listener has taken over the click.
                if(information.logo.isNullOrEmpty() && information.imageData.isNullOrEmpty()){
                    (activity as BaseActivity).checkPermission(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        // 圖庫選圖
                        val intent = Intent()
                        intent.action = Intent.ACTION_PICK
                        intent.type = "image/*"
                        startActivityForResult(intent, REQUESTCODE_GALLERY_IMAGECOVER)
                    }
                }
                else{
                    // show it
                    if(information.imageData.isNullOrEmpty()){
                        information.logo?.let{ImageGalleryActivity.InstanceSingle(BaseApplication.context!!,it)}
                    }
                }

            }
            // 長形封面圖片
            R.id.iv_informationsetting_longcover   ->{
                // Same three cases as the cover, using backgroundImageUrl and
                // combineBackgroundImage.
                if(information.backgroundImageUrl.isNullOrEmpty() && information.combineBackgroundImage.isNullOrEmpty()){
                    (activity as BaseActivity).checkPermission(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        // 圖庫選圖
                        val intent = Intent()
                        intent.action = Intent.ACTION_PICK
                        intent.type = "image/*"
                        startActivityForResult(intent, REQUESTCODE_GALLERY_LONGCOVER)
                    }
                }
                else {
                    // show it
                    if(information.combineBackgroundImage.isNullOrEmpty()){
                        information.backgroundImageUrl?.let{ImageGalleryActivity.InstanceSingle(BaseApplication.context!!,it)}
                    }
                }
            }
            // 點選地址，搜尋地點
            R.id.et_informationsetting_address   ->{
                // Asks autocomplete for the ID, name, photo metadata, location and address. The
                // result comes back under CreatePlanActivity's request code, so this screen and
                // that one share it.
                val fields =
                    listOf(Place.Field.ID, Place.Field.NAME, Place.Field.PHOTO_METADATAS,
                        Place.Field.LAT_LNG,
                        Place.Field.ADDRESS)

                // Start the autocomplete intent.
                val intent = Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
                    .build(requireContext())
                startActivityForResult(intent, CreatePlanActivity.AUTOCOMPLETE_REQUEST_CODE)
            }
            R.id.tv_information_setting_save   -> {
                editInformaion()
            }
            // 點選分享邀請
            R.id.ll_information_qrocde_share   -> {
                // Sends the share link as plain text through the system chooser.
                val intent = Intent(Intent.ACTION_SEND)
                intent.putExtra(Intent.EXTRA_TEXT, "http://share.example/"+information.code)
                intent.type = "text/plain"
                startActivity(intent)
            }
            R.id.iv_informationsetting_timethint   -> {

                // Opens the web address held in the string resource.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.web_cwedding_messenger))))
            }

        }
    }

    /**
     * Shows a confirm dialog whose cancel action does nothing. On confirm, the whole information
     * object is sent, and success returns through editInformationSuccess.
     */
    fun editInformaion() {
        mPresenter.mView.showMessageDialog("", getString(R.string.setting_information_fragment_savecontent), {}) {
            // update information
            mPresenter.editInformations(information)
        }
    }


    /**
     * SwipeRefreshLayout already shows the spinner for a pull, so only the fetch is started.
     */
    override fun onRefresh() {
        mPresenter.getInformationFromNet()
    }
    /**
     * Stops the spinner without reloading, so the current edits stay on screen.
     */
    override fun setRefreshFalse() {
        srl_information_setting.isRefreshing=false
    }

    /**
     * Reassigns information from the database and rebinds the views, which replaces any unsaved
     * edits. initialView's watcher removal keeps the listeners from doubling.
     */
    override fun onRefreshFinished() {
        getData()
        initialView()
        srl_information_setting.isRefreshing=false
    }

    /**
     * After a save, the record is fetched again so the screen shows what the server now holds.
     */
    override fun editInformationSuccess() {
        srl_information_setting.isRefreshing=true
        mPresenter.getInformationFromNet()
    }

    /**
     * Expects a gallery request code, not a crop code. That code decides the aspect ratio, the
     * output file name and the crop request code, for example 2000 gives 1:1,
     * "REQUESTCODE_CROP_IMAGECOVERcrop.jpg" and a result under 2001. Any other value builds the
     * intent but starts nothing.
     */
    fun cropImage(cropType: Int, uri: String) {
        val intent = Intent(activity, CropImageActivity::class.java)
        //圖片文件 URL
        var clipurl = uri

        if (clipurl.contains("content://")) {
            // If resolving the content URI throws, the exception is swallowed and the content URI
            // is passed to the crop screen unchanged.
            try {
                clipurl = getFileFromURI(requireContext(), Uri.parse(uri))!!.toURI()
                    .toString()
            } catch (e: Exception) {
            }
        } else {
            if (clipurl.indexOf("file:///") < 0) clipurl = "file:///$clipurl"
        }

        intent.data = Uri.parse(clipurl)
        // Fixing the aspect ratio keeps the crop at the ratio given below.
        intent.putExtra("FIX_ASPECT_RATIO", true)

        when(cropType){
            // CoverImage
            REQUESTCODE_GALLERY_IMAGECOVER->{
                intent.putExtra("ASPECT_RATIO_X", 1) // 比例
                intent.putExtra("ASPECT_RATIO_Y", 1) // 比例
                val fileName = "REQUESTCODE_CROP_IMAGECOVER" + "crop.jpg" //修改圖片保存的文件名
                intent.putExtra("FILE_NAME", fileName)
                startActivityForResult(
                    intent,
                    REQUESTCODE_CROP_IMAGECOVER
                )
            }
            // LongImage
            REQUESTCODE_GALLERY_LONGCOVER->{
                intent.putExtra("ASPECT_RATIO_X", 2) // 比例
                intent.putExtra("ASPECT_RATIO_Y", 1) // 比例
                val fileName = "REQUESTCODE_CROP_BACKGEIMAGE" + "crop.jpg" //修改圖片保存的文件名
                intent.putExtra("FILE_NAME", fileName)
                startActivityForResult(
                    intent,
                    REQUESTCODE_CROP_BACKGEIMAGE
                )
            }
        }

    }
}
