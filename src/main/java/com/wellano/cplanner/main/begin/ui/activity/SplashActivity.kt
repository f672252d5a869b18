/*
 * Entry screen that asks the presenter to decide the route, then follows it through
 * intoLoadingActiivty or intoPickPlanActivity. Routing uses a stored current application ID first,
 * then the first AppInfo that the database marks as the user's, and opens plan editing when
 * neither exists. Every route finishes the splash so that Back does not return to it.
 */
package com.wellano.cplanner.main.begin.ui.activity

import android.os.Bundle
import com.wellano.apilibrary.cwedding.database.CweddingDataBaseHelper
import com.wellano.apilibrary.cwedding.entity.AppInfo
import com.wellano.baselibrary.common.BaseApplication
import com.wellano.baselibrary.presenter.BaseView
import com.wellano.baselibrary.ui.activity.BaseMvpActivity
import com.wellano.cplanner.data.sharepreference.CweddingSharePreference
import com.wellano.cplanner.injection.component.DaggerLoadingComponent
import com.wellano.cplanner.injection.module.LoadingModule
import com.wellano.cplanner.main.begin.presenter.SplashPresenter
import com.wellano.cplanner.main.begin.view.SplashView
import org.jetbrains.anko.startActivity
import pro.wellano.cplanner.R

class SplashActivity: BaseMvpActivity<SplashPresenter>(), SplashView{
//------------------ LifeCycle --------------------------------------------//
override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_splash)
    mPresenter.splash()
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
override fun intoLoadingActiivty() {
    // An empty string means no application ID is pending.
    if (CweddingSharePreference.getCurrentApplicationID(this).equals("")) {
        var listAppInfo = CweddingDataBaseHelper.getInstance().initialAllowMainThread(BaseApplication.context!!).getAppInfoDao().getAppInfoIsMine()
        if (listAppInfo.size > 0) {
            CweddingSharePreference.setCurrentApplicationID(BaseApplication.context, "")
            // When several of the user's AppInfo rows exist, only the first one in the returned
            // list is loaded.
            startActivity<LoadingActivity>(LoadingActivity.BUNDLE_DATA to listAppInfo[0])
        } else {
            startActivity<EditPlanMainActivity>()
        }
    } else {
        // Only applicationID is filled in; the other AppInfo fields keep their defaults.
        var appinfo = AppInfo()
        appinfo.applicationID = CweddingSharePreference.getCurrentApplicationID(BaseApplication.context)!!
        // The ID is cleared after it is read, so the next launch does not reuse it.
        CweddingSharePreference.setCurrentApplicationID(BaseApplication.context, "")
        startActivity<LoadingActivity>(LoadingActivity.BUNDLE_DATA to appinfo)
    }
    finish()
}

override fun intoPickPlanActivity() {
    startActivity<PickPlanActivity>()

    finish()
}
}
