/*
 * Callbacks a presenter invokes on a news view; two of them pass it an ArrayList of News items.
 */
package com.wellano.cplanner.main.content.information.view

import com.wellano.apilibrary.cwedding.entity.News
import com.wellano.baselibrary.presenter.BaseView

import java.util.ArrayList

interface InformationNewsView : BaseView{
    fun setRefreshFalse()
    fun showLineRecycleAdapter(datas : ArrayList<News>)
    fun onRefreshFinished(datas: ArrayList<News>)
}
