/*
 * Receives a plan fetch result without showing a loading indicator. It stores the response's
 * category data in the local database and then tells the view that the refresh has finished. A
 * failure also ends the refresh, and httpError then reports it.
 */
package com.wellano.cplanner.main.begin.presenter

import com.wellano.apilibrary.cwedding.api.response.GetPlanResponse
import com.wellano.apilibrary.cwedding.rx.CweddingSubscriberWithoutLoading
import com.wellano.cplanner.ext.httpError
import com.wellano.cplanner.ext.saveCategroyListToDB
import com.wellano.cplanner.main.begin.view.EditPlanMainActivityView

internal class ModePlanSubscriber(private val presenter: EditPlanMainActivityPresenter,
                                  view: EditPlanMainActivityView,
                                  onDismiss: () -> Unit)
    : CweddingSubscriberWithoutLoading<GetPlanResponse>(view, onDismiss) {

    override fun onNext(t: GetPlanResponse?) {
        // If the response or its data is null, nothing is saved and refreshFinished is not called.
        t?.data?.also {
            saveCategroyListToDB(presenter.context, it)
            (mView as EditPlanMainActivityView).refreshFinished()
        }
    }

    /**
     * refreshFinished runs before httpError, so the view's refresh ends whatever httpError then
     * does.
     */
    override fun onError(e: Throwable) {
        (mView as EditPlanMainActivityView).refreshFinished()
        httpError(mView, presenter.context, e)
    }

}
