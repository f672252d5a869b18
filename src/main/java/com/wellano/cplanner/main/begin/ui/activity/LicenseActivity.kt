/*
 * Shows the license screen, with a header bar whose left icon closes the activity.
 */
package com.wellano.cplanner.main.begin.ui.activity

import android.os.Bundle
import android.view.View
import com.wellano.baselibrary.ext.onClick
import com.wellano.baselibrary.ext.setPressedImage
import com.wellano.baselibrary.presenter.BasePresenter
import com.wellano.baselibrary.ui.activity.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_license.*
import pro.wellano.cplanner.R

class LicenseActivity: BaseMvpActivity<BasePresenter<*>>(), View.OnClickListener {
//------------------ Activity --------------------------------------------//
override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_license)
    initView()
    displayLicense()
}

//------------------- Method ---------------------------------------------//
private fun initView() {
    // This activity handles the icon's clicks, and onClick only matches R.id.iv_headerbar_left, so
    // the icon must carry that id for the close to work.
    hb_licenseactivity.getIvLeft().onClick(this)
    // Both states use the same image, so a press does not change how the icon looks.
    hb_licenseactivity.getIvLeft().setPressedImage(R.mipmap.back_2_r, R.mipmap.back_2_r)
}

//------------------ Click --------------------------------------------//
override fun onClick(v: View) {
    when (v.id) {
        R.id.iv_headerbar_left -> {
            finish()
        }
    }
}

private fun displayLicense() {
}

override fun injectComponent() {

}

}
