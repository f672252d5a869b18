/*
 * Contract for the contact screen, with one success callback.
 */
package com.wellano.cplanner.main.member.view

import com.wellano.baselibrary.presenter.BaseView

/**
 * Desc: 联系我们页面view
 */
interface ContactAcitivityView : BaseView {

    fun showSuccessMessage()
}
