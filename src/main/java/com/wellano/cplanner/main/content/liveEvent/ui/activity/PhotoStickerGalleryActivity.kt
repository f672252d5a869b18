/*
 * Shows photo stickers full screen in a swipeable pager, with a title bar, a bottom bar holding
 * the sticker's QR code and code text, and buttons to save, print, share and page through them.
 * getData fills datas from the intent or the local database. In multiple mode it also pads the
 * list with a copy of the last item in front and the first item at the end. The pager, the page
 * title and the wrap-around jumps in onPageSelected all index into that padded list.
 * currentPosition tracks the page on screen and drives the save, QR, print and share actions,
 * while refrshButtomBarStatus redraws the bottom bar for that sticker. Cloud printing goes through
 * the presenter, which reports back through cloudPrintSuccess.
 */
package com.wellano.cplanner.main.content.liveEvent.ui.activity

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.wellano.apilibrary.cwedding.database.CweddingDataBaseHelper
import com.wellano.apilibrary.cwedding.entity.Information
import com.wellano.apilibrary.cwedding.entity.Photosticker
import com.wellano.baselibrary.common.BaseApplication
import com.wellano.baselibrary.ext.setMarginBottomBydp
import com.wellano.baselibrary.ext.setMarginLeftBydp
import com.wellano.baselibrary.ext.setMarginRightBydp
import com.wellano.baselibrary.ext.setPressedImage
import com.wellano.baselibrary.ext.setTextSize
import com.wellano.baselibrary.ext.setViewSize
import com.wellano.baselibrary.ext.setViewSizeByRatioHH
import com.wellano.baselibrary.ext.setViewSizeByRatioWW
import com.wellano.baselibrary.ui.activity.BaseMvpActivity
import com.wellano.baselibrary.utils.GlideUtils
import com.wellano.baselibrary.utils.UserInterfaceTool
import com.wellano.baselibrary.widgets.QRcodeMaker
import com.wellano.cplanner.data.sharepreference.CweddingSharePreference
import com.wellano.cplanner.injection.component.DaggerLoadingComponent
import com.wellano.cplanner.injection.module.LoadingModule
import com.wellano.cplanner.main.content.liveEvent.presenter.PhotoStickerGalleryActivityPresenter
import com.wellano.cplanner.main.content.liveEvent.ui.dailogfragment.QRcodeDialogFragment
import com.wellano.cplanner.main.content.liveEvent.view.PhotoStickerGalleryActivityView
import com.wellano.tools.media.image.HackyPager

import pro.wellano.cplanner.R

import uk.co.senab.photoview.PhotoView

/**
 * 各Sticker的主頁面
 */
