/*
 * Lets the user create or edit one News item, taking text, a visibility flag and one optional
 * photo from the gallery or camera. The item comes in through the intent and is changed in place
 * by text watchers and click handlers. Photo state is kept in fields: picker and camera results
 * fill them, and the remove button clears them. Saving passes the item, the photo files and the
 * remove flag to the presenter, which adds or edits depending on whether newsID is empty. The
 * presenter reports success through newsAddSuccess, which closes the screen with RESULT_OK.
 */
package com.wellano.cplanner.main.content.information.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.core.content.FileProvider

import com.wellano.apilibrary.cwedding.entity.News
import com.wellano.baselibrary.common.BaseApplication
import com.wellano.baselibrary.ext.onClick
import com.wellano.baselibrary.ext.setMarginBottomBydp
import com.wellano.baselibrary.ext.setMarginTopBydp
import com.wellano.baselibrary.ext.setPressedImage
import com.wellano.baselibrary.ext.setTextSize
import com.wellano.baselibrary.ext.setViewSizeByRatioWW
import com.wellano.baselibrary.ui.activity.BaseMvpActivity
import com.wellano.baselibrary.utils.GlideUtils
import com.wellano.baselibrary.utils.UserInterfaceTool
import com.wellano.cplanner.injection.component.DaggerLoadingComponent
import com.wellano.cplanner.injection.module.LoadingModule
import com.wellano.cplanner.main.content.information.presenter.EditNewsActivityPresenter
import com.wellano.cplanner.main.content.information.view.EditNewsActivityView
import com.wellano.cplanner.tools.file.FileUtil
import com.wellano.tools.media.image.ImageGalleryActivity

import kotlinx.android.synthetic.main.activity_edit_news.*
import pro.wellano.cplanner.R

import java.io.File

