/*
 * Fetches the current application's information record from the server and stores it in the local
 * database, reads that record back, sends edits with optional cover and background images, and
 * turns picked photos into scaled, rotated bitmaps. Each network method first calls
 * checkNetWork(true), then hands a Retrofit call and a subscriber to execute() bound to
 * lifecycleProvider; the subscriber reports back to the InformationSettingView held in mView. The
 * image path is: resolve a URI to a file, find its rotation from MediaStore or EXIF, decode it at
 * reduced size, apply the rotation and scale, and optionally Base64-encode the result. Every
 * method reads the context and view supplied by BasePresenter, so the presenter must be attached
 * before any call.
 */
package com.wellano.cplanner.main.content.information.presenter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.provider.MediaStore
import android.util.Base64
import android.util.Log

import androidx.loader.content.CursorLoader

import com.google.gson.Gson
import com.wellano.apilibrary.cwedding.api.response.DetailInformation
import com.wellano.apilibrary.cwedding.database.CweddingDataBaseHelper
import com.wellano.apilibrary.cwedding.database.CweddingDatabase
import com.wellano.apilibrary.cwedding.entity.Information
import com.wellano.apilibrary.cwedding.rx.CweddingSubscriber
import com.wellano.apilibrary.cwedding.rx.CweddingSubscriberWithoutLoading
import com.wellano.apilibrary.cwedding.service.CweddingApiService
import com.wellano.baselibrary.presenter.BasePresenter
import com.wellano.cplanner.data.sharepreference.CweddingSharePreference
import com.wellano.cplanner.ext.execute
import com.wellano.cplanner.ext.getFileFromURI
import com.wellano.cplanner.ext.httpError
import com.wellano.cplanner.main.content.information.view.InformationSettingView
import com.wellano.realtouchapilibrary.service.RealtouchApiService

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

import javax.inject.Inject

import retrofit2.Response

class InformationSettingFragmentPresenter @Inject constructor() : BasePresenter<InformationSettingView>() {

    /**
     * Filled by field injection after the injected constructor runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var realtouchApiService: RealtouchApiService

    /**
     * Serves both the detail fetch and every manageApplication edit request below.
     */
    @Inject
    lateinit var cweddingApiService: CweddingApiService

    /*
     @parm: 從網路上抓取編輯後的詳細資訊
     @return: Nothing
     */
    fun getInformationFromNet() {
        // When offline, the else branch only clears the view's refresh state and nothing is sent.
        if (checkNetWork(true)) {
            // The request is keyed by the current application ID, which must be set or the !!
            // throws, plus the session ID; the remaining five arguments are always null here.
            execute(
                    cweddingApiService.getDetailInformation(
                            CweddingSharePreference.getCurrentApplicationID(context)!!,
                            CweddingSharePreference.getSessionID(context),
                            null,
                            null,
                            null,
                            null,
                            null),
                    object : CweddingSubscriberWithoutLoading<DetailInformation>(mView, {
                    }) {
                        // A response without an information object ends the refresh with
                        // setRefreshFalse and leaves the database untouched.
                        override fun onNext(t: DetailInformation?) {
                            if (t!!.information != null) {
                                // The conversion and insert run on a background thread, and
                                // onRefreshFinished is posted to the UI thread only after the
                                // insert, so a view that then calls getInformationFromDB reads the
                                // new row.
                                doAsync {
                                    // The server object gets the local application ID so the
                                    // stored row matches the key getInformationFromDB queries by.
                                    t.information!!.applicationID = CweddingSharePreference.getCurrentApplicationID(context)!!
                                    val database: CweddingDatabase = CweddingDataBaseHelper.getInstance().initial(context)
                                    // 有背景圖時把網址複製到資訊本身
                                    if (t.information!!.backgroundImage?.backgroundImageUrl != null) {
                                        // Copies both URLs from the nested background object into
                                        // flat fields on the record before it is saved.
                                        t.information!!.backgroundImageUrl = t.information!!.backgroundImage!!.backgroundImageUrl!!
                                        t.information!!.backgroundImageOriUrl = t.information!!.backgroundImage!!.backgroundImageOriUrl!!
                                    }
                                    if (t.information!!.menuitem != null) {
                                        // The menu items and permissions are saved as Gson JSON
                                        // strings; when either is null, its JSON field keeps
                                        // whatever value the object already had.
                                        t.information!!.menuitemJson = Gson().toJson(t.information!!.menuitem)
                                    }
                                    if (t.information!!.permission != null) {
                                        t.information!!.permissionJson = Gson().toJson(t.information!!.permission)
                                    }
                                    database.informationDao.insert(t.information!!)
                                    uiThread {
                                        (mView as InformationSettingView).onRefreshFinished()
                                    }
                                }
                            } else {
                                (mView as InformationSettingView).setRefreshFalse()
                            }
                        }

                        // Clears the refresh indicator before httpError reports the failure.
                        override fun onError(e: Throwable) {
                            (mView as InformationSettingView).setRefreshFalse()
                            httpError(mView, context, e)
                        }
                    },
                    lifecycleProvider = lifecycleProvider)
        } else {
            mView.setRefreshFalse()
        }
    }

