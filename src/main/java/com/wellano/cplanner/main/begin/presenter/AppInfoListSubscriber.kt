/*
 * Handles the app list response by tagging each returned app as "mine" or "friend", storing them
 * all in the local database, then picking the next screen from how many apps the user owns. The
 * presenter supplies the context for the database and for starting activities, and the view shows
 * the dialogs or reports errors. A null response or a null mine list skips everything, including
 * the database write.
 */
package com.wellano.cplanner.main.begin.presenter

import android.content.Intent
import com.wellano.apilibrary.cwedding.api.response.AppList
import com.wellano.apilibrary.cwedding.database.CweddingDataBaseHelper
import com.wellano.apilibrary.cwedding.entity.AppInfo
import com.wellano.apilibrary.cwedding.rx.CweddingSubscriberWithoutLoading
import com.wellano.cplanner.ext.httpError
import com.wellano.cplanner.main.begin.ui.activity.LoadingActivity
import com.wellano.cplanner.main.begin.view.EditPlanMainActivityView

class AppInfoListSubscriber internal constructor(val presenter: EditPlanMainActivityPresenter, mView: EditPlanMainActivityView, noOp: AppInfoListNoOp) : CweddingSubscriberWithoutLoading<AppList>(mView, noOp) {
    override fun onNext(t: AppList?) {
        if (t != null && t.mine != null) {

            // Owned apps are appended before friends' apps, so the list handed to insertAll keeps
            // that order.
            val list = ArrayList<AppInfo>()
            if (t.mine != null) {
                t.mine!!.mapTo(list) {
                    it.appType = "mine"
                    it
                }
            }
            if (t.friends != null) {
                (t.friends as ArrayList<AppInfo>).mapTo(list) {
                    it.appType = "friend"
                    it
                }
            }
            val db = CweddingDataBaseHelper.getInstance().initialAllowMainThread(presenter.context)!!

            db.appInfoDao.insertAll(list)
            // Zero owned apps leads to the login choice, more than one asks the user to pick, and
            // exactly one opens LoadingActivity directly with that app.
            if (t.mine!!.count() == 0) {
                (mView as EditPlanMainActivityView).displayLoginOrNot()
                (mView as EditPlanMainActivityView).dismissLoginDialogFragment()
            } else if (t.mine!!.count() > 1) {
                (mView as EditPlanMainActivityView).showAppinfoDialogFragment()
            } else if (t.mine!!.count() == 1) {

                val intent = Intent(presenter.context, LoadingActivity::class.java)
                // The key must be spelled exactly like this wherever LoadingActivity reads the
                // extra.
                intent.putExtra("applciationID", t!!.mine!![0])
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) //将要跳到的Activity上面的所有Activity杀掉
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                presenter.context!!.startActivity(intent)
            }
        }
    }

    override fun onError(e: Throwable) {
        mView.httpError(presenter.context, e)
    }

}
