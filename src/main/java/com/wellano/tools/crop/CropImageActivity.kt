/*
 * Lets the user crop an image, rotate it in 90-degree steps, and returns the saved file's path to
 * the caller. InstanceFromSticker builds the launch intent, and onCreate then reads the extras,
 * sets up the header and buttons, and loads the image. The rotate button turns the view and swaps
 * the ratio. The confirm button rotates the cropped bitmap by the same angle, saves it under path
 * plus fileName and finishes with RESULT_OK. The bitmap field keeps the result so that onDestroy
 * can recycle it.
 */
package com.wellano.tools.crop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity

import com.wellano.apilibrary.cwedding.entity.Location
import com.wellano.baselibrary.ext.setPressedImage
import com.wellano.baselibrary.ext.setViewSizeByRatioWH
import com.wellano.baselibrary.utils.UserInterfaceTool
import com.wellano.baselibrary.widgets.HeaderBar
import com.wellano.cplanner.ext.getFileFromURI
import com.theartofdev.edmodo.cropper.CropImageView

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

import kotlinx.android.synthetic.main.activity_crop_image.*

import pro.wellano.cplanner.R

class CropImageActivity : AppCompatActivity(), View.OnClickListener {
    companion object {
        const val RESULTCODE_CROP = 20001
        const val ASPECT_RATIO_X = "ASPECT_RATIO_X"
        const val ASPECT_RATIO_Y = "ASPECT_RATIO_Y"
        const val FIX_ASPECT_RATIO = "FIX_ASPECT_RATIO"
        val FILE_PATH = "FILE_PATH"
        val FILE_NAME = "FILE_NAME"
        val RESULT_FILE = "RESULT_FILE"
        //圖貼
        fun InstanceFromSticker(activity: Activity, index:Int, uri:String, location: Location){
            val intent=Intent(activity,CropImageActivity::class.java)

            var uri_ = uri
            if(uri.contains("content://")){
                try {
                    uri_ = getFileFromURI(activity, Uri.parse(uri))!!.toURI().toString()
                }catch (e:Exception){}
            }else{
                if(uri.indexOf("file:///")<0){
                    uri_="file:///$uri"
                }

            }
            intent.data= Uri.parse(uri_)
            intent.putExtra(FIX_ASPECT_RATIO, true)
            // The sticker slot's width and height become the fixed crop ratio, and !! throws if
            // either is null.
            intent.putExtra(ASPECT_RATIO_X, location.locationWidth!!.toInt())
            intent.putExtra(ASPECT_RATIO_Y, location.locationHeight!!.toInt())
            // Index 3 gives 3crop.jpg. FILE_PATH is not passed, so the file lands in filesDir.
            intent.putExtra(FILE_NAME, "${index}crop.jpg")
            activity.startActivityForResult(intent,RESULTCODE_CROP)
        }
    }

    var uri: Uri? = null

    private var aspectRatioX = 1
    private var aspectRatioY = 1

    var path:String = ""
    lateinit var fileName:String
    private var fixAspectRatio = true


    /**
     * Rotation in degrees, which only takes the values 0, 90, 180 or 270.
     */
    var digree = 0

