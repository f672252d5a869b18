/*
 * Declares loading-screen callbacks: numeric progress, a progress hint text, completion with a
 * nullable AppInfo, and returning to search.
 */
package com.wellano.cplanner.main.begin.view

import com.wellano.apilibrary.cwedding.entity.AppInfo
import com.wellano.baselibrary.presenter.BaseView

interface LoadingActivityView : BaseView {


    fun showProgress(progress:Int)

    fun showProgressHint(progressHint:String)

    fun loadingFinish(data: AppInfo?)

    fun backToSearchActivity()
}
