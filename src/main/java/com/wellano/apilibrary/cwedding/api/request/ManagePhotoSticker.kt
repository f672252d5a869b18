/*
 * Builds photo-sticker manage requests, with one Item inside the data list. Edit sets the play
 * value and delete sends only the id. The attached files stay out of the JSON.
 */
package com.wellano.apilibrary.cwedding.api.request

import java.io.File

class ManagePhotoSticker {
    var sessionID: String? = null
    var applicationID: String? = null
    var action: String? = null
    var data: List<Item>? = null
    @Transient
    var fileData: File? = null
    @Transient
    var thumbs: File? = null

    /**
     * An Item has only an id and a play value. play is a nullable string.
     */
    class Item {
        var photostickerID: String? = null
        var play: String? = null
    }

    companion object {
        const val ACTION_ADD = "add"
        const val ACTION_EDIT = "edit"
        const val ACTION_DELETE = "delete"

        /**
         * play may be null, in which case the edit sends only photostickerID.
         */
        fun editPhotoSticker(sessionID: String, applicationID: String, photostickerID: String, play: String?): ManagePhotoSticker =
                create(sessionID, applicationID, ACTION_EDIT, Item().apply {
                    this.photostickerID = photostickerID
                    this.play = play
                })

        /**
         * Only photostickerID is set, so play stays null.
         */
        fun deletePhotoSticker(sessionID: String, applicationID: String, photostickerID: String): ManagePhotoSticker =
                create(sessionID, applicationID, ACTION_DELETE, Item().apply { this.photostickerID = photostickerID })

        /**
         * Every factory result comes from here, with a non-null action and exactly one item.
         */
        private fun create(sessionID: String, applicationID: String, action: String, item: Item) = ManagePhotoSticker().apply {
            this.sessionID = sessionID
            this.applicationID = applicationID
            this.action = action
            this.data = listOf(item)
        }
    }
}