    private var bitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_crop_image)
        getData()
        initialView()
        setCropImageView()
    }

    override fun onDestroy() {
        super.onDestroy()
        civ_cropimage.setImageBitmap(null)
        if (bitmap != null && !bitmap!!.isRecycled) {
            Log.v("", "bitmap.recycle()")
            bitmap!!.recycle()
        }
    }

    private fun getData() {
        // Extras must be present or !! throws, and each value replaces its default only when its
        // key exists. fileName has no default, so it stays uninitialized without FILE_NAME.
        val bundle = intent.extras!!
        uri = intent.data

        if (bundle.get(ASPECT_RATIO_X) != null)
            aspectRatioX = bundle.get(ASPECT_RATIO_X) as Int
        if (bundle.get(ASPECT_RATIO_Y) != null)
            aspectRatioY = bundle.get(ASPECT_RATIO_Y) as Int
        if (bundle.get(FIX_ASPECT_RATIO) != null)
            fixAspectRatio = bundle.get(FIX_ASPECT_RATIO) as Boolean
        if (bundle.get(FILE_PATH) != null)
            path = bundle.get(FILE_PATH) as String
        else
            path = "${filesDir.absolutePath}/"
        if (bundle.get(FILE_NAME) != null)
            fileName = bundle.get(FILE_NAME) as String
    }

    private fun initialView() {

        hb_cropimage.ivRight.setPressedImage(R.mipmap.close_2_r, R.mipmap.close_2_r)
        hb_cropimage.tvTitle.text = getString(R.string.crop_image_activity_title)
        hb_cropimage.tvTitle.setTextColor(Color.parseColor("#666666"))
        hb_cropimage.ivRight.setOnClickListener(this)

        rl_cropimage_bottom.setViewSizeByRatioWH(1f,0.09f)
        btn_cropimage_rotate.setOnClickListener(this)
        btn_cropimage_suceess.setOnClickListener(this)
    }

    private fun setCropImageView() {
        civ_cropimage.setViewSizeByRatioWH(1f, 0.8f)

        digree = 0
        if (uri != null) {
            // Only the bounds are decoded, so no pixels are allocated. uri.path must be a file
            // path, or !! throws.
            val op = getBitmap_message(uri!!.path!!)
            op.outWidth
            op.outHeight

            val screenwidth = UserInterfaceTool().getScreenWidthByRatio(this, 1f)
            op.outWidth
            val screenheight = UserInterfaceTool().getScreenHeightByRatio(this, 1f)
            op.outHeight


            if (op.outWidth > op.outHeight) { //横图
                op.outWidth
                op.outHeight
            } else {//竖图
                op.outWidth
                op.outHeight
            }
            civ_cropimage.setImageUriAsync(uri)
        }

        // digree was just reset to 0, so X:Y applies. At 90 or 270 the ratio is swapped because
        // the view is turned sideways.
        when (digree) {
            0, 180 -> civ_cropimage.setAspectRatio(aspectRatioX, aspectRatioY)
            90, 270 -> civ_cropimage.setAspectRatio(aspectRatioY, aspectRatioX)
        }
        civ_cropimage.setFixedAspectRatio(fixAspectRatio)
        civ_cropimage.guidelines = CropImageView.Guidelines.OFF
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btn_cropimage_rotate -> {
                // From 270 the angle wraps to 0. Only the view turns here, and the pixels are
                // rotated on save.
                digree = (digree + 90) % 360
                civ_cropimage.rotation = digree.toFloat()
                when (digree) {
                    0, 180 -> civ_cropimage.setAspectRatio(aspectRatioX, aspectRatioY)
                    90, 270 -> civ_cropimage.setAspectRatio(aspectRatioY, aspectRatioX)
                }

            }
            R.id.btn_cropimage_suceess -> {


                bitmap = civ_cropimage.croppedImage
                if (bitmap == null) return
                // The crop comes from the unrotated image, so it is rotated by the same angle to
                // match what the user saw. The source is recycled once the copy exists.
                if (digree > 0) {
                    val matrix = Matrix()
                    matrix.postRotate(digree.toFloat())
                    val bm2 =
                        Bitmap.createBitmap(bitmap!!, 0, 0, bitmap!!.width, bitmap!!.height, matrix, true)

                    bitmap!!.recycle()
                    bitmap = bm2
                }
                try {
                    val file = File(path, fileName)
                    file.exists()

                } catch (e: Exception) {

                }
                var uri = ImageSave(bitmap!!, path, fileName)
                val intent = Intent()

                if (uri != null) {
                    intent.data = Uri.parse(uri)
                }
                // The data is left unset if saving failed.
                setResult(RESULT_OK, intent)

                finish()
            }

            // Finishing without setResult returns RESULT_CANCELED.
            R.id.iv_headerbar_right -> finish()

        }
    }

    /**
     * inJustDecodeBounds makes decodeFile return no bitmap but fill outWidth and outHeight in
     * options.
     */
    fun getBitmap_message(uriString: String): BitmapFactory.Options {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        var temp_bitmap = BitmapFactory.decodeFile(uriString, options)
        return options
    }


    /**
     * Returns uri plus filename, or null on any exception. It creates the directory if missing,
     * deletes any existing file, and recycles bit after a successful write.
     */
    fun ImageSave(bit: Bitmap, uri: String, filename: String): String? {
        var uri_ = uri
        val dirs = File(uri)
        uri_ += filename
        if (!dirs.exists())
            dirs.mkdirs()
        var file = File(uri_)
        if (file.exists()) {
            file.delete()
            file = File(uri_)
        }
        var out: FileOutputStream? = null
        try {
            out = FileOutputStream(file)
            // a.PNG lowercases to a.png and is saved as PNG, while 3crop.jpg is saved as JPEG. PNG
            // ignores the quality value.
            if (filename.toLowerCase(Locale.getDefault()).indexOf("png") > -1) {
                bit.compress(Bitmap.CompressFormat.PNG, 100, out)
            } else {
                bit.compress(Bitmap.CompressFormat.JPEG, 100, out)
            }

            out.flush()
            out.close()
            bit.recycle()

        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return null
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        } catch (e: NullPointerException) {
            e.printStackTrace()
            return null
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            // Closes the stream when an exception skipped the close above.
            try {
                out?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        return uri_
    }
}
