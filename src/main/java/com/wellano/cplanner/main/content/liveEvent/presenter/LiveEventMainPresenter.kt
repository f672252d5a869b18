/*
 * Injectable presenter for LiveEventMainView that receives a CweddingApiService through field
 * injection.
 */
package com.wellano.cplanner.main.content.liveEvent.presenter

import com.wellano.apilibrary.cwedding.service.CweddingApiService
import com.wellano.baselibrary.presenter.BasePresenter
import com.wellano.cplanner.main.content.liveEvent.view.LiveEventMainView

import javax.inject.Inject

class LiveEventMainPresenter @Inject constructor() : BasePresenter<LiveEventMainView>() {

    /**
     * Filled after construction; reading it earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var cweddingApiService: CweddingApiService

}
