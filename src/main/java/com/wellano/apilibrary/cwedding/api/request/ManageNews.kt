/*
 * Builds news manage requests, with one Item per request inside the data list. The add, edit and
 * delete factories differ only in the action string and in which Item fields they fill. Attached
 * files are kept off the serialized JSON.
 */
package com.wellano.apilibrary.cwedding.api.request

import java.io.File

class ManageNews {
    var sessionID: String? = null
    var applicationID: String? = null
    var action: String? = null
    var data: List<Item>? = null
    /**
     * Transient fields are skipped by Gson, so these files must be sent separately as multipart
     * parts, for example through uploadNews.
     */
    @Transient
    var fileData: File? = null
    @Transient
    var thumbs: File? = null

    class Item {
        var newsID: String? = null
        var show: String? = null
        var mainTitle: String? = null
        var subTitle: String? = null
        var content: String? = null
        /**
         * None of the factories below sets imageData, imageDataThumb or imgUrl. They stay null
         * unless a caller assigns them on the Item.
         */
        var imageData: String? = null
        var imageDataThumb: String? = null
        var imgUrl: String? = null
    }

    companion object {
        const val ACTION_ADD = "add"
        const val ACTION_EDIT = "edit"
        const val ACTION_DELETE = "delete"

        /**
         * Add leaves newsID null, while edit and delete both require one. With a null newsID, Gson
         * omits the key by default.
         */
        fun addNews(sessionID: String, applicationID: String, show: String?, mainTitle: String?, subTitle: String?, content: String?): ManageNews =
                create(sessionID, applicationID, ACTION_ADD, Item().apply {
                    this.show = show
                    this.mainTitle = mainTitle
                    this.subTitle = subTitle
                    this.content = content
                })

        /**
         * The parameter is spelled subtitle but fills Item.subTitle.
         */
        fun editNews(sessionID: String, applicationID: String, newsID: String, show: String?, mainTitle: String?, subtitle: String?, content: String?): ManageNews =
                create(sessionID, applicationID, ACTION_EDIT, Item().apply {
                    this.newsID = newsID
                    this.show = show
                    this.mainTitle = mainTitle
                    this.subTitle = subtitle
                    this.content = content
                })

        /**
         * Deletion sends only newsID in its Item.
         */
        fun deleteNews(sessionID: String, applicationID: String, newsID: String): ManageNews =
                create(sessionID, applicationID, ACTION_DELETE, Item().apply { this.newsID = newsID })

        /**
         * The shared builder: it sets all four request fields and wraps the single item in a list.
         */
        private fun create(sessionID: String, applicationID: String, action: String, item: Item) = ManageNews().apply {
            this.sessionID = sessionID
            this.applicationID = applicationID
            this.action = action
            this.data = listOf(item)
        }
    }
}
