/*
 * Creates and edits news entries through the Cwedding API, and builds a rotated, downsampled
 * preview bitmap from a picked image URI. Adding and editing both read the session and application
 * IDs from shared preferences and build a ManageNews request. They then either blank the image
 * fields or attach the photo and thumbnail files, and run the call through execute, bound to
 * lifecycleProvider. Each response is reported to the view through newsAddSuccess or a failure
 * dialog. The bitmap path resolves the URI to a file path, reads the MediaStore orientation into a
 * rotation matrix, then decodes with a subsample and applies that matrix.
 */
package com.wellano.cplanner.main.content.information.presenter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.provider.MediaStore

import androidx.loader.content.CursorLoader

import com.wellano.apilibrary.cwedding.api.request.ManageNews
import com.wellano.apilibrary.cwedding.api.response.ManageNewsResponse
import com.wellano.apilibrary.cwedding.entity.News
import com.wellano.apilibrary.cwedding.rx.CweddingSubscriber
import com.wellano.apilibrary.cwedding.service.CweddingApiService
import com.wellano.baselibrary.presenter.BasePresenter
import com.wellano.cplanner.data.sharepreference.CweddingSharePreference
import com.wellano.cplanner.ext.execute
import com.wellano.cplanner.ext.httpError
import com.wellano.cplanner.main.content.information.view.EditNewsActivityView
import com.wellano.realtouchapilibrary.service.RealtouchApiService

import java.io.File

import javax.inject.Inject

import pro.wellano.cplanner.R

class EditNewsActivityPresenter @Inject constructor() : BasePresenter<EditNewsActivityView>() {
    @Inject
    lateinit var cweddingApiService: CweddingApiService
    @Inject
    lateinit var realtouchApiService: RealtouchApiService

    /**
     * Does nothing when checkNetWork(true) is false. The session ID, application ID and
     * news.newsID must be non-null, or the !! operators throw NullPointerException before any
     * request is built.
     */
    fun editNewss(isRemovePhoto: Boolean, news: News, fileData: File?, thumbs: File?) {
        if (checkNetWork(true)) {
            val sessionID = CweddingSharePreference.getSessionID(context)!!
            val applicationID = CweddingSharePreference.getCurrentApplicationID(context)!!
            val newsID = news.newsID!!

            val request = ManageNews.editNews(sessionID, applicationID, newsID, news.show,
                    news.mainTitle, news.subTitle, news.content)

            // Removing the photo sends the request through manageNews with the first data entry's
            // image fields set to empty strings, and attaches no files. Every other case goes
            // through uploadNews.
            if (isRemovePhoto) {
                request.data?.get(0)?.imageData = ""
                request.data?.get(0)?.imageDataThumb = ""
                request.data?.get(0)?.imgUrl = ""
                execute(cweddingApiService.manageNews(request), object : CweddingSubscriber<ManageNewsResponse>(mView, {}) {
                    override fun onNext(t: ManageNewsResponse?) {
                        // The success and fail lists are checked independently, so a response with
                        // entries in both triggers newsAddSuccess and also the dialog. Only the
                        // first failure's error text is shown.
                        if (t!!.success!!.size > 0) {
                            (mView as EditNewsActivityView).newsAddSuccess()
                        }
                        if (t.fail!!.size > 0) {
                            mView.showMessageDialog(context.getString(R.string.news_add_fragment_fail),
                                    t.fail!![0].error!!, {}, {})
                        }
                    }

                    // Transport and parsing errors are handed to httpError together with the view
                    // and context.
                    override fun onError(e: Throwable) {
                        httpError(mView, context, e)
                    }
                }, lifecycleProvider)
            } else {
                // With no fileData, neither file is attached, and thumbs is dropped even if it is
                // non-null.
                if (fileData != null) {
                    request.fileData = fileData
                    request.thumbs = thumbs
                }
                execute(cweddingApiService.uploadNews(request), object : CweddingSubscriber<ManageNewsResponse>(mView, {}) {
                    override fun onNext(t: ManageNewsResponse?) {
                        if (t!!.success!!.size > 0) {
                            (mView as EditNewsActivityView).newsAddSuccess()
                        }
                        if (t.fail!!.size > 0) {
                            mView.showMessageDialog(context.getString(R.string.news_add_fragment_fail),
                                    t.fail!![0].error!!, {}, {})
                        }
                    }

                    override fun onError(e: Throwable) {
                        httpError(mView, context, e)
                    }
                }, lifecycleProvider)
            }
        }
    }

