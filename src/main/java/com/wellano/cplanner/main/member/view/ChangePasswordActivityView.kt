/*
 * Callbacks a change-password screen receives: close itself, or show a newly loaded captcha.
 */
package com.wellano.cplanner.main.member.view

import com.wellano.baselibrary.presenter.BaseView
import com.wellano.realtouchapilibrary.api.response.Captcha

interface ChangePasswordActivityView : BaseView {

    fun closeActivity()

    fun refreshCaptcha(captcha: Captcha)
}
