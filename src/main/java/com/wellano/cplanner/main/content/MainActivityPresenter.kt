/*
 * Presenter for MainActivity. It holds an injected CweddingApiService and reads the photo stickers
 * of the current application from the local database.
 */
package com.wellano.cplanner.main.content

import com.wellano.apilibrary.cwedding.database.CweddingDataBaseHelper
import com.wellano.apilibrary.cwedding.entity.Photosticker
import com.wellano.apilibrary.cwedding.service.CweddingApiService
import com.wellano.baselibrary.presenter.BasePresenter
import com.wellano.cplanner.data.sharepreference.CweddingSharePreference

import java.util.ArrayList

import javax.inject.Inject

class MainActivityPresenter @Inject constructor() : BasePresenter<MainActivityView>(){


    /**
     * Supplied by Dagger field injection.
     */
    @Inject
    lateinit var cweddingApiService: CweddingApiService

    fun getPhotostickerFromDB() : ArrayList<Photosticker>{
        // The result is cast to ArrayList, so the DAO list must be an ArrayList at runtime. The !!
        // throws when no application ID is stored.
        return CweddingDataBaseHelper.getInstance().initialAllowMainThread(context).photostickerDao.getPhotostickerListByApplicationID(CweddingSharePreference.getCurrentApplicationID(context)!!) as ArrayList<Photosticker>

    }

}
