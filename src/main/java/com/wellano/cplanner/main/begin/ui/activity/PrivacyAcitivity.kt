/*
 * Shows a privacy screen whose body gets a 15 dp margin and padding, and reports the outcome to
 * its caller. The send button returns RESULT_OK with an empty Intent. The header bar's right icon
 * only finishes, so the caller receives Android's default RESULT_CANCELED.
 */
package com.wellano.cplanner.main.begin.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.wellano.baselibrary.common.BaseApplication
import com.wellano.baselibrary.ext.onClick
import com.wellano.baselibrary.ext.setMargin
import com.wellano.baselibrary.ext.setPressedImage
import com.wellano.baselibrary.ext.setTextSize
import com.wellano.baselibrary.presenter.BasePresenter
import com.wellano.baselibrary.ui.activity.BaseMvpActivity
import com.wellano.baselibrary.utils.UserInterfaceTool
import kotlinx.android.synthetic.main.activity_privacy.*
import pro.wellano.cplanner.R

class PrivacyAcitivity: BaseMvpActivity<BasePresenter<*>>(), View.OnClickListener{

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy)
        initView()
    }

    private fun initView() {
        hb_privacyactivity.getIvRight().onClick(this)
        hb_privacyactivity.getIvRight().setPressedImage(R.mipmap.close_2_r, R.mipmap.close_2_r)
        // The same density-independent amount, 15 dp converted to pixels, is used for both margin
        // and padding, so the body sits 15 dp in from its container and its content another 15 dp
        // in from its edge.
        val padding = UserInterfaceTool().getPixelFromDpByDevice(BaseApplication.context,15)
        ll_privacyactivity_body.setMargin(padding, padding, padding, padding)
        ll_privacyactivity_body.setPadding(padding, padding, padding, padding)
        tv_privacyactivity_account.setTextSize(14)
        btn_privacyactivity_send.setOnClickListener(this)
        btn_privacyactivity_send.setTextSize(16)
    }


    /**
     * Picks the action by view id. Both buttons register this activity as their listener in
     * initView.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_headerbar_right -> {
                finish()
            }
            R.id.btn_privacyactivity_send -> {
                setResult(Activity.RESULT_OK, Intent())
                finish()
            }
        }
    }

    override fun injectComponent() {
    }
}
