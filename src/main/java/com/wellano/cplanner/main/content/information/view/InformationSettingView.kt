/*
 * Three argument-free callbacks a presenter invokes on this view after its operations.
 */
package com.wellano.cplanner.main.content.information.view

import com.wellano.baselibrary.presenter.BaseView

interface InformationSettingView : BaseView {
    fun editInformationSuccess()
    fun setRefreshFalse()
    fun onRefreshFinished()
}
