/*
 * Adds one no-argument callback, messageEditSuccess, to BaseView.
 */
package com.wellano.cplanner.main.content.liveEvent.view

import com.wellano.baselibrary.presenter.BaseView

interface MessageContentView : BaseView {
    fun messageEditSuccess()
}
