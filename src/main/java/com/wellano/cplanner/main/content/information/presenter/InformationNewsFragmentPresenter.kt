/*
 * Keeps the news list of the current application in step between the server, the local database
 * and the view. A network fetch replaces the cached rows for that application off the main thread.
 * It then hands the view a list read back from the database, filtered by whether the user owns the
 * application. Deleting and toggling visibility both go through the same manage-news call, and
 * when any item succeeds they start a full fetch again, so the database is only rewritten by that
 * fetch. Each request first checks the network and ties its subscription to lifecycleProvider.
 */
package com.wellano.cplanner.main.content.information.presenter

import com.wellano.apilibrary.cwedding.api.request.ManageNews
import com.wellano.apilibrary.cwedding.api.response.DetailNews
import com.wellano.apilibrary.cwedding.api.response.ManageNewsResponse
import com.wellano.apilibrary.cwedding.database.CweddingDataBaseHelper
import com.wellano.apilibrary.cwedding.entity.News
import com.wellano.apilibrary.cwedding.rx.CweddingSubscriber
import com.wellano.apilibrary.cwedding.rx.CweddingSubscriberWithoutLoading
import com.wellano.apilibrary.cwedding.service.CweddingApiService
import com.wellano.baselibrary.presenter.BasePresenter
import com.wellano.cplanner.data.sharepreference.CweddingSharePreference
import com.wellano.cplanner.ext.execute
import com.wellano.cplanner.ext.httpError
import com.wellano.cplanner.ext.isApplicationOwner
import com.wellano.cplanner.main.content.information.view.InformationNewsView
import com.wellano.realtouchapilibrary.service.RealtouchApiService
import javax.inject.Inject
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import pro.wellano.cplanner.R

class InformationNewsFragmentPresenter @Inject constructor(): BasePresenter<InformationNewsView>(){

    @Inject lateinit var realtouchApiService: RealtouchApiService
    /**
     * Serves every request this presenter sends: the list fetch, deletes and visibility edits.
     */
    @Inject lateinit var cweddingApiService: CweddingApiService

    /**
     * Requires a stored current application ID, because the !! throws before any request is made.
     * Without network the view only gets setRefreshFalse, and the database is left as it is.
     */
    fun getNewssFromNet(){
        if(checkNetWork(true)) {
            cweddingApiService.getDetailNews(
                    CweddingSharePreference.getCurrentApplicationID(context)!!,
                    CweddingSharePreference.getSessionID(context), null, null, null, null, null)
                    .execute(object : CweddingSubscriberWithoutLoading<DetailNews>(mView,{}){
                                // A null response throws at t!!. A non-null one always ends in
                                // onRefreshFinished, either after the background rewrite or
                                // straight away.
                                override fun onNext(t: DetailNews?) {
                                    // A null list leaves the cached rows untouched, and the view
                                    // is still refreshed from whatever the database already holds;
                                    // an empty list empties them.
                                    if(t!!.news != null){
                                        // replace the cached news of this application, then refresh on the UI thread
                                        doAsync {
                                            // Delete runs before insert so that rows of this
                                            // application the server no longer returns do not
                                            // survive. Both steps run inside doAsync, away from
                                            // the main thread.
                                            CweddingDataBaseHelper.getInstance().initial(context)!!.newsDao.deleteAllByApplicationID(
                                                    CweddingSharePreference.getCurrentApplicationID(context!!)!!)
                                            CweddingDataBaseHelper.getInstance().initial(context)!!.newsDao.insertNewsList(t.news!!)
                                            uiThread {
                                                (mView as InformationNewsView).onRefreshFinished(getNewsFromDB())
                                            }
                                        }

                                    } else {
                                        (mView as InformationNewsView).onRefreshFinished(getNewsFromDB())
                                    }
                                }

                                // Clears the view's refresh state before httpError reports the
                                // failure, and the cached rows are not touched.
                                override fun onError(e: Throwable) {
                                    (mView as InformationNewsView).setRefreshFalse()
                                    httpError(mView, context, e)
                                }
                            },
                            lifecycleProvider)
        } else {
            mView.setRefreshFalse()
        }
    }

