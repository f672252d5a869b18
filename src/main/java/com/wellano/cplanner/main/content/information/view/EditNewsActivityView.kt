/*
 * Callback contract a presenter uses to report successful news addition.
 */
package com.wellano.cplanner.main.content.information.view

import com.wellano.baselibrary.presenter.BaseView

interface EditNewsActivityView : BaseView {
    fun newsAddSuccess()
}
