/*
 * Builds message manage requests. Each factory wraps one Item in a one-element data list together
 * with an action string, and the attached files stay outside the JSON.
 */
package com.wellano.apilibrary.cwedding.api.request

import java.io.File

class ManageMessage {
    var sessionID: String? = null
    var applicationID: String? = null
    var action: String? = null
    var data: List<Item>? = null
    @Transient
    var fileData: File? = null
    @Transient
    var thumbs: File? = null

    class Item {
        var messageID: String? = null
        var whisper: String? = null
        var reply: String? = null
        var fileType: String? = null
    }

    companion object {
        const val ACTION_ADD = "add"
        const val ACTION_EDIT = "edit"
        const val ACTION_DELETE = "delete"

        /**
         * Sets messageID, whisper and reply. reply may be null, and fileType is left null by this
         * factory.
         */
        fun editMessageReplay(sessionID: String, applicationID: String, messageID: String, whisper: String, reply: String?): ManageMessage =
                create(sessionID, applicationID, ACTION_EDIT, Item().apply {
                    this.messageID = messageID
                    this.whisper = whisper
                    this.reply = reply
                })

        /**
         * Only messageID is set, so whisper, reply and fileType serialize as absent or null.
         */
        fun deleteMessage(sessionID: String, applicationID: String, messageID: String): ManageMessage =
                create(sessionID, applicationID, ACTION_DELETE, Item().apply { this.messageID = messageID })

        /**
         * The single shared constructor path: every factory result carries one item and a non-null
         * action.
         */
        private fun create(sessionID: String, applicationID: String, action: String, item: Item) = ManageMessage().apply {
            this.sessionID = sessionID
            this.applicationID = applicationID
            this.action = action
            this.data = listOf(item)
        }
    }
}
