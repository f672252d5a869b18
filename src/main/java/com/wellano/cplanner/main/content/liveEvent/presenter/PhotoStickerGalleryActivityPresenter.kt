/*
 * Lets the user send a photo sticker to a cloud print service after confirming, and loads the
 * scene photos stored locally for the current application. excuteCloudPrint gathers the IDs, app
 * version and device model into a CloudPrintRequest. It then shows a confirmation dialog whose
 * positive action calls photoStickerCloudPrint. That method sends the request when the network
 * check passes and otherwise shows a network-failure message. getSceneFromDB reads the local
 * database and returns the list directly to the caller.
 */
package com.wellano.cplanner.main.content.liveEvent.presenter

import com.wellano.apilibrary.cwedding.api.CweddingApi
import com.wellano.apilibrary.cwedding.api.request.CloudPrintRequest
import com.wellano.apilibrary.cwedding.api.response.CloudPrintResponse
import com.wellano.apilibrary.cwedding.database.CweddingDataBaseHelper
import com.wellano.apilibrary.cwedding.entity.ScenePhoto
import com.wellano.apilibrary.cwedding.rx.CweddingSubscriberWithoutLoading
import com.wellano.apilibrary.cwedding.service.CweddingApiService
import com.wellano.baselibrary.presenter.BasePresenter
import com.wellano.cplanner.data.sharepreference.CweddingSharePreference
import com.wellano.cplanner.ext.execute
import com.wellano.cplanner.ext.httpError
import com.wellano.cplanner.main.content.liveEvent.view.PhotoStickerGalleryActivityView
import pro.wellano.cplanner.R
import javax.inject.Inject

class PhotoStickerGalleryActivityPresenter @Inject constructor() : BasePresenter<PhotoStickerGalleryActivityView>() {

    @Inject
    lateinit var cweddingApiService: CweddingApiService

    fun excuteCloudPrint(photostickerID : String){
        val appID = CweddingSharePreference.getCurrentApplicationID(context)!!
        // Unlike the application ID, sessionID is not force-unwrapped and goes into the request as
        // returned.
        val sessionID = CweddingSharePreference.getSessionID(context)
        val version = CweddingApi.getVersion(context)
        val model = CweddingApi.getModel()
        // The request count is fixed at "1" and the OS type at "android", so each confirmation
        // asks for a single print.
        val data = CloudPrintRequest(appID,sessionID,photostickerID,"1","android",version,model)
        // Ask for confirmation before sending the print request
        mView.showMessageDialog("",context.getString(R.string.photostickergalleryactivity_print),
                {},{photoStickerCloudPrint(data)})
    }

    private fun photoStickerCloudPrint(data: CloudPrintRequest) {
        if (checkNetWork(true)){
            // The request fields are unpacked and passed to the API call one by one rather than as
            // a single object.
            cweddingApiService.photostickerCloudprint(data.applicationID,data.sessionID,data.photostickerID,data.requestCount!!,data.ostype!!,data.version!!,data.model!!)
                    .execute(object : CweddingSubscriberWithoutLoading<CloudPrintResponse>(mView, {}){
                        override fun onNext(t: CloudPrintResponse?) {
                            // Success is judged only by a non-empty requestID. A null or empty one
                            // ends silently, with no callback and no dialog.
                            if (t!!.requestID != null&&t.requestID!=""){
                                (mView as PhotoStickerGalleryActivityView).cloudPrintSuccess()
                                mView.showMessageDialog("",context.getString(R.string.photostickergalleryactivity_print_success),
                                        {},{})
                            }
                        }

                        override fun onError(e: Throwable) {
                            httpError(mView, context, e)
                        }
                    },lifecycleProvider)
        }else{
            mView.showNetworkFailed()
        }
    }

    fun getSceneFromDB() : ArrayList<ScenePhoto>{
        val DB = CweddingDataBaseHelper.getInstance().initialAllowMainThread(context)
        val appID = CweddingSharePreference.getCurrentApplicationID(context)!!
        // Only scene photos stored under the current application ID are returned, and the
        // application ID is force-unwrapped as in excuteCloudPrint.
        return DB.sceneDao.getScenePhotoListByApplicationID(appID) as ArrayList<ScenePhoto>
    }
}
