/*
 * Adds three no-argument callbacks to BaseView for a presenter to call on the settings view.
 */
package com.wellano.cplanner.main.content.setting.view

import com.wellano.baselibrary.presenter.BaseView

interface SettingMainView : BaseView {
    fun displayLoginOrNot()
    fun loginSuccess()
    fun dismissLoginDialogFragment()

}
