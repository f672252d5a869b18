/*
 * Callbacks for the forgotten-password screen: show a new captcha, go on to reset, or close.
 */
package com.wellano.cplanner.main.member.view

import com.wellano.baselibrary.presenter.BaseView
import com.wellano.realtouchapilibrary.api.response.Captcha

/**
 * Desc: 忘记密码页面
 */
interface ForgetPasswordAcitivityView : BaseView {

    /**
     * 刷新图形验证码
     */
    fun refreshCaptcha(captcha: Captcha)

    /**
     * 发送验证码成功，转到重置密码页面
     */
    fun resetPasswrodActivity()


    fun closeActivity()
}
