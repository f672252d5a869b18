/*
 * Contract that a guest-list screen implements so its logic can show invitation totals and
 * invitation lists, and can end a pull-to-refresh with or without new data.
 */
package com.wellano.cplanner.main.content.guestsmanage.view

import com.wellano.apilibrary.cwedding.entity.Invitation
import com.wellano.apilibrary.cwedding.entity.InviteTotal
import com.wellano.baselibrary.presenter.BaseView

interface GuestManageListView : BaseView {
    fun showInvitieTotal(inviteTotal : InviteTotal)
    fun showInvitieAdapter(datas: ArrayList<Invitation>)
    fun onRefreshFinished(datas: ArrayList<Invitation>)
    fun setRefreshFalse()
}
