/*
 * Callbacks used by ResetPasswordActivityPresenter: close after reset, show a captcha, confirm a
 * resend.
 */
package com.wellano.cplanner.main.member.view

import com.wellano.baselibrary.presenter.BaseView
import com.wellano.realtouchapilibrary.api.response.Captcha

interface ResetPasswordActivityView : BaseView {

    fun closeActivity()

    fun refreshCaptcha(captcha: Captcha)

    fun freshResnedVerify()
}
