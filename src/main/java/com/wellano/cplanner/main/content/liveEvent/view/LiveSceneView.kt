/*
 * Declares callbacks for setting the refresh indicator either way and handing ScenePhoto lists to
 * a screen.
 */
package com.wellano.cplanner.main.content.liveEvent.view

import com.wellano.apilibrary.cwedding.entity.ScenePhoto
import com.wellano.baselibrary.presenter.BaseView

interface LiveSceneView : BaseView {
    fun setRefreshing(isRefreshing:Boolean)
    fun showGridRecycleAdapter(datas:ArrayList<ScenePhoto>)
    fun onRefreshFinished(datas: ArrayList<ScenePhoto>)
}
