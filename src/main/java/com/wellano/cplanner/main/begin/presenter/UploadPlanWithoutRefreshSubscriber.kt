/*
 * Saves the category data from a plan response to the local database without telling the view on
 * success. Only a failure calls refreshFinished on the view, followed by httpError with the
 * presenter's context.
 */
package com.wellano.cplanner.main.begin.presenter

import com.wellano.apilibrary.cwedding.api.response.GetPlanResponse
import com.wellano.apilibrary.cwedding.rx.CweddingSubscriberWithoutLoading
import com.wellano.cplanner.ext.httpError
import com.wellano.cplanner.ext.saveCategroyListToDB
import com.wellano.cplanner.main.begin.view.EditPlanMainActivityView

internal class UploadPlanWithoutRefreshSubscriber(private val presenter: EditPlanMainActivityPresenter,
                                                  view: EditPlanMainActivityView,
                                                  onDismiss: () -> Unit)
    : CweddingSubscriberWithoutLoading<GetPlanResponse>(view, onDismiss) {

    override fun onNext(t: GetPlanResponse?) {
        // A null response or null data is skipped. Unlike ModePlanSubscriber, success never calls
        // refreshFinished.
        t?.data?.let {
            saveCategroyListToDB(presenter.context, it)
        }
    }

    override fun onError(e: Throwable) {
        (mView as EditPlanMainActivityView).refreshFinished()
        httpError(mView, presenter.context, e)
    }

}
