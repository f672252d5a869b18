/*
 * Declares callbacks for ending refresh and handing Message lists to a grid adapter, a line
 * adapter, or refresh completion.
 */
package com.wellano.cplanner.main.content.liveEvent.view

import com.wellano.apilibrary.cwedding.entity.Message
import com.wellano.baselibrary.presenter.BaseView

interface MessageMainView : BaseView {
    fun setRefreshFalse()
    fun showGridRecycleAdapter(datas:ArrayList<Message>)
    fun showLineRecycleAdapter(datas:ArrayList<Message>)
    fun onRefreshFinished(datas: ArrayList<Message>)
}