class PhotoStickerGalleryActivity : BaseMvpActivity<PhotoStickerGalleryActivityPresenter>(), PhotoStickerGalleryActivityView, View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * 模式(單張 / 多張)
     */
    var mode: String = MODE_MULTIPLE

    /**
     * 選擇Sticker
     */
    lateinit var datas: ArrayList<Photosticker>

    /**
     * 當前Activity基本資訊
     */
    lateinit var information: Information

    /**
     * QRcode製作器
     */
    lateinit var qRcodeMaker : QRcodeMaker

    /**
     * 當前顯示的位置
     */
    var currentPosition: Int = 0

    /**
     * 送出列印時的位置
     */
    private var printPosition: Int = 0

    /**
     * 二維碼交互視窗
     */
    var qrcodeDialogFragment : QRcodeDialogFragment = QRcodeDialogFragment()

    /**
     * ViewPager的AdapterSetting
     */
    inner class ImageAdapter : PagerAdapter() {

        // Resolved once, when the adapter is created, and reused for every page it inflates.
        var inflater: LayoutInflater =
                getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // The object handed in is the page view that instantiateItem returned, so removing it from
        // the container is all the cleanup a page needs.
        override fun destroyItem(container: ViewGroup, position: Int, mObject: Any) {
            container.removeView(mObject as View)
        }

        override fun getCount(): Int {
            return datas.size
        }

        // Pages are keyed by their own root view, so this is a plain identity check against what
        // instantiateItem returned.
        override fun isViewFromObject(view: View, mObject: Any): Boolean {
            return view == mObject
        }

        // Builds one page: it inflates the item layout, loads the sticker image by URL into the
        // PhotoView, adds the page to the pager and returns the page view as its key. The count
        // includes the padding copies, so positions 0 and size-1 show the last and first stickers
        // again.
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            var imageLayout: View = inflater.inflate(R.layout.activity_gallery_item, container, false)
            var iv_gallery: PhotoView = imageLayout
                    .findViewById<PhotoView>(R.id.iv_gallery)
            // The guard skips loading when the position is past the list. The photo URL must be
            // non-null, or the !! throws.
            if (position < datas.size) {
                var data = datas.get(position)
                GlideUtils.loadUrlImage(BaseApplication.context, datas[position].photo!!, iv_gallery)
            }

            container.addView(imageLayout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            // A tap on the photo toggles the whole menu overlay (title bar and bottom bar) between
            // visible and gone, for an unobstructed view.
            iv_gallery.setOnPhotoTapListener { view, p1, p2 ->
                if (findViewById<RelativeLayout>(R.id.rl_imagegallary_menu).visibility == View.VISIBLE)
                    findViewById<RelativeLayout>(R.id.rl_imagegallary_menu).visibility = View.GONE
                else
                    findViewById<RelativeLayout>(R.id.rl_imagegallary_menu).visibility = View.VISIBLE
            }
            return imageLayout
        }
    }

    /**
     * Activity決策器
     */
    override fun injectComponent() {
        // Injection fills mPresenter, so it must run before mPresenter is touched on the next
        // line.
        DaggerLoadingComponent.builder()
                .activityComponent(activityComponent)
                .loadingModule(LoadingModule())
                .build().inject(this)
        // Registers this activity as the presenter's view, which is how cloudPrintSuccess gets
        // called back after a print request.
        mPresenter.setMView(this)
    }

    /**
     * The order matters: getData sets mode, datas and currentPosition, which setTitleBar and
     * setViewPager read. setTitleBar creates qRcodeMaker, which setViewPager's call to
     * refrshButtomBarStatus needs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photosticker_gallery)
        getData()
        setTitleBar()
        setViewPager()
        setBottomControl()
    }

    /**
     * 轉向設定
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Android calls this only when the activity handles the change itself instead of being
        // recreated. Portrait restores the screen-ratio sizes used by setTitleBar, while landscape
        // switches to fixed dp sizes.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setViewSize(findViewById<RelativeLayout>(R.id.rl_imagegallary_titlebar), -1, UserInterfaceTool().getScreenHeightByRatio(BaseApplication.context, 0.09f))
            setViewSizeByRatioHH(findViewById<ImageView>(R.id.iv_imagegallary_right), 0.08f, 0.08f)
            setViewSizeByRatioHH(findViewById<ImageView>(R.id.iv_imagegallary_left), 0.08f, 0.08f)
            setTextSize(findViewById<TextView>(R.id.tv_imagegallary_title), 18)
            findViewById<TextView>(R.id.tv_imagegallary_title).invalidate()
            setViewSize(findViewById<RelativeLayout>(R.id.rl_imagegallary_buttombar), -1, UserInterfaceTool().getScreenWidthByRatio(BaseApplication.context, 0.4f))
            setViewSizeByRatioHH(findViewById<ImageView>(R.id.iv_page_previous), 0.14f, 0.08f)
            setViewSizeByRatioHH(findViewById<ImageView>(R.id.iv_page_next), 0.14f, 0.08f)
            setTextSize(findViewById<TextView>(R.id.tv_imagegallary_buttombar), 14)
            findViewById<TextView>(R.id.tv_imagegallary_buttombar).invalidate()
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape sizes in pixels: 100 dp wide page buttons, a 25 dp title bar and 20 dp
            // icons and bottom bar height.
            var buttomBarheight = UserInterfaceTool().getPixelFromDpByDevice(BaseApplication.context, 100)
            var rightBarHeight = UserInterfaceTool().getPixelFromDpByDevice(BaseApplication.context, 25)
            var iconHeight = UserInterfaceTool().getPixelFromDpByDevice(BaseApplication.context, 20)
            setViewSize(findViewById<RelativeLayout>(R.id.rl_imagegallary_titlebar), -1, rightBarHeight)
            setViewSize(findViewById<ImageView>(R.id.iv_imagegallary_right), iconHeight, iconHeight)
            setViewSize(findViewById<ImageView>(R.id.iv_imagegallary_left), iconHeight, iconHeight)
            setTextSize(findViewById<TextView>(R.id.tv_imagegallary_title), 12)
            setViewSize(findViewById<RelativeLayout>(R.id.rl_imagegallary_buttombar), -1, iconHeight)
            setViewSize(findViewById<ImageView>(R.id.iv_page_previous), buttomBarheight, iconHeight)
            setViewSize(findViewById<ImageView>(R.id.iv_page_next), buttomBarheight, iconHeight)
            setTextSize(findViewById<TextView>(R.id.tv_imagegallary_buttombar), 10)
        }
    }

    /**
     * 拿出照片資料(單張模式取自Intent,多張模式取自資料庫)
     */
    fun getData(){
        // Loads the event Information for the current application ID from the database.
        // getStickerWebsite later reads its code. The stored ID must be non-null.
        information = CweddingDataBaseHelper.getInstance().initialAllowMainThread(this).informationDao.getInformation(CweddingSharePreference.getCurrentApplicationID(this)!!)
        // A missing mode extra falls back to single mode. A missing extras bundle throws.
        mode = intent.extras!!.getString(BUNDLE_MODE, MODE_SINGLE)
        if(mode == MODE_SINGLE){
            datas = ArrayList<Photosticker>()
            datas.add(intent.extras!!.getSerializable(BUNDLE_DATA) as Photosticker)
        }
        else {
            // In multiple mode the stickers come from the intent, or from the database for the
            // current application ID when none were passed.
            datas = intent.extras!!.getSerializable(BUNDLE_DATAS) as ArrayList<Photosticker>? ?: CweddingDataBaseHelper.getInstance().initialAllowMainThread(BaseApplication.context).photostickerDao.getPhotostickerListByApplicationID(CweddingSharePreference.getCurrentApplicationID(BaseApplication.context)!!) as ArrayList<Photosticker>
            // A list of one is treated as single mode from here on, for the title, the bottom
            // control and cloudPrintSuccess, yet it is still padded below, giving three entries of
            // the same object.
            if(datas.size == 1)
                mode = MODE_SINGLE
            // The index the caller passes counts from the unpadded list, and the +1 shifts it past
            // the front padding. For example, index 0 becomes page 1, the real first sticker.
            currentPosition = intent.extras!!.getInt(BUNDLE_INDEX, 0)
            currentPosition += 1
            // 頭尾各補一張,做循環切換
            var first = datas.get(0)
            // Requires at least one sticker, because get(0) throws on an empty list.
            var last = datas.last()
            // Example: [A,B,C] becomes [C,A,B,C,A]. Swiping left from A at page 1 lands on the C
            // copy at page 0, and swiping right from the last C at page 3 lands on the A copy at
            // page 4. onPageSelected then jumps to the real item.
            datas.add(0, last)
            datas.add(first)
        }
    }

    /**
     * TitleBar相關設定
     */
    fun setTitleBar(){
        // The menu overlay is sized to fill the screen, while the title bar height is 9% of the
        // screen height.
        setViewSize(findViewById<RelativeLayout>(R.id.rl_imagegallary_menu), -1, -1)
        setViewSize(findViewById<RelativeLayout>(R.id.rl_imagegallary_titlebar), -1, UserInterfaceTool().getScreenHeightByRatio(BaseApplication.context, 0.09f))
        setViewSizeByRatioHH(findViewById<ImageView>(R.id.iv_imagegallary_left), 0.08f, 0.08f)
        setPressedImage(findViewById<ImageView>(R.id.iv_imagegallary_left), R.mipmap.save, R.mipmap.save)
        findViewById<ImageView>(R.id.iv_imagegallary_left).setOnClickListener(this)
        setViewSizeByRatioHH(findViewById<ImageView>(R.id.iv_imagegallary_right), 0.08f, 0.08f)
        setPressedImage(findViewById<ImageView>(R.id.iv_imagegallary_right), R.mipmap.close_1_w, R.mipmap.close_1_w)
        findViewById<ImageView>(R.id.iv_imagegallary_right).setOnClickListener(this)
        // Single mode shows no page counter. The view is still sized here so that later text
        // updates have a laid-out view.
        if(mode == MODE_SINGLE)
            findViewById<TextView>(R.id.tv_imagegallary_title).setVisibility(View.GONE)
        setTextSize(findViewById<TextView>(R.id.tv_imagegallary_title), 18)
        setViewSize(findViewById<RelativeLayout>(R.id.rl_imagegallary_buttombar), -1, UserInterfaceTool().getScreenWidthByRatio(BaseApplication.context, 0.4f))
        setViewSizeByRatioWW(findViewById<CardView>(R.id.cv_photosticker_gallery), 0.35f, 0.35f)
        setMarginBottomBydp(findViewById<CardView>(R.id.cv_photosticker_gallery), 10)
        setMarginLeftBydp(findViewById<CardView>(R.id.cv_photosticker_gallery), 10)
        findViewById<ImageView>(R.id.iv_photosticker_gallery_qrcode).setOnClickListener(this)
        // The QR maker draws into the bottom-bar image view. It must exist before
        // refrshButtomBarStatus first runs from setViewPager.
        qRcodeMaker = QRcodeMaker(findViewById<ImageView>(R.id.iv_photosticker_gallery_qrcode))
        findViewById<ImageView>(R.id.iv_photosticker_gallery_qrcode).setOnClickListener(this)
        setTextSize(findViewById<TextView>(R.id.tv_photosticker_gallery_code), 14)
        setMarginLeftBydp(findViewById<TextView>(R.id.tv_photosticker_gallery_code), 10)
        setViewSizeByRatioHH(findViewById<ImageView>(R.id.iv_photosticker_gallery_print), 0.08f, 0.08f)
        findViewById<ImageView>(R.id.iv_photosticker_gallery_print).setOnClickListener(this)
        setMarginRightBydp(findViewById<ImageView>(R.id.iv_photosticker_gallery_print), 5)
        setViewSizeByRatioHH(findViewById<ImageView>(R.id.iv_photosticker_gallery_share), 0.08f, 0.08f)
        findViewById<ImageView>(R.id.iv_photosticker_gallery_share).setOnClickListener(this)
        setMarginRightBydp(findViewById<ImageView>(R.id.iv_photosticker_gallery_share), 5)
        setViewSizeByRatioHH(findViewById<ImageView>(R.id.iv_page_previous), 0.14f, 0.08f)
        findViewById<ImageView>(R.id.iv_page_previous).setOnClickListener(this)
        setTextSize(findViewById<TextView>(R.id.tv_imagegallary_buttombar), 14)
        setViewSizeByRatioHH(findViewById<ImageView>(R.id.iv_page_next), 0.14f, 0.08f)
        findViewById<ImageView>(R.id.iv_page_next).setOnClickListener(this)
    }

    /**
     * ViewPager設定
     */
    fun setViewPager(){
        // The start page is set before the listener is attached, so that jump is not reported to
        // onPageSelected. The bottom bar is refreshed directly for the start sticker instead.
        var viewPager = findViewById<HackyPager>(R.id.viewPager)
        viewPager.setAdapter(ImageAdapter())
        viewPager.setCurrentItem(currentPosition)
        viewPager.addOnPageChangeListener(this)
        refrshButtomBarStatus(datas.get(currentPosition))
    }

    /**
     * 只有一張時隱藏標題
     */
    fun setBottomControl(){
        // Only an unpadded single-mode list can have size 1, because padded lists have at least
        // three entries. In that case the title is kept hidden but still takes its space.
        if(datas.size == 1)
            findViewById<TextView>(R.id.tv_imagegallary_title).setVisibility(View.INVISIBLE)
    }

    /**
     * 一般按鈕點擊
     */
    override fun onClick(v: View) {
        when (v.id) {
            // The lambda passed to checkPermission queues a DownloadManager request that saves the
            // current sticker's photo URL into the public Pictures folder. The file is named after
            // the photostickerID. A notification shows on completion, and a toast confirms the
            // download was queued.
            R.id.iv_imagegallary_left -> checkPermission(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                var request: DownloadManager.Request = DownloadManager.Request(Uri.parse(datas[currentPosition].photo))
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, datas[currentPosition].photostickerID + ".jpg")
                request.allowScanningByMediaScanner()
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                var downloadManager: DownloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                downloadManager.enqueue(request)
                var toast = Toast.makeText(this,getString(R.string.photostickergalleryactivity_download),Toast.LENGTH_SHORT)
                toast.show()
            }
            R.id.iv_imagegallary_right -> finish()
            // The QR dialog receives the same share URL that the bottom-bar QR image encodes for
            // the current page.
            R.id.iv_photosticker_gallery_qrcode -> qrcodeDialogFragment.showOnce(supportFragmentManager,"qrcodeDialogFragment", getStickerWebsite(datas[currentPosition].photostickerID!!))
            R.id.iv_photosticker_gallery_print -> {
                // The page is saved before the request goes out, because the user may swipe while
                // the print runs. cloudPrintSuccess must update the sticker that was printed, not
                // whichever one is shown when the callback arrives.
                printPosition = currentPosition
                mPresenter.excuteCloudPrint(datas[currentPosition].photostickerID!!)
            }
            R.id.iv_photosticker_gallery_share -> {
                var intent = Intent(Intent.ACTION_SEND)
                intent.putExtra(Intent.EXTRA_TEXT, getStickerWebsite(datas[currentPosition].photostickerID!!))
                intent.setType("text/plain")
                startActivity(intent)
            }
            R.id.iv_page_previous -> {
                // Steps back one page, wrapping from page 0 to the last adapter page. With
                // padding, the target may be a copy, which onPageSelected then replaces with the
                // real item.
                var it = findViewById<HackyPager>(R.id.viewPager).getCurrentItem()
                if(it -1 < 0)
                    it = findViewById<HackyPager>(R.id.viewPager).adapter!!.count - 1
                else
                    it -= 1
                findViewById<HackyPager>(R.id.viewPager).setCurrentItem(it)
                currentPosition = it
            }
            R.id.iv_page_next ->  {
                // Steps forward one page, wrapping past the last adapter page to page 0. Example
                // with 5 pages: from page 4 it goes to 0, which onPageSelected turns into page 3.
                var it = findViewById<HackyPager>(R.id.viewPager).getCurrentItem() + 1
                if(it > findViewById<HackyPager>(R.id.viewPager).adapter!!.count - 1)
                    it = 0
                findViewById<HackyPager>(R.id.viewPager).setCurrentItem(it)
                currentPosition = it
            }
        }
    }

    /**
     * ViewPager監聽切換
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // ScrollView reports the leftmost visible page while dragging, so currentPosition and the
        // bottom bar follow that page even mid-swipe.
        currentPosition = position
        Log.e("position", position.toString())
        if(mode == MODE_SINGLE){
            // The total is size-1, so a padded one-sticker list (size 3) shows "1/2" on its middle
            // page.
            findViewById<TextView>(R.id.tv_imagegallary_title).setText(position.toString() + "/" + (datas.size - 1).toString())
            refrshButtomBarStatus(datas.get(position))
        } else if(mode == MODE_MULTIPLE) {
            // Padding adds two entries, so the total is size-2. Example: [C,A,B,C,A] on page 2
            // shows "2/3". The padding pages show 0 or n+1 until onPageSelected jumps away.
            findViewById<TextView>(R.id.tv_imagegallary_title).setText(position.toString() + "/" + (datas.size - 2).toString())
            refrshButtomBarStatus(datas.get(position))
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageSelected(position: Int) {
        // Landing on the front copy moves to the real last sticker without animation, and landing
        // on the back copy moves to the real first sticker, so paging appears to loop endlessly.
        if(position == 0){
            findViewById<HackyPager>(R.id.viewPager).setCurrentItem(datas.size - 2, false)
            findViewById<TextView>(R.id.tv_imagegallary_title).setText((datas.size - 2).toString() + "/" + (datas.size - 2).toString())
            refrshButtomBarStatus(datas.get(datas.size - 2))
        }
        else if(position == datas.size - 1){
            // Jumps to the real first sticker at page 1, and sets the title and bottom bar
            // directly instead of relying on the scroll callback.
            findViewById<HackyPager>(R.id.viewPager).setCurrentItem(1, false)
            findViewById<TextView>(R.id.tv_imagegallary_title).setText("1" + "/" + (datas.size - 2).toString())
            refrshButtomBarStatus(datas.get(1))
        }
    }

    /**
     * 重新刷新按鈕的狀態
     */
    fun refrshButtomBarStatus(data: Photosticker){
        // The code line is filled only when the sticker has a non-empty dayCode. Its text is the
        // code label followed by the photostickerID. Otherwise it is cleared.
        if(data.dayCode != null && !data.dayCode.equals(""))
            findViewById<TextView>(R.id.tv_photosticker_gallery_code).setText(getString(R.string.photostickergalleryactivity_code) + data.photostickerID)
        else
            findViewById<TextView>(R.id.tv_photosticker_gallery_code).setText("")
        // The QR image is redrawn for every sticker shown. The photostickerID must be non-null.
        qRcodeMaker.createQRImage(getStickerWebsite(data.photostickerID!!))
        // Printing is offered only while cloudPrint is "1". cloudPrintSuccess sets it to "0", so a
        // sticker can be printed once from here.
        if(data.cloudPrint == "1")
            findViewById<ImageView>(R.id.iv_photosticker_gallery_print).setVisibility(View.VISIBLE)
        else
            findViewById<ImageView>(R.id.iv_photosticker_gallery_print).setVisibility(View.GONE)
    }

    /**
     * 重組二維碼網址
     */
    fun getStickerWebsite(code: String): String{
        // Builds the share URL from the event code in information and the sticker code. It needs
        // getData to have run first.
        return "http://sticker-share.example/${information.code}/photo/${code}"
    }

    /**
     * 雲端列印成功
     */
    override fun cloudPrintSuccess() {
        // In single mode, the only sticker sits at index 0. A padded one-sticker list keeps the
        // same object at every index, so index 0 still updates it.
        if(mode == MODE_SINGLE){
            datas[0].cloudPrint = "0"
            findViewById<ImageView>(R.id.iv_photosticker_gallery_print).setVisibility(View.GONE)
            CweddingDataBaseHelper.getInstance().initialAllowMainThread(this).photostickerDao.insertPhotosticker(datas[0])
        } else if(mode == MODE_MULTIPLE){
            // printPosition indexes the padded list. The padding entries hold the same object
            // references as the real ends, so the change also shows on their copies.
            datas[printPosition].cloudPrint = "0"
            findViewById<ImageView>(R.id.iv_photosticker_gallery_print).setVisibility(View.GONE)
            CweddingDataBaseHelper.getInstance().initialAllowMainThread(this).photostickerDao.insertPhotosticker(datas[printPosition])
        }
        // The bar is redrawn for the page now shown, which may differ from the printed one. The
        // print icon then reflects that sticker's own flag.
        refrshButtomBarStatus(datas[currentPosition])
    }

    /**
     * Static Kotlin的設定類
     */
    companion object {
        //顯示模式傳遞的Key,預設是單張
        const val BUNDLE_MODE = "mode"
        //單張顯示圖片傳遞的Key
        const val BUNDLE_DATA = "data"
        //多張顯示圖片傳遞的Key
        const val BUNDLE_DATAS = "datas"
        //當前顯示圖片的index
        const val BUNDLE_INDEX = "index"
        //單張的模式
        const val MODE_SINGLE = "single"
        //多張的模式
        const val MODE_MULTIPLE = "multiple"
        //啟動單張模式
        fun InstanceSingle(context: Context, data: Photosticker){
            // Starts the viewer on one sticker passed as a serializable extra, with no padding and
            // no page counter.
            var intent = Intent(context, PhotoStickerGalleryActivity::class.java)
            intent.putExtra(BUNDLE_MODE, MODE_SINGLE)
            intent.putExtra(BUNDLE_DATA, data)
            context.startActivity(intent)
        }
        //啟動多張模式
        fun InstanceMutiple(context: Context, datas: ArrayList<Photosticker>, dipslayIndex: Int){
            var intent = Intent(context, PhotoStickerGalleryActivity::class.java)
            // The mode, the start index and the sticker list shown by the caller are passed.
            intent.putExtra(BUNDLE_MODE, MODE_MULTIPLE)
            // The index counts from the caller's unpadded list. getData adds 1 to skip the front
            // padding copy.
            intent.putExtra(BUNDLE_INDEX, dipslayIndex)
            intent.putExtra(BUNDLE_DATAS, ArrayList(datas))
            context.startActivity(intent)
        }
    }
}