    /**
     * Reads on the calling thread, which is why the handle comes from initialAllowMainThread: it
     * is called from the uiThread block. Owners of the application get the query with permission,
     * and everyone else gets the one without.
     */
    fun getNewsFromDB():ArrayList<News>{
        if(isApplicationOwner(context)){
            return CweddingDataBaseHelper.getInstance().initialAllowMainThread(context).newsDao.getNewsListWithPermission(CweddingSharePreference.getCurrentApplicationID(context)!!) as ArrayList<News>
        } else {
            return CweddingDataBaseHelper.getInstance().initialAllowMainThread(context).newsDao.getNewsListWithoutPermission(CweddingSharePreference.getCurrentApplicationID(context)!!) as ArrayList<News>
        }
    }

    /**
     * The session, application and news IDs are asserted while building the request, before the
     * dialog is shown, so a News without an ID throws with no prompt at all. The request is sent
     * only from the second callback given to showMessageDialog.
     */
    fun deleteNewss(news:News){
        val request = ManageNews.deleteNews(
                sessionID = CweddingSharePreference.getSessionID(context)!!,
                applicationID = CweddingSharePreference.getCurrentApplicationID(context)!!,
                newsID = news.newsID!!)
        mView.showMessageDialog("",context.getString(R.string.news_main_fragment_str_delete),{},{
            if(checkNetWork(true)){
                cweddingApiService.manageNews(request)
                        .execute(object : CweddingSubscriber<ManageNewsResponse>(mView,{}){
                                    override fun onNext(t: ManageNewsResponse?) {
                                        // success and fail are checked independently, so one
                                        // response can both start a reload and show the first
                                        // failure's error. Either list being null throws.
                                        if(t!!.success!!.size>0){
                                            getNewssFromNet()
                                        }

                                        if(t.fail!!.size>0){
                                            mView.showMessageDialog(context.getString(R.string.news_add_fragment_fail),t.fail!!.get(0).error!!,{},{})
                                        }
                                    }

                                    override fun onError(e: Throwable) {
                                        httpError(mView, context, e)
                                    }
                                },
                                lifecycleProvider)
            }
        })

    }

    /**
     * Flips show optimistically on the passed News itself: "1" becomes "0", and any other value,
     * null included, becomes "1". oldShow keeps the previous value for rolling back.
     */
    fun editNewss(news:News){
        val oldShow = news.show
        if(news.show == "1"){
            news.show = "0"
        } else {
            news.show = "1"
        }
        // show!! cannot throw here, because the toggle above always assigns a non-null value.
        val request =  ManageNews.editNews(
                sessionID = CweddingSharePreference.getSessionID(context)!!,
                applicationID = CweddingSharePreference.getCurrentApplicationID(context)!!,
                newsID = news.newsID!!,
                show = news.show!!,
                mainTitle = news.mainTitle,
                subtitle = news.subTitle,
                content = news.content
        )

        if(checkNetWork(true)){
            cweddingApiService.manageNews(request)
                    .execute(object : CweddingSubscriber<ManageNewsResponse>(mView,{}){
                                override fun onNext(t: ManageNewsResponse?) {
                                    if(t!!.success!!.size>0){
                                        getNewssFromNet()
                                    }

                                    // If success was also non-empty, the reload has already been
                                    // started, but the object is still reverted to oldShow.
                                    if(t.fail!!.size>0){
                                        news.show = oldShow
                                        mView.showMessageDialog(context.getString(R.string.news_add_fragment_fail),t.fail!!.get(0).error!!,{},{})
                                    }
                                }

                                override fun onError(e: Throwable) {
                                    // Any transport or HTTP error undoes the toggle before the
                                    // error is reported.
                                    news.show = oldShow
                                    httpError(mView, context, e)
                                }
                            },
                            lifecycleProvider)
        } else {
            // Without network nothing is sent, so the toggle is undone at once.
            news.show = oldShow
        }

    }

}
