/*
 * Loads and saves the signed-in member's profile through the realtouch API, and turns a picked
 * photo into a downscaled, rotated bitmap and Base64 text for upload. getMemberProfile reads the
 * session ID from CweddingSharePreference, fetches the profile, stores it in
 * RealtouchSharePreference and asks the view to redraw. editProfile sends the edited fields,
 * stores the submitted copy, then calls getMemberProfile to reload it and shows a success dialog.
 * getBitmapFromUir combines the file path, the orientation matrix and the sample-size decode
 * helpers.
 */
package com.wellano.cplanner.main.member.ui.presenter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.provider.MediaStore
import android.util.Base64

import androidx.loader.content.CursorLoader

import com.wellano.apilibrary.cwedding.rx.CweddingSubscriber
import com.wellano.apilibrary.cwedding.service.CweddingApiService
import com.wellano.baselibrary.presenter.BasePresenter
import com.wellano.cplanner.data.sharepreference.CweddingSharePreference
import com.wellano.cplanner.ext.execute
import com.wellano.cplanner.ext.httpError
import com.wellano.cplanner.main.member.view.MemberProfileActivityView
import com.wellano.realtouchapilibrary.entity.Profile
import com.wellano.realtouchapilibrary.service.RealtouchApiService
import com.wellano.realtouchapilibrary.sharedPreferences.RealtouchSharePreference

import java.io.ByteArrayOutputStream
import java.io.File

import javax.inject.Inject

import pro.wellano.cplanner.R

import retrofit2.HttpException
import retrofit2.Response

class MemberProfileActivityPresenter @Inject constructor() : BasePresenter<MemberProfileActivityView>() {

    @Inject
    lateinit var realtouchApiService: RealtouchApiService

    @Inject
    lateinit var cweddingApiService: CweddingApiService

    fun getMemberProfile() {
        // When offline no request is made, and the refresh indicator is switched off so it does
        // not keep spinning.
        if (!checkNetWork(true)) {
            mView.setSWLRefreshing(false)
            return
        }
        // The !! throws if no session ID is stored, so this must only run after sign-in.
        val sessionID = CweddingSharePreference.getSessionID(context)!!
        realtouchApiService.getProfile(sessionID)
                .execute(object : CweddingSubscriber<Profile>(mView, {}) {
                    override fun onNext(t: Profile?) {
                        // A null profile is ignored: nothing is stored and the view is not
                        // redrawn.
                        t?.run {
                            // The profile is stored first, and only then is the view told to
                            // redraw.
                            RealtouchSharePreference.setProflie(context, t)
                            (mView as MemberProfileActivityView).reFreshAllViews()
                        }
                    }

                    override fun onError(e: Throwable) {
                        mView.httpError(context, e)
                    }

                }, lifecycleProvider)
    }

    fun editProfile(profile: Profile) {
        if (!checkNetWork(true)) {
            mView.setSWLRefreshing(false)
            return
        }
        val sessionID = CweddingSharePreference.getSessionID(context)!!
        // profile.name!! throws before any request if the name is null; every other field is
        // passed through as it is, null included.
        realtouchApiService.editProfile(sessionID,
                profile.name!!,
                profile.email,
                profile.countryCode,
                profile.cellphone,
                profile.sex,
                profile.imageData,
                profile.imageDataThumb,
                profile.birth,
                profile.address)
                .execute(object : CweddingSubscriber<Response<Void>>(mView, {}) {
                    override fun onNext(t: Response<Void>?) {
                        // A null response counts as success, while a non-2xx response is wrapped
                        // in an HttpException and reported, and nothing is stored.
                        if (t != null && !t.isSuccessful) return mView.httpError(context, HttpException(t))
                        // The submitted profile is saved locally right away; the reload below
                        // replaces it with the server's copy if that fetch succeeds.
                        RealtouchSharePreference.setProflie(context, profile)
                        (mView as MemberProfileActivityView).setSWLRefreshing(true)
                        getMemberProfile()
                        mView.showMessageDialog(context.getString(R.string.memberprofile_str_title), context.getString(R.string.memberprofile_str_save_success), {
                        }, {

                        })
                    }

                    override fun onError(e: Throwable) {
                        if (e is HttpException) {
                            // An HttpException that still carries code 200 takes the same success
                            // path as onNext, except that the submitted profile is not saved
                            // locally.
                            if (e.code() == 200) {
                                (mView as MemberProfileActivityView).setSWLRefreshing(true)
                                getMemberProfile()
                                mView.showMessageDialog(context.getString(R.string.memberprofile_str_title), context.getString(R.string.memberprofile_str_save_success), {
                                }, {

                                })
                                return
                            }
                        }
                        mView.httpError(context, e)
                    }

                }, lifecycleProvider)
    }

