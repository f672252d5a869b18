/*
 * Uploads the locally saved plan categories and writes the server's reply back to the database.
 * uploadPlan checks the network first, then login. When the user is logged in, it serialises the
 * category list from the database to JSON and sends it through editPlan with the session ID and
 * current account ID. The returned data replaces the local list before the view hears
 * saveFinished, and errors go to httpError. When the user is logged out, nothing is sent and
 * saveFinished is never called.
 */
package com.wellano.cplanner.main.content.editplan.presenter

import com.google.gson.Gson
import com.wellano.apilibrary.cwedding.api.response.GetPlanResponse
import com.wellano.apilibrary.cwedding.rx.CweddingSubscriber
import com.wellano.apilibrary.cwedding.service.CweddingApiService
import com.wellano.baselibrary.presenter.BasePresenter
import com.wellano.baselibrary.presenter.BaseView
import com.wellano.cplanner.data.sharepreference.CweddingSharePreference
import com.wellano.cplanner.ext.execute
import com.wellano.cplanner.ext.getCategoryListFromDb
import com.wellano.cplanner.ext.httpError
import com.wellano.cplanner.ext.saveCategroyListToDB
import com.wellano.cplanner.main.content.editplan.view.EditCategoryActivityView

import javax.inject.Inject

class EditCategoryActivityPresenter @Inject constructor() : BasePresenter<BaseView>() {
    /**
     * The injector must fill this before uploadPlan sends a request, or the lateinit access
     * throws.
     */
    @Inject
    lateinit var cweddingApiService: CweddingApiService

    fun uploadPlan(){
        // Offline, the local save stands and the overview uploads it later.
        if (!checkNetWork(true)){
            (mView as EditCategoryActivityView).saveFinished()
            return
        }
        if (CweddingSharePreference.isLogin(context)){
            var json = Gson().toJson(getCategoryListFromDb(context))
            var observable = cweddingApiService.editPlan(CweddingSharePreference.getSessionID(context)!!,CweddingSharePreference.getCurrentAccountPrimaryID(context),json)
            observable.execute(object : CweddingSubscriber<GetPlanResponse>(mView,{}){
                override fun onNext(t:GetPlanResponse?) {
                    // If the response or its data is null, the local save stands.
                    t?.data?.let {
                        saveCategroyListToDB(context, it)
                    }
                    (mView as EditCategoryActivityView).saveFinished()
                }

                override fun onError(e: Throwable) {
                    // The view is not told saveFinished on failure, and httpError reports the
                    // failure in its place.
                    httpError(mView, context, e)
                }
            },lifecycleProvider)
        }
    }
}
