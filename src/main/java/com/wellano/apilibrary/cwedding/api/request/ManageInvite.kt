/*
 * Builds invite manage requests. Each factory puts exactly one Invitation into a one-element data
 * list, next to the action string and the session keys.
 */
package com.wellano.apilibrary.cwedding.api.request

import com.wellano.apilibrary.cwedding.entity.Invitation

class ManageInvite {
    var sessionID: String? = null
    var applicationID: String? = null
    var action: String? = null
    var data: List<Invitation>? = null

    companion object {
        const val ACTION_ADD = "add"
        const val ACTION_EDIT = "edit"
        const val ACTION_DELETE = "delete"

        fun addInvite(invitation: Invitation, sessionID: String, applicationID: String): ManageInvite =
                create(sessionID, applicationID, ACTION_ADD, invitation)

        fun editInvite(invitation: Invitation, sessionID: String, applicationID: String): ManageInvite =
                create(sessionID, applicationID, ACTION_EDIT, invitation)

        fun deleteInvite(inviteID: String, sessionID: String, applicationID: String): ManageInvite =
                create(sessionID, applicationID, ACTION_DELETE, Invitation().apply { this.inviteID = inviteID })

        /**
         * create is the only place that fills all four fields. Every factory result therefore has
         * a non-null action and a data list of size one.
         */
        private fun create(sessionID: String, applicationID: String, action: String, invitation: Invitation) = ManageInvite().apply {
            this.sessionID = sessionID
            this.applicationID = applicationID
            this.action = action
            this.data = listOf(invitation)
        }
    }
}
