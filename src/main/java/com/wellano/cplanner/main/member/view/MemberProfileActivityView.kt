/*
 * Callbacks for the member profile screen: prompt for email verification, redraw all views, and
 * set the refreshing state.
 */
package com.wellano.cplanner.main.member.view

import com.wellano.baselibrary.presenter.BaseView

/**
 * Desc: 用户管理界面view
 */
interface MemberProfileActivityView : BaseView {

    /**
     * 显示邮箱未验证dialog
     */
    fun showVerifyDialogFragment()

    fun reFreshAllViews()

    fun setSWLRefreshing(refreshing: Boolean)
}
