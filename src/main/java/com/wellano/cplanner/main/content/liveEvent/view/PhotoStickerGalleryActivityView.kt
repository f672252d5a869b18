/*
 * Adds one no-argument callback, cloudPrintSuccess, to BaseView.
 */
package com.wellano.cplanner.main.content.liveEvent.view

import com.wellano.baselibrary.presenter.BaseView

interface PhotoStickerGalleryActivityView : BaseView {
    fun cloudPrintSuccess()
}
