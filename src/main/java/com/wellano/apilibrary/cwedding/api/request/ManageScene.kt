/*
 * Scene manage request; its only factory builds a delete for one sceneID.
 */
package com.wellano.apilibrary.cwedding.api.request

import java.io.File

class ManageScene {
    var sessionID: String? = null
    var applicationID: String? = null
    var action: String? = null
    var data: List<Item>? = null
    /**
     * Transient, so Gson leaves these files out of the serialized data text.
     */
    @Transient
    var fileData: File? = null
    @Transient
    var thumbs: File? = null

    class Item {
        var sceneID: String? = null
    }

    companion object {
        const val ACTION_ADD = "add"
        const val ACTION_DELETE = "delete"

        /**
         * Built inline rather than through a shared helper, this still yields one Item with only
         * sceneID set.
         */
        fun deleteScene(sessionID: String, applicationID: String, sceneID: String): ManageScene = ManageScene().apply {
            this.sessionID = sessionID
            this.applicationID = applicationID
            this.action = ACTION_DELETE
            this.data = listOf(Item().apply { this.sceneID = sceneID })
        }
    }
}
