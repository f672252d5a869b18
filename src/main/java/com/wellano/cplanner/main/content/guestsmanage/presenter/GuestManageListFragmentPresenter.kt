/*
 * Presenter for a guest-management list that reads invitations and invite totals from a local
 * database and refreshes them from the network. Every database read and write is scoped to the
 * current application ID stored in shared preferences. A network refresh writes the returned
 * information, totals and invitation list into the database. It then reloads the list from the
 * database and passes it to the view when the stream completes. Edits and deletes send a
 * ManageInvite request, and any success triggers that same full refresh.
 */
package com.wellano.cplanner.main.content.guestsmanage.presenter

import com.google.gson.Gson
import com.wellano.apilibrary.cwedding.api.request.ManageInvite
import com.wellano.apilibrary.cwedding.api.response.DetailAll
import com.wellano.apilibrary.cwedding.api.response.ManageInviteResponse
import com.wellano.apilibrary.cwedding.database.CweddingDataBaseHelper
import com.wellano.apilibrary.cwedding.entity.Invitation
import com.wellano.apilibrary.cwedding.entity.InviteTotal
import com.wellano.apilibrary.cwedding.rx.CweddingSubscriber
import com.wellano.apilibrary.cwedding.service.CweddingApiService
import com.wellano.baselibrary.common.BaseApplication
import com.wellano.baselibrary.presenter.BasePresenter
import com.wellano.cplanner.data.sharepreference.CweddingSharePreference
import com.wellano.cplanner.ext.execute
import com.wellano.cplanner.ext.httpError
import com.wellano.cplanner.main.content.guestsmanage.view.GuestManageListView
import com.wellano.realtouchapilibrary.service.RealtouchApiService
import io.reactivex.disposables.Disposable
import pro.wellano.cplanner.R
import javax.inject.Inject

/**
 * Built by injection; the two lateinit services are injected after construction, so they must be
 * set before any network method runs.
 */
class GuestManageListFragmentPresenter @Inject constructor(): BasePresenter<GuestManageListView>() {

    @Inject
    lateinit var cweddingApiService: CweddingApiService

    @Inject
    lateinit var realtouchApiService: RealtouchApiService

    /**
     * 从数据库获取会客信息
     */
    fun getInvitationFromDB(): ArrayList<Invitation> {
        // The current application ID is force-unwrapped, so this throws when no application is
        // stored in preferences; the DAO result is cast to ArrayList for the caller.
        return CweddingDataBaseHelper.getInstance().initialAllowMainThread(context).
                invitationDao.getInvitationListByApplicationID(CweddingSharePreference.getCurrentApplicationID(context)!!) as ArrayList<Invitation>
    }

    /**
     * 从数据库获取匹配关键词的会客信息
     */
    fun getInvitationLikeFromDB(keyword: String): ArrayList<Invitation> {
        // The keyword goes to the DAO unchanged; the matching rule lives in that DAO query,
        // restricted to the current application.
        return CweddingDataBaseHelper.getInstance().initialAllowMainThread(context).
                invitationDao.getInvitationListLikeKeyword(CweddingSharePreference.getCurrentApplicationID(context)!!, keyword) as ArrayList<Invitation>
    }

    /**
     * 从数据库获取婚礼礼物（匹配关键词）的信息
     */
    fun getInvitationGiftLikeFromDB(keyword: String): ArrayList<Invitation> {
        // Same scoping as the keyword search above, but queries the DAO's gift list instead of the
        // plain invitation list.
        return CweddingDataBaseHelper.getInstance().initialAllowMainThread(context).
                invitationDao.getInvitationGiftListLikeKeyword(CweddingSharePreference.getCurrentApplicationID(context)!!, keyword) as ArrayList<Invitation>
    }

    /**
     * 从数据库获取会客统计
     */
    fun getInvitationTotalFromDB(): InviteTotal {
        // Falls back to a new empty InviteTotal when no row exists for this application, so
        // callers never receive null.
        return CweddingDataBaseHelper.getInstance().initialAllowMainThread(BaseApplication.getContext()!!).
                inviteTotalDao.getInviteTotalByApplicationID(CweddingSharePreference.getCurrentApplicationID(BaseApplication.getContext()!!)!!) ?: InviteTotal()
    }

