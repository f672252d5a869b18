/*
 * A presenter for a generic BaseView that holds only a field-injected RealtouchApiService and
 * defines no methods.
 */
package com.wellano.cplanner.main.begin.presenter

import com.wellano.baselibrary.presenter.BasePresenter
import com.wellano.baselibrary.presenter.BaseView
import com.wellano.realtouchapilibrary.service.RealtouchApiService

import javax.inject.Inject

class SamplePresenter @Inject constructor() : BasePresenter<BaseView>() {

    @Inject
    lateinit var realtouchApiService: RealtouchApiService

}
