/*
 * Sends an edited message reply to the server through the manage-message API and reports the
 * result to the view. editMessages reads the session and application IDs from shared preferences
 * and builds the request. It calls the API only when checkNetWork(true) passes. The subscriber
 * then signals success, shows a failure dialog, or both, and passes transport errors to httpError.
 */
package com.wellano.cplanner.main.content.liveEvent.presenter

import com.wellano.apilibrary.cwedding.api.request.ManageMessage
import com.wellano.apilibrary.cwedding.api.response.ManageMessageResponse
import com.wellano.apilibrary.cwedding.entity.Message
import com.wellano.apilibrary.cwedding.rx.CweddingSubscriber
import com.wellano.apilibrary.cwedding.service.CweddingApiService
import com.wellano.baselibrary.presenter.BasePresenter
import com.wellano.cplanner.data.sharepreference.CweddingSharePreference
import com.wellano.cplanner.ext.execute
import com.wellano.cplanner.ext.httpError
import com.wellano.cplanner.main.content.liveEvent.view.MessageContentView
import pro.wellano.cplanner.R
import javax.inject.Inject

class MessageContentPresenter @Inject constructor() : BasePresenter<MessageContentView>() {

    @Inject
    lateinit var cweddingApiService: CweddingApiService

    fun editMessages(message :Message) {
        // Both IDs are force-unwrapped, so a missing session or application ID throws before any
        // request is built.
        val sessionID = CweddingSharePreference.getSessionID(context)!!
        val currentApplicationID = CweddingSharePreference.getCurrentApplicationID(context)!!
        // messageID and whisper must be non-null, while reply is passed as it is and may be null.
        val data = ManageMessage.editMessageReplay(sessionID,currentApplicationID,
                message.messageID!!,message.whisper!!,message.reply)
        if (checkNetWork(true)){
            cweddingApiService.manageMessage(data)
                    .execute(object : CweddingSubscriber<ManageMessageResponse>(mView, {}){
                        override fun onNext(t: ManageMessageResponse?) {
                            // The response can hold both success and fail entries. Each list is
                            // checked on its own, so one call can trigger the success callback and
                            // the failure dialog together.
                            if (t!!.success!!.size>0){
                                (mView as MessageContentView).messageEditSuccess()
                            }
                            if (t.fail!!.size>0){
                                // Only the first failure's error text is shown, even when several
                                // entries failed.
                                mView.showMessageDialog(context.getString(R.string.message_add_fragment_fail),t.fail!![0].error!!,
                                        {},{})
                            }
                        }

                        override fun onError(e: Throwable) {
                            httpError(mView, context, e)
                        }
                    },lifecycleProvider)
        }
    }
}
