/*
 * Keeps the current application's guest messages in the local database and shows them from there.
 * A fetch from the server swaps the stored rows for the server's list, then passes the database
 * contents to the view. Deleting a message or toggling its whisper flag sends a request and
 * fetches again on success, so the view follows the server.
 */
package com.wellano.cplanner.main.content.liveEvent.presenter

import com.wellano.apilibrary.cwedding.api.request.ManageMessage
import com.wellano.apilibrary.cwedding.api.response.DetailMessage
import com.wellano.apilibrary.cwedding.database.CweddingDataBaseHelper
import com.wellano.apilibrary.cwedding.entity.Message
import com.wellano.apilibrary.cwedding.rx.CweddingSubscriberWithoutLoading
import com.wellano.apilibrary.cwedding.service.CweddingApiService
import com.wellano.baselibrary.presenter.BasePresenter
import com.wellano.cplanner.data.sharepreference.CweddingSharePreference
import com.wellano.cplanner.ext.execute
import com.wellano.cplanner.ext.httpError
import com.wellano.cplanner.ext.manage
import com.wellano.cplanner.main.content.liveEvent.view.MessageMainView
import javax.inject.Inject

class MessageMainPresenter @Inject constructor() : BasePresenter<MessageMainView>() {

    @Inject
    lateinit var cweddingApiService: CweddingApiService

    fun getMessageFromDB(): ArrayList<Message> {
        val appID = CweddingSharePreference.getCurrentApplicationID(context)!!
        return ArrayList(CweddingDataBaseHelper.Instance.initialAllowMainThread(context)
                .messageDao.getMessageListByApplicationID(appID))
    }

    fun getMessagesFromNet() {
        // Without a network the refresh indicator is stopped and nothing is requested.
        if (!checkNetWork(true)) {
            mView.setRefreshFalse()
            return
        }
        val appID = CweddingSharePreference.getCurrentApplicationID(context)!!
        cweddingApiService.getDetailMessage(appID, CweddingSharePreference.getSessionID(context),
                null, null, null, null, null)
                .execute(object : CweddingSubscriberWithoutLoading<DetailMessage>(mView, {}) {
                    // The view gets the database contents even when the response carried no
                    // messages, so it then shows the old rows.
                    override fun onNext(t: DetailMessage?) {
                        // Clearing this application's messages first means ones deleted on the
                        // server vanish locally; a null body or list leaves the table unchanged.
                        t?.message?.let {
                            val database = CweddingDataBaseHelper.Instance.initialAllowMainThread(context)
                            database.messageDao.deleteAllByApplicationID(appID)
                            database.messageDao.insertMessageList(it)
                        }
                        (mView as MessageMainView).onRefreshFinished(getMessageFromDB())
                    }

                    // Refreshing is stopped before httpError handles the failure.
                    override fun onError(e: Throwable) {
                        (mView as MessageMainView).setRefreshFalse()
                        httpError(mView, context, e)
                    }
                }, lifecycleProvider)
    }

    fun deleteMessages(message: Message) {
        // The session ID, application ID and the message's ID are required; !! throws if any is
        // null.
        manage(cweddingApiService.manageMessage(ManageMessage.deleteMessage(
                CweddingSharePreference.getSessionID(context)!!,
                CweddingSharePreference.getCurrentApplicationID(context)!!,
                message.messageID!!))) { getMessagesFromNet() }
    }

    fun editMessages(message: Message) {
        // Toggles whisper and sends the reply text unchanged: whisper "1" becomes "0", and any
        // other value becomes "1", so "0" with reply "thanks" sends "1" and "thanks".
        manage(cweddingApiService.manageMessage(ManageMessage.editMessageReplay(
                CweddingSharePreference.getSessionID(context)!!,
                CweddingSharePreference.getCurrentApplicationID(context)!!,
                message.messageID!!, if (message.whisper == "1") "0" else "1", message.reply))) { getMessagesFromNet() }
    }
}
