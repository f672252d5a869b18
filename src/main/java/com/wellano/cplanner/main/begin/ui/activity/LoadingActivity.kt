/*
 * Shows loading progress for the AppInfo passed in the intent, and opens MainActivity with that
 * AppInfo when the presenter reports it is done. The presenter drives the screen. showProgressHint
 * stores text that each later showProgress call appends below the percentage. loadingFinish passes
 * the AppInfo it receives on under BUNDLE_DATA. onDestroy stops loading, so a screen that is left
 * early does not navigate later.
 */
package com.wellano.cplanner.main.begin.ui.activity

import android.os.Bundle
import com.wellano.apilibrary.cwedding.entity.AppInfo
import com.wellano.baselibrary.ext.setTextSize
import com.wellano.baselibrary.presenter.BaseView
import com.wellano.baselibrary.ui.activity.BaseMvpActivity
import com.wellano.baselibrary.utils.UserInterfaceTool
import com.wellano.cplanner.injection.component.DaggerLoadingComponent
import com.wellano.cplanner.injection.module.LoadingModule
import com.wellano.cplanner.main.begin.presenter.LoadingActivityPresenter
import com.wellano.cplanner.main.begin.view.LoadingActivityView
import com.wellano.cplanner.main.content.MainActivity
import kotlinx.android.synthetic.main.activity_loading.*
import org.jetbrains.anko.startActivity
import pro.wellano.cplanner.R

class LoadingActivity: BaseMvpActivity<LoadingActivityPresenter>(), LoadingActivityView {


//------------------ Companion --------------------------------------------//
companion object {
    /**
     * SplashActivity uses this key to put the AppInfo extra.
     */
    const val BUNDLE_DATA = "applciationID"
}

//------------------ Value --------------------------------------------//
override fun showProgress(progress: Int) {
    var str = getString(R.string.loadingactivity_str_loadingprogress, progress)
    // Adds the most recent hint on a new line after the percent sign, and nothing until a hint
    // arrives. For example, progress 40 with hint "h" gives the formatted string, then "%", a line
    // break, and "h".
    tv_loadingactivity_progress.text = str + "%\n" + progressHint
    tv_loadingactivity_pressent.text = getString(R.string.loadingactivity_str_presented_by_cwedding)
}

override fun showProgressHint(progressHint: String) {
    this.progressHint = progressHint
}

override fun loadingFinish(data: AppInfo?) {
    // Finishing here keeps the loading screen out of the back stack.
    startActivity<MainActivity>(BUNDLE_DATA to data)
    finish()
}

override fun backToSearchActivity() {
    finish()
}
var progressHint = ""
//------------------ Activity --------------------------------------------//
override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_loading)
    initialView()
    // Needs an extras bundle with a Serializable AppInfo under BUNDLE_DATA. With no extras the !!
    // throws, and any other type fails the cast.
    mPresenter.startLoading(intent.extras!!.getSerializable(BUNDLE_DATA) as AppInfo)
}

override fun onDestroy() {
    // A screen left before its bar ends stops the bar, so MainActivity is not opened later.
    mPresenter.stopLoading()
    super.onDestroy()
}

override fun injectComponent() {
    DaggerLoadingComponent.builder()
        .activityComponent(activityComponent)
        .loadingModule(LoadingModule())
        .build()
        .inject(this)
    mPresenter.setMView(this as BaseView)
}

//------------------ Method --------------------------------------------//
private fun initialView(){
    UserInterfaceTool().setViewSizeByRatioWW(iv_logo_loadingactivity, 0.26f, 0.26f)
    UserInterfaceTool().setTextSize(tv_loadingactivity_progress, 15)
    tv_loadingactivity_pressent.setTextSize(12)
}

}