    /**
     * Both helpers must succeed: the !! throws when getImageAngleMatrix returns null, for example
     * when the query yields no cursor or no file path.
     */
    fun getBitmapFromUir(photoUri: Uri): Bitmap? {
        val mImagePath = getPhotoFileFromUri(photoUri)
        val mImageAngleMatrix = getImageAngleMatrix(context, photoUri)
        return getBitmapForMatrix(mImagePath.path, 400, 400, mImageAngleMatrix!!)
    }

    fun getPhotoFileFromUri(uri: Uri): File {
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        // loadInBackground runs the query on the calling thread, and the !! throws if it returns
        // no cursor.
        val cursor = CursorLoader(context, uri,
                proj, null, null, null).loadInBackground()!!
        val path = try {
            // getColumnIndexOrThrow throws if the provider has no DATA column; the result of
            // moveToFirst is not checked, so an empty cursor fails in getString.
            val column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            cursor.moveToFirst()
            cursor.getString(column_index)
        } finally {
            // The cursor is closed even when the column lookup or read throws.
            cursor.close()
        }
        return File(path)
    }

    fun bitMapToString(bitmap: Bitmap): String {
        val baos = ByteArrayOutputStream()
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
        // Base64.DEFAULT inserts line breaks into the encoded text.
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
    }

    private fun getBitmapForMatrix(file: String, reqWidth: Int, reqHeight: Int, matrix: Matrix): Bitmap? {
        // First decode with inJustDecodeBounds=true to check dimensions
        val options = BitmapFactory.Options()
        // In this first pass decodeFile only fills outWidth and outHeight and returns no bitmap,
        // so the full image is never loaded at full size.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file, options)
        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)
        // Decode bitmap with inSampleSize set

        options.inJustDecodeBounds = false
        // Returns null when the file cannot be decoded, for example when it is missing.
        val bm = BitmapFactory.decodeFile(file, options) ?: return null
        // The matrix is applied with filtering; an identity matrix gives an unrotated image of the
        // same size.
        return Bitmap.createBitmap(bm, 0, 0, bm.width, bm.height, matrix, true)

    }

    fun calculateInSampleSize(options: BitmapFactory.Options,
                              reqWidth: Int, reqHeight: Int): Int {
        // Raw height and width of image
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1
        // Only powers of two are tried, and both dimensions must stay at or above the target, so
        // the result can be larger than 400. For example, 1000x1000 gives 2 (500x500), because 4
        // (250x250) would fall below. 8000x8000 would reach 16, so it is capped at 8.
        if (height / inSampleSize > reqHeight && width / inSampleSize > reqWidth) {
            while (height / (inSampleSize * 2) >= reqHeight && width / (inSampleSize * 2) >= reqWidth) {
                inSampleSize *= 2
                if (inSampleSize > 8) {
                    return 8
                }
            }
        }
        return inSampleSize
    }

    fun getImageAngleMatrix(context: Context, mImageCaptureUri: Uri): Matrix? {
        // All columns of the first row are read, and only the DATA and ORIENTATION values are
        // used.
        val cursor = context.contentResolver.query(mImageCaptureUri, null, null, null, null)
        if (cursor != null) {
            var mImagePath: String? = null
            var angle: String? = null
            try {
                cursor.moveToFirst()
                mImagePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))
                angle = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.ORIENTATION))
            } finally {
                cursor.close()
            }
            // A null is returned when the cursor is null or the row has no file path.
            if (mImagePath != null) {
                var orientation = 0
                // A missing or empty orientation counts as 0, and a non-numeric value makes
                // parseInt throw NumberFormatException.
                if (angle != null && "" != angle) {
                    orientation = Integer.parseInt(angle)
                }
                if (orientation != 0) {
                    val matrix = Matrix()
                    // For example, an orientation of "90" gives a matrix that rotates the decoded
                    // bitmap by 90 degrees.
                    matrix.setRotate(orientation.toFloat())
                    return matrix
                }
                // With an orientation of 0 an identity matrix is returned, so the bitmap keeps its
                // decoded orientation.
                return Matrix()
            }
        }
        return null
    }
}
