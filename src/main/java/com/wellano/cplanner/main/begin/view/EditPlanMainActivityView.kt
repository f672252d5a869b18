/*
 * Declares the callbacks for the edit-plan main screen: closing the login dialog, login success,
 * login display, the app-info dialog and refresh completion.
 */
package com.wellano.cplanner.main.begin.view

import com.wellano.baselibrary.presenter.BaseView

interface EditPlanMainActivityView : BaseView {

    fun dismissLoginDialogFragment()

    //登陆成功
    fun loginSuccess()

    fun displayLoginOrNot()

    fun showAppinfoDialogFragment()

    //刷新结束
    fun refreshFinished()
}
