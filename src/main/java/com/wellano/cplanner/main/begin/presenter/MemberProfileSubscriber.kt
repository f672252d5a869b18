/*
 * Saves a fetched member profile to shared preferences through RealtouchSharePreference, using the
 * presenter's context. A null profile is ignored, and request failures are reported through
 * httpError.
 */
package com.wellano.cplanner.main.begin.presenter

import com.wellano.apilibrary.cwedding.rx.CweddingSubscriber
import com.wellano.cplanner.ext.httpError
import com.wellano.cplanner.main.begin.view.EditPlanMainActivityView
import com.wellano.realtouchapilibrary.entity.Profile
import com.wellano.realtouchapilibrary.sharedPreferences.RealtouchSharePreference

class MemberProfileSubscriber internal constructor(val presenter: EditPlanMainActivityPresenter, mView: EditPlanMainActivityView, noOp: MemberProfileNoOp) : CweddingSubscriber<Profile>(mView, noOp) {
    override fun onNext(t: Profile?) {
        t?.run {
            // Inside run, this is the received Profile itself.
            RealtouchSharePreference.setProflie(presenter.context, this)
        }
    }

    override fun onError(e: Throwable) {
        mView.httpError(presenter.context, e)
    }
}