    /*
     @parm: nothing
     @return: information
     @modify: 從DB上抓取Information資訊
     */
    fun getInformationFromDB(): Information? {
        // Uses the main-thread-allowed database handle, so this runs synchronously on the caller's
        // thread and returns whatever the DAO yields for the current application ID.
        return CweddingDataBaseHelper.getInstance().initialAllowMainThread(context).informationDao.getInformation(CweddingSharePreference.getCurrentApplicationID(context)!!)
    }

    /*
    邏輯：
    1.沒有更換圖片時只送出文字修改
    2.更換封面圖時fileType為1，更換背景圖時fileType為2
    3.兩者都更換時先以1送出，成功後再以2送出
     */
    fun editInformations(information: Information) {
        // Offline calls return without any view callback.
        if (checkNetWork(true)) {

            // The text-only path uses CweddingSubscriber and never calls showLoading here, unlike
            // the image paths below.
            if (information.imageData == null && information.combineBackgroundImage == null) {
                Log.e("編輯設定", "純文字修改")
                execute(
                        cweddingApiService.manageApplication(
                                CweddingSharePreference.getSessionID(context!!)!!,
                                information),
                        object : CweddingSubscriber<Response<Void>>(mView, {
                        }) {
                            override fun onNext(t: Response<Void>?) {
                                (mView as InformationSettingView).editInformationSuccess()
                            }

                            override fun onError(e: Throwable) {
                                httpError(mView, context, e)
                            }
                        },
                        lifecycleProvider)
            } else {

                // Every image branch shows loading here and must hide it itself, from onComplete
                // or onError.
                mView.showLoading()

                /* 告知伺服器這次會同時有圖片檔會Post */
                if (information.imageData != null && information.combineBackgroundImage != null) {
                    // The same Information object is mutated between requests: it is sent first
                    // with fileType "1" and, once that succeeds, again with "2".
                    // editInformationSuccess fires only after the second request.
                    information.fileType = "1"
                    execute(
                            cweddingApiService.manageApplication(
                                    CweddingSharePreference.getSessionID(context!!)!!,
                                    information),
                            object : CweddingSubscriberWithoutLoading<Response<Void>>(mView, {
                            }) {
                                // This outer subscriber overrides no onComplete, so in the
                                // two-image case only the inner request's callbacks hide loading.
                                override fun onNext(t: Response<Void>?) {
                                    Log.e("編輯設定", "同時修改封面圖和背景圖")
                                    information.fileType = "2"
                                    execute(
                                            cweddingApiService.manageApplication(
                                                    CweddingSharePreference.getSessionID(context!!)!!,
                                                    information),
                                            object : CweddingSubscriberWithoutLoading<Response<Void>>(mView, {
                                            }){
                                                override fun onNext(t: Response<Void>?) {
                                                    (mView as InformationSettingView).editInformationSuccess()
                                                }

                                                override fun onComplete() {
                                                    mView.hideLoading()
                                                }

                                                override fun onError(e: Throwable) {
                                                    mView.hideLoading()
                                                    httpError(mView, context, e)
                                                }
                                            },
                                            lifecycleProvider)
                                }

                                // If the first request fails, loading is hidden and the second
                                // request is never sent.
                                override fun onError(e: Throwable) {
                                    mView.hideLoading()
                                    httpError(mView, context, e)
                                }
                            },
                            lifecycleProvider)
                }else if (information.imageData != null){
                    // Cover image only: a single request with fileType "1".
                    information.fileType = "1"
                    Log.e("編輯設定", "修改封面圖")
                    execute(
                            cweddingApiService.manageApplication(
                                    CweddingSharePreference.getSessionID(context!!)!!,
                                    information),
                            object : CweddingSubscriberWithoutLoading<Response<Void>>(mView, {
                            }) {
                                override fun onNext(t: Response<Void>?) {
                                    (mView as InformationSettingView).editInformationSuccess()
                                }

                                override fun onError(e: Throwable) {
                                    mView.hideLoading()
                                    httpError(mView, context, e)
                                }

                                // Hides loading after the success callback has run.
                                override fun onComplete() {
                                    mView.hideLoading()
                                }
                            },
                            lifecycleProvider)
                }else{
                    // Reached only when imageData is null and combineBackgroundImage is not, so
                    // this sends the background image alone as fileType "2".
                    Log.e("編輯設定", "修改背景圖")
                    information.fileType = "2"
                    execute(
                            cweddingApiService.manageApplication(
                                    CweddingSharePreference.getSessionID(context!!)!!,
                                    information),
                            object : CweddingSubscriberWithoutLoading<Response<Void>>(mView, {
                            }) {
                                override fun onNext(t: Response<Void>?) {
                                    (mView as InformationSettingView).editInformationSuccess()
                                }

                                override fun onError(e: Throwable) {
                                    mView.hideLoading()
                                    httpError(mView, context, e)
                                }

                                override fun onComplete() {
                                    mView.hideLoading()
                                }
                            },
                            lifecycleProvider)
                }
            }
        }
    }

