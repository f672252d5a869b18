/*
 * Callbacks for the register screen; unlike the other views here, it does not extend BaseView.
 */
package com.wellano.cplanner.main.member.view

import com.wellano.realtouchapilibrary.api.response.Captcha

interface RegisterAcitivityView {

    fun refreshCaptcha(captcha: Captcha)

    fun regsterSuccess(sessionID: String)

    fun showRegisterVerify()
}