class EditNewsActivity : BaseMvpActivity<EditNewsActivityPresenter>(),
                         EditNewsActivityView, View.OnClickListener {
    /**
     * File handed to the presenter as the full image on save; it is null when no new photo was
     * picked or after the photo was removed.
     */
    var fileData: File? = null
    /**
     * Handed to the presenter alongside fileData; both result branches set it to the same file as
     * fileData.
     */
    var thmubsData: File? = null
    /**
     * Target file for the camera capture, created in gotoCaptureRaw and read back in
     * onActivityResult, so it must survive between the two calls.
     */
    var imageFile: File? = null
    var imgUri: Uri? = null
    var currentNews: News = News()
    /**
     * Set to true by every edit handler; no shown code reads it.
     */
    var isChanged = false
    /**
     * True after the remove button is tapped and false again once a new photo arrives; it is sent
     * with every save.
     */
    var isRemovePhoto = false


    companion object {

        /**
         * Request codes that route picker and camera results in onActivityResult; they only need
         * to differ from each other.
         */
        const val REQUESTCODE_GALLERY = 2000
        const val REQUESTCODE_CAMERA_PICTURE = 3000

        /**
         * Intent extra key under which a Serializable News is expected.
         */
        const val BUNDLE_DATA = "news"

    }

    /**
     * getData must run before initialView, because the view code reads currentNews to choose the
     * title, flag and prefilled text.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_news)
        this.getData()
        this.initialView()
    }

    /**
     * With no extra, a fresh item is built with show "1", type "0" and an empty imgUrl, so the
     * image row starts hidden. A passed item keeps its fields but gets type "1".
     */
    fun getData(){
        val news = this.intent.extras?.getSerializable(BUNDLE_DATA) as News?
        if (news == null){
            this.currentNews = News()
            this.currentNews.show = "1"
            this.currentNews.type = "0"
            this.currentNews.imgUrl = ""
        }else{
            this.currentNews = news
            this.currentNews.type = "1"
        }
    }

    private fun initialView() {
        hb_editnewsa.getIvLeft().setPressedImage(R.mipmap.close_2_r, R.mipmap.close_2_r)
        hb_editnewsa.getIvLeft().onClick(this)
        hb_editnewsa.getTvTitle().setTextSize(18)
        // A news item without an id is a new one
        if (this.currentNews!!.newsID.isNullOrEmpty()){
            hb_editnewsa.getTvTitle().text = this.getString(R.string.newseditframgent_create)
            tv_editnewsa_save.text = this.getString(R.string.newseditframgent_send)
        }else{
            hb_editnewsa.getTvTitle().text = this.getString(R.string.newseditframgent_edit)
            tv_editnewsa_save.text = this.getString(R.string.newseditframgent_save)
        }
        tv_editnewsa_save.onClick(this)
        tv_editnewsa_save.setTextSize(18)

        val childMargin = UserInterfaceTool().getPixelFromDpByDevice(this, 10)
        ll_editnewsachild.setPadding(childMargin,childMargin,childMargin,childMargin)
        tv_editnewsa_isdisplay.setTextSize(14)
        tv_editnewsa_isdisplay.setMarginBottomBydp(5)
        tv_editnewsa_isdisplay.setMarginTopBydp(10)
        et_editnewsa_isdisplay.setTextSize(16)
        et_editnewsa_isdisplay.setOnClickListener(this)
        if (this.currentNews!!.show == "1") {
            et_editnewsa_isdisplay.text = this.getString(R.string.newseditframgent_visible)
            iv_editnewsa_isdisplay.setImageResource(R.mipmap.visible_2_g)
        } else {
            et_editnewsa_isdisplay.text = this.getString(R.string.newseditframgent_unvisible)
            iv_editnewsa_isdisplay.setImageResource(R.mipmap.notvisible_2_g)
        }

        tv_editnewsa_maintitle.setTextSize(14)
        tv_editnewsa_maintitle.setMarginBottomBydp(5)
        tv_editnewsa_maintitle.setMarginTopBydp(10)
        et_editnewsa_maintitle.setTextSize(16)
        // The title is filled before its watcher is attached, so prefilling it does not set
        // isChanged.
        if (this.currentNews?.mainTitle != null)et_editnewsa_maintitle.setText(this.currentNews?.mainTitle)
        // Each keystroke writes the whole text back into currentNews, so the item always holds the
        // current field contents at save time.
        et_editnewsa_maintitle.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                isChanged = true
                currentNews.mainTitle = s.toString()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        tv_editnewsa_image.setTextSize(14)
        tv_editnewsa_image.setMarginBottomBydp(5)
        tv_editnewsa_image.setMarginTopBydp(10)
        // The remove icon and the image are sized as fractions of the window width: 0.08 and 0.25.
        iv_editnewsa_image_remove.setViewSizeByRatioWW(0.08f, 0.08f)
        iv_editnewsa_image.setViewSizeByRatioWW(0.25f, 0.25f)
        ll_editnewsa_album.onClick(this)
        tv_editnewsa_album.setTextSize(14)
        ll_editnewsa_camera.onClick(this)
        tv_editnewsa_camera.setTextSize(14)
        // INVISIBLE keeps the image row's space in the layout. The tap listener is only attached
        // when an image already exists; the remove listener is attached in both cases.
        iv_editnewsa_image_remove.onClick(this)
        if (this.currentNews?.imgUrl.isNullOrEmpty()){
            rl_editnewsa_image.visibility = View.INVISIBLE
        }else{
            rl_editnewsa_image.visibility = View.VISIBLE
            iv_editnewsa_image.onClick(this)
            // Only the thumbnail URL is loaded here; a tap opens the full imgUrl instead.
            GlideUtils.loadUrlImage(this, this.currentNews?.imgUrlThumb!!, iv_editnewsa_image)
        }

        tv_editnewsa_content.setTextSize(14)
        tv_editnewsa_content.setMarginBottomBydp(5)
        tv_editnewsa_content.setMarginTopBydp(10)
        et_editnewsa_content.setTextSize(16)
        et_editnewsa_content.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                isChanged = true
                currentNews.content = s.toString()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // This watcher is already attached, so a non-empty prefill sets isChanged and writes the
        // same text back into currentNews.content.
        if (this.currentNews?.content != null){
            if(this.currentNews?.content!!.isNotEmpty()){
                et_editnewsa_content.setText(this.currentNews?.content)
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_headerbar_left -> this.onBackPressed()

            // Toggles show between "1" and "0". Any value other than "1" counts as hidden, so it
            // becomes "1" on the first tap.
            R.id.et_editnewsa_isdisplay -> {
                isChanged = true
                if (currentNews?.show == "1") {
                    currentNews.show = "0"
                    et_editnewsa_isdisplay.text = this.getString(R.string.newseditframgent_unvisible)
                    iv_editnewsa_isdisplay.setImageResource(R.mipmap.notvisible_2_g)
                } else {
                    currentNews.show = "1"
                    et_editnewsa_isdisplay.text = this.getString(R.string.newseditframgent_visible)
                    iv_editnewsa_isdisplay.setImageResource(R.mipmap.visible_2_g)
                }
            }

            R.id.ll_editnewsa_album -> {
                isChanged = true
                // The picker starts only inside the permission callback, so nothing opens until
                // the read permission is granted.
                this.checkPermission(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    val intent = Intent()
                    intent.action = Intent.ACTION_PICK
                    intent.type = "image/*"
                    this.startActivityForResult(intent, REQUESTCODE_GALLERY)
                }
            }

            R.id.ll_editnewsa_camera -> {
                isChanged = true
                // The camera flow needs all three permissions before a capture file is created.
                this.checkPermission(arrayOf(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    this.gotoCaptureRaw()
                }
            }

            R.id.iv_editnewsa_image -> {
                isChanged = true
                // Opens the existing server image by its full URL. Newly picked photos replace
                // this listener with their own in onActivityResult.
                ImageGalleryActivity.InstanceSingle(BaseApplication.context!!, currentNews!!.imgUrl!!)
            }

            // Hides the row and drops the new files but leaves currentNews.imgUrl as it is. The
            // presenter gets isRemovePhoto to tell a removal apart from no change.
            R.id.iv_editnewsa_image_remove -> {
                isChanged = true
                isRemovePhoto = true
                rl_editnewsa_image.visibility = View.INVISIBLE
                fileData = null
                thmubsData = null
            }

            // An empty or null newsID means the item was never saved, so it is added. Otherwise
            // the existing item is edited with the same four arguments.
            R.id.tv_editnewsa_save -> {
                if (this.currentNews!!.newsID.isNullOrEmpty()){
                    this.mPresenter.addNews(this.isRemovePhoto, this.currentNews, this.fileData, this.thmubsData)
                }else{
                    this.mPresenter.editNewss(this.isRemovePhoto, this.currentNews, this.fileData, this.thmubsData)
                }
            }
        }
    }

    /**
     * If FileUtil cannot create a file, the method returns and no camera is opened.
     */
    private fun gotoCaptureRaw(){
        this.imageFile = FileUtil.createImageFile(this)
        if (this.imageFile == null) {
            return
        }else{
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // From Android N on the camera app gets a content URI from the FileProvider
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // On N and later the camera app gets a FileProvider content URI with a read grant,
                // since file URIs cannot be shared there. Older versions get a plain file URI.
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                this.imgUri = FileProvider.getUriForFile(this, this.getString(R.string.authority), this.imageFile!!)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri)
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(this.imageFile))
            }
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
            // When no app handles the capture intent, nothing starts and imageFile stays set but
            // unused until the next capture.
            if (intent.resolveActivity(this.packageManager) != null) { this.startActivityForResult(intent, REQUESTCODE_CAMERA_PICTURE) }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or capture returns here and keeps the earlier photo state unchanged.
        if (resultCode != Activity.RESULT_OK) {return}
        when(requestCode){
            REQUESTCODE_GALLERY -> {
                val photoUri = data!!.data!!
                // The presenter turns the content URI into a File for upload, and the same file
                // serves as the thumbnail.
                this.fileData = this.mPresenter.getPhotoFileFromUri(photoUri)
                this.thmubsData = this.fileData
                this.imgUri = photoUri
                this.imageFile = File(photoUri.path)
                this.isRemovePhoto = false
                val img = this.mPresenter.getBitmapFromUir(photoUri)
                // If the bitmap cannot be decoded, the row stays as it was, but fileData is
                // already set and will be uploaded on save.
                if (img != null) {
                    rl_editnewsa_image.visibility = View.VISIBLE
                    iv_editnewsa_image.setImageBitmap(img)
                    // This lambda replaces the activity as click listener for the image, so later
                    // taps open the picked URI rather than imgUrl.
                    iv_editnewsa_image.setOnClickListener {
                        ImageGalleryActivity.InstanceSingle(this, photoUri.toString())
                    }
                }
            }

            REQUESTCODE_CAMERA_PICTURE -> {
                // Relies on imageFile still holding the file created in gotoCaptureRaw before the
                // camera was started.
                this.fileData = this.imageFile
                this.thmubsData = this.imageFile
                this.isRemovePhoto = false
                if (this.imageFile != null){
                    // The FileProvider URI is built on every version; only below N is it replaced
                    // with a file URI.
                    this.imgUri = FileProvider.getUriForFile(this,
                            this.getString(R.string.authority), this.imageFile!!)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        this.imgUri = imgUri
                    } else {
                        this.imgUri = Uri.fromFile(this.imageFile)
                    }
                    rl_editnewsa_image.visibility = View.VISIBLE
                    // Decodes the full-size capture straight into the view with no scaling.
                    iv_editnewsa_image.setImageBitmap(BitmapFactory.decodeFile(this.imageFile!!.absolutePath))
                    iv_editnewsa_image.setOnClickListener {
                        ImageGalleryActivity.InstanceSingle(this, this.imageFile!!.absolutePath)
                    }
                }
            }
        }
    }

    /**
     * RESULT_OK lets the calling screen know that an item was added or saved.
     */
    override fun newsAddSuccess() {
        this.setResult(Activity.RESULT_OK)
        this.finish()
    }

    override fun injectComponent() {
        DaggerLoadingComponent
                .builder()
                .activityComponent(activityComponent)
                .loadingModule(LoadingModule())
                .build()
                .inject(this)
        // mView can only be set after inject has filled mPresenter; it is what routes presenter
        // callbacks such as newsAddSuccess back to this activity.
        mPresenter.mView = this
    }

}
