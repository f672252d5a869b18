/*
 * Declares pick-plan view callbacks for login display and for opening or closing dialogs.
 */
package com.wellano.cplanner.main.begin.view

import com.wellano.baselibrary.presenter.BaseView

interface PickPlanActivityView : BaseView {

    fun displayLoginOrNot()

    fun showAppinfoDialogFragment()

    fun dismissLoginDialogFragment()

}
