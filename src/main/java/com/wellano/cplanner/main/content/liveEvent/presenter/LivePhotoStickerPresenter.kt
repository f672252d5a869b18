/*
 * Keeps a local database copy of the current application's photo stickers and refreshes it from
 * the server. The server's list replaces the stored rows, and the view is then fed from the
 * database rather than straight from the response. Delete and play-toggle requests trigger a new
 * fetch after they succeed, so the view ends up matching the server.
 */
package com.wellano.cplanner.main.content.liveEvent.presenter

import com.wellano.apilibrary.cwedding.api.request.ManagePhotoSticker
import com.wellano.apilibrary.cwedding.api.response.DetailPhotoSticker
import com.wellano.apilibrary.cwedding.database.CweddingDataBaseHelper
import com.wellano.apilibrary.cwedding.entity.Photosticker
import com.wellano.apilibrary.cwedding.rx.CweddingSubscriberWithoutLoading
import com.wellano.apilibrary.cwedding.service.CweddingApiService
import com.wellano.baselibrary.presenter.BasePresenter
import com.wellano.cplanner.data.sharepreference.CweddingSharePreference
import com.wellano.cplanner.ext.execute
import com.wellano.cplanner.ext.httpError
import com.wellano.cplanner.ext.manage
import com.wellano.cplanner.main.content.liveEvent.ui.adapter.PhotoStickerGridAdapter
import com.wellano.cplanner.main.content.liveEvent.view.LivePhotoStickerView
import javax.inject.Inject

class LivePhotoStickerPresenter @Inject constructor() : BasePresenter<LivePhotoStickerView>() {

    @Inject
    lateinit var cweddingApiService: CweddingApiService

    fun getPhotostickerFromDB(): ArrayList<Photosticker> {
        // Throws if no current application ID is stored; the DAO result is copied into a new
        // ArrayList for the caller.
        val appID = CweddingSharePreference.getCurrentApplicationID(context)!!
        return ArrayList(CweddingDataBaseHelper.Instance.initialAllowMainThread(context)
                .photostickerDao.getPhotostickerListByApplicationID(appID))
    }

    fun getPhotostickersFromNet() {
        // With no network the refresh indicator is stopped at once and no request is sent.
        if (!checkNetWork(true)) {
            mView.setRefreshFalse()
            return
        }
        val appID = CweddingSharePreference.getCurrentApplicationID(context)!!
        cweddingApiService.getDetailPhotosticker(appID, CweddingSharePreference.getSessionID(context),
                null, null, null, null, null)
                .execute(object : CweddingSubscriberWithoutLoading<DetailPhotoSticker>(mView, {}) {
                    // The view is refreshed from the database in every case, so a response without
                    // a list shows the previously stored stickers.
                    override fun onNext(t: DetailPhotoSticker?) {
                        // Deletes before inserting so stickers removed on the server do not
                        // linger; a null response or list skips both and leaves the stored rows
                        // untouched.
                        t?.photosticker?.let {
                            val database = CweddingDataBaseHelper.Instance.initialAllowMainThread(context)
                            database.photostickerDao.deleteAllByApplicationID(appID)
                            database.photostickerDao.insertPhotostickerList(it)
                        }
                        (mView as LivePhotoStickerView).onRefreshFinished(getPhotostickerFromDB())
                    }

                    // The refresh indicator is stopped before the shared error handling runs.
                    override fun onError(e: Throwable) {
                        (mView as LivePhotoStickerView).setRefreshFalse()
                        httpError(mView, context, e)
                    }
                }, lifecycleProvider)
    }

    fun deletePhotoSticker(photosticker: Photosticker) {
        manage(cweddingApiService.managePhotoSticker(ManagePhotoSticker.deletePhotoSticker(
                CweddingSharePreference.getSessionID(context)!!,
                CweddingSharePreference.getCurrentApplicationID(context)!!,
                photosticker.photostickerID!!))) { getPhotostickersFromNet() }
    }

    fun editPhotoSticker(adapter: PhotoStickerGridAdapter, position: Int) {
        // position must be a valid index into the adapter's dataList.
        val photosticker = adapter.dataList[position]
        // Flips the play flag: "1" becomes "0", and any other value, null included, becomes "1".
        val play = if (photosticker.play == "1") "0" else "1"
        manage(cweddingApiService.managePhotoSticker(ManagePhotoSticker.editPhotoSticker(
                CweddingSharePreference.getSessionID(context)!!,
                CweddingSharePreference.getCurrentApplicationID(context)!!,
                photosticker.photostickerID!!, play))) { getPhotostickersFromNet() }
    }
}