    /**
     * 从网络获取会客信息
     */
    fun getInvitationFromNet() {
        // When offline, a toast is shown, no request is made and the spinner is stopped.
        if(checkNetWork(true)) {

            // Requests the full detail for the current application and session; the five remaining
            // optional arguments are left null.
            val cweddingObservable = cweddingApiService.getDetailAllCplanner(CweddingSharePreference.
                    getCurrentApplicationID(context)!!,
                    CweddingSharePreference.getSessionID(context),
                    null,
                    null,
                    null,
                    null,
                    null)

            cweddingObservable.execute(object: CweddingSubscriber<DetailAll>(mView, {}) {

                override fun onSubscribe(d: Disposable) {

                }

                // Information is force-unwrapped, so a response without it throws here and none of
                // the database writes below happen.
                override fun onNext(t: DetailAll?) {
                    if (t != null) {
                        val information = t.information!!
                        // Stamped with the local application ID because every later delete and
                        // query filters rows by this value.
                        information.applicationID = CweddingSharePreference.getCurrentApplicationID(context)!!
                        val cweddingDatabase = CweddingDataBaseHelper.getInstance().initialAllowMainThread(context)
                        // The background image object is required; both URLs are copied onto
                        // information only when the main URL is present, and then the original URL
                        // must be non-null too.
                        val backgroundImage = information.backgroundImage!!
                        if(backgroundImage.backgroundImageUrl != null) {
                            information.backgroundImageUrl = backgroundImage.backgroundImageUrl!!
                            information.backgroundImageOriUrl = backgroundImage.backgroundImageOriUrl!!
                        }
                        // Each nested object that is present is serialized with Gson into its
                        // matching *Json field on information before the insert below.
                        if(information.menuitem != null) {
                            information.menuitemJson = Gson().toJson(information.menuitem)
                        }
                        if(information.permission != null) {
                            information.permissionJson = Gson().toJson(information.permission)
                        }
                        if(information.pickup != null) {
                            information.pickupJson = Gson().toJson(information.pickup)
                        }
                        if(information.dropoff != null) {
                            information.dropoffJson = Gson().toJson(information.dropoff)
                        }
                        if(information.stay != null) {
                            information.stayJson = Gson().toJson(information.stay)
                        }
                        if(information.bridegroomSalutation != null) {
                            information.bridegroomSalutationJson = Gson().toJson(information.bridegroomSalutation)
                        }
                        if(information.brideSalutation != null) {
                            information.brideSalutationJson = Gson().toJson(information.brideSalutation)
                        }
                        cweddingDatabase.informationDao.insert(information)

                        // Delete then insert replaces the stored total for this application, so
                        // only one current total remains per application and the view is updated
                        // with it.
                        if(t.inviteTotal != null) {
                            cweddingDatabase.inviteTotalDao.deleteAllByApplicationID(information.applicationID)
                            t.inviteTotal!!.applicationID = information.applicationID
                            cweddingDatabase.inviteTotalDao.insertInviteTotal(t.inviteTotal!!)
                            (mView as GuestManageListView).showInvitieTotal(t.inviteTotal!!)
                        }

                        // The stored list is replaced only when the server sends one; a missing
                        // invite or invitation keeps the old rows, while an empty list clears
                        // them.
                        if(t.invite != null) {
                            val invite = t.invite!!
                            val invitation = invite.invitation
                            if(invitation != null) {
                                cweddingDatabase.invitationDao.deleteAllByApplicationID(information.applicationID)
                                cweddingDatabase.invitationDao.insertInvitationList(invitation)

                                (mView as GuestManageListView).setRefreshFalse()
                            }
                        }
                    }
                }

                // The view always gets the list re-read from the database, so it shows persisted
                // rows even when this response carried no invitation list.
                override fun onComplete() {
                    (mView as GuestManageListView).onRefreshFinished(getInvitationFromDB())
                }

                // Stops the refresh indicator before reporting the error, so it does not keep
                // spinning after a failed request.
                override fun onError(e: Throwable) {
                    (mView as GuestManageListView).setRefreshFalse()
                    httpError(mView, context, e)
                }

            }, lifecycleProvider)
        } else {
            (mView as GuestManageListView).setRefreshFalse()
        }
    }

    fun checkedInvitation(invitation: Invitation) {
        // The session and application IDs are force-unwrapped while building the request, before
        // the network check, so a missing value throws even when offline.
        val putInvite = ManageInvite.editInvite(invitation,
                CweddingSharePreference.getSessionID(context)!!,
                CweddingSharePreference.getCurrentApplicationID(context)!!)

        if(checkNetWork(true)) {
            val cweddingObservable = cweddingApiService.manageInvite(putInvite)
            cweddingObservable.execute(object : CweddingSubscriber<ManageInviteResponse>(mView, {}) {

                override fun onNext(t: ManageInviteResponse?) {
                    // A non-empty success list triggers a full refetch; a failure shows only the
                    // first error. Both can happen for one response.
                    if(t!!.success!!.size > 0) {
                        getInvitationFromNet()
                    }
                    if(t.fail!!.size > 0) {
                        mView.showMessageDialog(context.getString(R.string.guestmanagelistfragment_fail),
                                t.fail!![0].error!!, {}, {})
                    }
                }

                override fun onError(e: Throwable) {
                    httpError(mView, context, e)
                }

            }, lifecycleProvider)
        }
    }

    /**
     * 删除会客信息
     */
    fun deleteInvitation(invitation: Invitation, position: Int, invitations: ArrayList<Invitation>) {
        // The delete request needs the invite ID, which is force-unwrapped, so an invitation
        // without an ID throws before any request.
        val inviteID = invitation.inviteID!!
        val deleteInvite = ManageInvite.deleteInvite(inviteID,
                CweddingSharePreference.getSessionID(context)!!,
                CweddingSharePreference.getCurrentApplicationID(context)!!)

        if(checkNetWork(true)) {
            val cweddingObservable = cweddingApiService.manageInvite(deleteInvite)
            cweddingObservable.execute(object : CweddingSubscriber<ManageInviteResponse>(mView, {}) {

                override fun onNext(t: ManageInviteResponse?) {
                    // As with edits, any success refreshes the list and totals from the server,
                    // and the first failure message is shown in a dialog.
                    if(t!!.success!!.size > 0) {
                        getInvitationFromNet()
                    }
                    if(t.fail!!.size > 0) {
                        mView.showMessageDialog(context.getString(R.string.guestmanagelistfragment_fail),
                                t.fail!![0].error!!, {}, {})
                    }
                }

                override fun onError(e: Throwable) {
                    // 恢复已删除的会客
                    (mView as GuestManageListView).showInvitieAdapter(invitations)
                    httpError(mView, context, e)
                }
            }, lifecycleProvider)
        }
    }
}