    /*
    @parm: 從相簿或者相機中取得的圖片URI
    @return: Bitmap
    @modify:
     */
    fun getBitmapFromUir(photoUri: Uri): Bitmap? {
        // Resolves the file path, reads a rotation matrix from MediaStore, then decodes at a 400
        // by 400 target so large photos are subsampled before rotation.
        var photoFile: File = getPhotoFileFromUri(photoUri)
        val matrix: Matrix? = getImageAngleMatrix(context, photoUri)
        return getBitmapForMatrix(photoFile.path!!, 400, 400, matrix!!)
    }

    /*
    @parm: Photo的URI
    @return: FILE
    @modify:
     */
    fun getPhotoFileFromUri(uri: Uri): File {
        // Queries only the DATA column, which holds the file path. loadInBackground runs
        // synchronously on the calling thread.
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        val loader = CursorLoader(context, uri, proj, null, null, null)
        val cursor = loader.loadInBackground()!!
        val result = try {
            val column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            // Only the first row is read, and the cursor is closed even if the column lookup
            // throws.
            cursor.moveToFirst()
            cursor.getString(column_index)
        } finally {
            cursor.close()
        }
        return File(result)
    }

    /**
     * Decodes in two passes. The first pass sets inJustDecodeBounds, so only outWidth and
     * outHeight are filled; the second decodes pixels with the computed inSampleSize. The matrix
     * is then applied with filtering.
     */
    private fun getBitmapForMatrix(file: String, reqWidth: Int, reqHeight: Int, matrix: Matrix): Bitmap? {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file, options)
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)
        options.inJustDecodeBounds = false
        // A file that cannot be decoded yields null rather than a bitmap.
        val bitmap = BitmapFactory.decodeFile(file, options) ?: return null
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    fun calculateInSampleSize(
            options: BitmapFactory.Options,
            reqWidth: Int,
            reqHeight: Int): Int {
        // Raw height and width of image
        val height = options.outHeight
        val width = options.outWidth
        // Doubles while both halved dimensions still reach the request, so the result is a power
        // of two from 1 to 8. Example: 3000 wide by 4000 high with 400 by 400 gives 2, then 4,
        // then stops because 3000/8 = 375 is below 400, returning 4.
        var inSampleSize = 1

        // 每次減半取樣，最多到 8
        while (height / (inSampleSize * 2) >= reqHeight && width / (inSampleSize * 2) >= reqWidth) {
            inSampleSize *= 2
            if (inSampleSize > 8) {
                // Caps subsampling at 8. For example, 8000 by 8000 against 400 would reach 16, but
                // 8 is returned.
                return 8
            }
        }
        return inSampleSize
    }


    /**
     * Returns a rotation matrix from the MediaStore ORIENTATION column, an identity matrix when
     * the orientation is 0, and null when the query yields no cursor or no file path.
     */
    fun getImageAngleMatrix(context: Context, mImageCaptureUri: Uri): Matrix? {
        val cursor = context.contentResolver.query(mImageCaptureUri, null, null, null, null)
        var orientation = 0
        if (cursor != null) {
            var mImagePath: String? = null
            var sOrientation: String? = null
            try {
                // Reads the first row, and the cursor is closed whether or not the column reads
                // succeed.
                cursor.moveToFirst()
                mImagePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))
                sOrientation = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.ORIENTATION))
            } finally {
                cursor.close()
            }
            if (mImagePath != null) {
                // A missing or empty orientation counts as 0, which produces the identity matrix.
                if (sOrientation == null || "" == sOrientation) {
                    orientation = 0
                } else {
                    // A non-numeric orientation string makes parseInt throw NumberFormatException
                    // out of this method.
                    orientation = Integer.parseInt(sOrientation)
                }
                if (orientation != 0) {
                    val matrix = Matrix()
                    matrix.setRotate(orientation.toFloat())
                    return matrix
                }
                return Matrix()
            }
        }
        return null

    }

    /**
     * Encodes as PNG, which is lossless, so the quality value of 100 does not change the output.
     * Base64.DEFAULT wraps the text with line breaks.
     */
    fun bitMapToString(bitmap: Bitmap): String {
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
        val b = baos.toByteArray()
        var encodedImage = Base64.encodeToString(b, Base64.DEFAULT)

        return encodedImage
    }

    /**
     * Resizes an image to cover a target box, following EXIF rotation. It returns null for a
     * missing or empty file, an undecodable image or any Exception, and retries at half resolution
     * on OutOfMemoryError.
     */
    fun getResizedBitmap(url: String, newWidth: Int, newHeight: Int): Bitmap? {
        var path = url
        if (url.substring(0, "file://".length) == "file://") {
            val start = "file://".length
            path = url.substring(start)
        }
        var photoFile = File(path)
        // Content URIs are resolved to a File through the getFileFromURI extension rather than
        // opened by path.
        if (path.contains("content://")) {
            val uri = Uri.parse(path)
            photoFile = getFileFromURI(context!!, uri)!!
        }
        if (photoFile.exists()) {
            val fileSize = photoFile.length()
            if (fileSize <= 0)
                return null

            try {
                val oldBitmap = BitmapFactory.decodeFile(photoFile.absolutePath)
                if (oldBitmap == null) {
                    return null
                }

                val width = oldBitmap.width
                val height = oldBitmap.height
                // Initial per-axis factors fit the target width and height separately; only one of
                // them is used below, so the scale stays uniform.
                var scaleWidth = newWidth.toFloat() / width
                var scaleHeight = newHeight.toFloat() / height

                // CREATE A MATRIX FOR THE MANIPULATION
                val matrix = Matrix()
                // RESIZE THE BITMAP
                val rotation = getRotation(photoFile)
                matrix.postRotate(rotation.toFloat())


                // For 90 or 270 degrees the source's height becomes the output width, so the
                // factors are recomputed against the swapped sides.
                if (rotation % 180 != 0) {
                    scaleWidth = newWidth.toFloat() / height
                    scaleHeight = newHeight.toFloat() / width
                }

                // Starts from the width-fitting factor and switches to the height factor when the
                // scaled height would fall below newHeight, so the result covers the box. Example:
                // 3000 by 1000 to 800 by 600 gives 0.267, and 1000 × 0.267 ≈ 267 < 600, so 0.6 is
                // used, giving 1800 by 600.
                if ((if (rotation % 180 != 0) width else height) * scaleWidth < newHeight) {
                    scaleWidth = scaleHeight
                }

                // One factor on both axes keeps the aspect ratio; it is applied after the
                // rotation.
                matrix.postScale(scaleWidth, scaleWidth)

                // RECREATE THE NEW BITMAP
                val newBitmap = Bitmap.createBitmap(oldBitmap, 0, 0, width, height, matrix, false)
                oldBitmap.recycle()
                return newBitmap
            } catch (e: OutOfMemoryError) {
                val options = BitmapFactory.Options()
                options.inSampleSize = 2
                val oldBitmap = BitmapFactory.decodeFile(photoFile.absolutePath, options)
                if (oldBitmap == null) {
                    return null
                }
                val width = oldBitmap.width
                val height = oldBitmap.height
                var scaleWidth = newWidth.toFloat() / width
                var scaleHeight = newHeight.toFloat() / height

                // CREATE A MATRIX FOR THE MANIPULATION
                val matrix = Matrix()
                val rotation = getRotation(photoFile)
                matrix.postRotate(rotation.toFloat())

                if (rotation % 180 != 0) {
                    scaleWidth = newWidth.toFloat() / height
                    scaleHeight = newHeight.toFloat() / width
                }


                if ((if (rotation % 180 != 0) width else height) * scaleWidth < newHeight) {
                    scaleWidth = scaleHeight
                }
                matrix.postScale(scaleWidth, scaleWidth)

                // RECREATE THE NEW BITMAP
                val newBitmap = Bitmap.createBitmap(oldBitmap, 0, 0, width, height, matrix, false)
                oldBitmap.recycle()
                return newBitmap
            } catch (e: Exception) {
                return null
            }

        }
        // A path that does not exist yields null.
        return null
    }


    /**
     * Maps EXIF orientation to 90, 180 or 270 degrees. Every other orientation value, including
     * mirrored ones, and a missing tag give 0, and an IOException is printed and also gives 0.
     */
    fun getRotation(bitmapFile: File): Int {
        var degree = 0
        try {
            val originalEXIF = android.media.ExifInterface(bitmapFile.absolutePath)
            val originalEXIFOrientationStr = originalEXIF.getAttributeInt(android.media.ExifInterface.TAG_ORIENTATION, android.media.ExifInterface.ORIENTATION_NORMAL)

            when (originalEXIFOrientationStr) {
                android.media.ExifInterface.ORIENTATION_ROTATE_90 -> degree = 90
                android.media.ExifInterface.ORIENTATION_ROTATE_180 -> degree = 180
                android.media.ExifInterface.ORIENTATION_ROTATE_270 -> degree = 270

                else -> degree = 0
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return degree
    }
}
