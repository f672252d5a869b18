/*
 * A presenter with no methods of its own that only holds two injected API service fields. Reading
 * either lateinit field before injection has filled it throws an
 * UninitializedPropertyAccessException.
 */
package com.wellano.cplanner.main.content.information.presenter

import com.wellano.apilibrary.cwedding.service.CweddingApiService
import com.wellano.baselibrary.presenter.BasePresenter
import com.wellano.baselibrary.presenter.BaseView
import com.wellano.realtouchapilibrary.service.RealtouchApiService
import javax.inject.Inject

class InformationMainFragmentPresenter @Inject constructor() : BasePresenter<BaseView>(){

    @Inject
    lateinit var cweddingApiService: CweddingApiService
    @Inject
    lateinit var realtouchApiService: RealtouchApiService

}
