/*
 * Mirrors the scene photos of the current application. The list is read from the local database
 * and refreshed by replacing the stored rows with the server's list, and the view is shown the
 * database contents afterwards. Deleting a scene triggers a new fetch once the request succeeds,
 * so the view follows the server's state.
 */
package com.wellano.cplanner.main.content.liveEvent.presenter

import com.wellano.apilibrary.cwedding.api.request.ManageScene
import com.wellano.apilibrary.cwedding.api.response.DetailScene
import com.wellano.apilibrary.cwedding.database.CweddingDataBaseHelper
import com.wellano.apilibrary.cwedding.entity.ScenePhoto
import com.wellano.apilibrary.cwedding.rx.CweddingSubscriberWithoutLoading
import com.wellano.apilibrary.cwedding.service.CweddingApiService
import com.wellano.baselibrary.presenter.BasePresenter
import com.wellano.cplanner.data.sharepreference.CweddingSharePreference
import com.wellano.cplanner.ext.execute
import com.wellano.cplanner.ext.httpError
import com.wellano.cplanner.ext.manage
import com.wellano.cplanner.main.content.liveEvent.view.LiveSceneView
import javax.inject.Inject

class LiveScenePresenter @Inject constructor() : BasePresenter<LiveSceneView>() {

    @Inject
    lateinit var cweddingApiService: CweddingApiService

    fun getSceneFromDB(): ArrayList<ScenePhoto> {
        val appID = CweddingSharePreference.getCurrentApplicationID(context)!!
        return ArrayList(CweddingDataBaseHelper.Instance.initialAllowMainThread(context)
                .sceneDao.getScenePhotoListByApplicationID(appID))
    }

    fun getScenesFromNet() {
        // Without a network the swipe refresh is switched off and the fetch is skipped.
        if (!checkNetWork(true)) {
            mView.setRefreshing(false)
            return
        }
        val appID = CweddingSharePreference.getCurrentApplicationID(context)!!
        cweddingApiService.getDetailScene(appID, CweddingSharePreference.getSessionID(context),
                null, null, null, null, null)
                .execute(object : CweddingSubscriberWithoutLoading<DetailScene>(mView, {}) {
                    // A body without a scene list still ends in onRefreshFinished with the rows
                    // already stored.
                    override fun onNext(t: DetailScene?) {
                        // Stored scenes for this application are cleared before the new list goes
                        // in, so scenes deleted on the server disappear; a null body or list
                        // leaves the table as it was.
                        t?.scene?.let {
                            val database = CweddingDataBaseHelper.Instance.initialAllowMainThread(context)
                            database.sceneDao.deleteAllByApplicationID(appID)
                            database.sceneDao.insertScenePhotoList(it)
                        }
                        (mView as LiveSceneView).onRefreshFinished(getSceneFromDB())
                    }

                    // Refreshing is switched off before httpError reports the failure.
                    override fun onError(e: Throwable) {
                        (mView as LiveSceneView).setRefreshing(false)
                        httpError(mView, context, e)
                    }
                }, lifecycleProvider)
    }

    fun deleteMessages(scenePhoto: ScenePhoto) {
        // The session ID, application ID and the scene's ID are all required; !! throws if any is
        // null.
        manage(cweddingApiService.manageScene(ManageScene.deleteScene(
                CweddingSharePreference.getSessionID(context)!!,
                CweddingSharePreference.getCurrentApplicationID(context)!!,
                scenePhoto.sceneID!!))) { getScenesFromNet() }
    }
}
