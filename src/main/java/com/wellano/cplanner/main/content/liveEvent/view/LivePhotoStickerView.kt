/*
 * Declares the callbacks a presenter uses to end refreshing and hand Photosticker lists to a
 * screen.
 */
package com.wellano.cplanner.main.content.liveEvent.view

import com.wellano.apilibrary.cwedding.entity.Photosticker
import com.wellano.baselibrary.presenter.BaseView

interface LivePhotoStickerView : BaseView {
    fun setRefreshFalse()
    fun showGridRecycleAdapter(datas:ArrayList<Photosticker>)
    fun onRefreshFinished(datas: ArrayList<Photosticker>)
}
