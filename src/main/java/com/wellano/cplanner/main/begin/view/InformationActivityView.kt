/*
 * Declares view callbacks for showing login state, the app-info dialog, closing the login dialog
 * and returning to search.
 */
package com.wellano.cplanner.main.begin.view

import com.wellano.baselibrary.presenter.BaseView

interface InformationActivityView : BaseView {

    fun displayLoginOrNot()

    fun showAppinfoDialogFragment()

    //关闭对话框
    fun dismissLoginDialogFragment()

    //返回搜索页
    fun backToSearchActivity()
}
