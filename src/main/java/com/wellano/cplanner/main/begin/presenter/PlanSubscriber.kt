/*
 * Saves the category data of a plan response to the local database and then tells the view that
 * its refresh has finished. A failed request also ends the refresh before the error is reported.
 */
package com.wellano.cplanner.main.begin.presenter

import com.wellano.apilibrary.cwedding.api.response.GetPlanResponse
import com.wellano.apilibrary.cwedding.rx.CweddingSubscriberWithoutLoading
import com.wellano.cplanner.ext.httpError
import com.wellano.cplanner.ext.saveCategroyListToDB
import com.wellano.cplanner.main.begin.view.EditPlanMainActivityView

class PlanSubscriber internal constructor(val presenter: EditPlanMainActivityPresenter, mView: EditPlanMainActivityView, noOp: PlanNoOp) : CweddingSubscriberWithoutLoading<GetPlanResponse>(mView, noOp) {
    override fun onNext(t: GetPlanResponse?) {
        t?.run {

            // A null response or null data skips both the save and refreshFinished, so in that
            // case the view's refresh is never ended.
            data?.run {
                presenter.context.saveCategroyListToDB(data!!)
                (mView as EditPlanMainActivityView).refreshFinished()
            }
        }
    }

    override fun onError(e: Throwable) {
        (mView as EditPlanMainActivityView).refreshFinished()
        mView.httpError(presenter.context, e)
    }
}