    /**
     * Builds the request without a news ID. Unlike editNewss, both branches end in uploadNews, so
     * a removed photo is sent as blank image fields over the upload call.
     */
    fun addNews(isRemovePhoto: Boolean, news: News, fileData: File?, thumbs: File?) {
        if (checkNetWork(true)) {
            val sessionID = CweddingSharePreference.getSessionID(context)!!
            val applicationID = CweddingSharePreference.getCurrentApplicationID(context)!!
            val request = ManageNews.addNews(sessionID, applicationID, news.show,
                    news.mainTitle, news.subTitle, news.content)

            if (isRemovePhoto) {
                request.data?.get(0)?.imageData = ""
                request.data?.get(0)?.imageDataThumb = ""
                request.data?.get(0)?.imgUrl = ""
            } else {
                if (fileData != null) {
                    request.fileData = fileData
                    request.thumbs = thumbs
                }
            }
            execute(cweddingApiService.uploadNews(request), object : CweddingSubscriber<ManageNewsResponse>(mView, {}) {
                override fun onNext(t: ManageNewsResponse?) {
                    if (t!!.success!!.size > 0) {
                        (mView as EditNewsActivityView).newsAddSuccess()
                    }
                    if (t.fail!!.size > 0) {
                        mView.showMessageDialog(context.getString(R.string.news_add_fragment_fail),
                                t.fail!![0].error!!, {}, {})
                    }
                }

                override fun onError(e: Throwable) {
                    httpError(mView, context, e)
                }
            }, lifecycleProvider)
        }
    }


    /**
     * Chains the helpers below: the file path from the MediaStore DATA column, the rotation from
     * getImageAngleMatrix, and a decode aimed at 400x400. If getImageAngleMatrix returns null, the
     * matrix!! throws.
     */
    fun getBitmapFromUir(photoUri: Uri): Bitmap? {
        val file = getPhotoFileFromUri(photoUri)
        val matrix = getImageAngleMatrix(context, photoUri)
        val image = file.path
        val bitmap = getBitmapForMatrix(image!!, 400, 400, matrix!!)
        return bitmap
    }

    /**
     * Takes the first row's DATA column as the image path. The finally block closes the cursor
     * even when getColumnIndexOrThrow throws.
     */
    fun getPhotoFileFromUri(uri: Uri): File {
        val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = CursorLoader(context, uri, filePathColumn, null, null, null).loadInBackground()
        val imagePath = try {
            val columnIndex = cursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            cursor.moveToFirst()
            cursor.getString(columnIndex)
        } finally {
            cursor?.close()
        }
        return File(imagePath)
    }

    /**
     * Decodes in two passes. The first pass, with inJustDecodeBounds, only fills outWidth and
     * outHeight, so the subsample can be chosen before any pixels are allocated. Example: a
     * 4000x3000 file against 400x400 gets a sample of 4 and decodes at 1000x750, because a sample
     * of 8 would bring the height down to 375.
     */
    private fun getBitmapForMatrix(file: String, reqWidth: Int, reqHeight: Int, matrix: Matrix): Bitmap? {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file, options)
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)
        options.inJustDecodeBounds = false

        // Returns null when the second pass cannot decode the file. The matrix is applied with
        // filtering, so the rotated copy has the same pixel data turned by the stored angle.
        val bitmap = BitmapFactory.decodeFile(file, options) ?: return null
        val sideways = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        return sideways
    }

    /**
     * Grows the power-of-two subsample while both scaled sides stay at or above the request,
     * capped at 8. Example: 3000x2000 against 400x400 goes 1, 2, 4 and returns 4, leaving 750x500,
     * because 8 would give 375x250. A 6000x4000 image returns 8 (750x500).
     */
    fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1
        while (height / (inSampleSize * 2) >= reqHeight && width / (inSampleSize * 2) >= reqWidth) {
            inSampleSize *= 2
            if (inSampleSize > 8) {
                return 8
            }
        }
        return inSampleSize
    }

    /**
     * Queries the URI and reads DATA and ORIENTATION from the first row, skipping any column the
     * cursor lacks. Returns null when the query gives no cursor or no path is found. Otherwise it
     * returns a rotation matrix, or an identity matrix when the orientation is missing, empty or
     * zero.
     */
    fun getImageAngleMatrix(context: Context, mImageCaptureUri: Uri): Matrix? {
        var degree = 0
        var image_absolute_path: String? = null
        var image_orientation: String? = null

        val cursor = context.contentResolver.query(mImageCaptureUri,
                null, null, null, null)
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                val pathIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                val orientationIndex = cursor.getColumnIndex(MediaStore.Images.Media.ORIENTATION)
                if (pathIndex != -1) image_absolute_path = cursor.getString(pathIndex)
                if (orientationIndex != -1) image_orientation = cursor.getString(orientationIndex)
            }
            cursor.close()
        } else return null
        if (image_absolute_path == null)
            return null

        if (image_orientation != null && image_orientation != "")
            // Non-numeric orientation text makes parseInt throw NumberFormatException. Example:
            // the text "90" yields degree 90 and a matrix rotated 90 degrees.
            degree = Integer.parseInt(image_orientation)

        if (degree != 0) {
            val matrix = Matrix()
            matrix.setRotate(degree.toFloat())
            return matrix
        }
        return Matrix()
    }
}
