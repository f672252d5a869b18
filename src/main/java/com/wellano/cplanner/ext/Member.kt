/*
 * Logs out by clearing two shared preference files, deleting two local databases and resetting
 * both Retrofit factories, then starts SplashActivity. The clears use commit, so they finish
 * before the splash screen is launched.
 */
package com.wellano.cplanner.ext

import android.content.Context
import android.content.Intent

import com.wellano.apilibrary.cwedding.api.CweddingRetrofitFactory
import com.wellano.cplanner.data.sharepreference.CweddingSharePreference
import com.wellano.cplanner.main.begin.ui.activity.SplashActivity
import com.wellano.realtouchapilibrary.api.RealtouchRetrofitFactory

fun logOut(context: Context) {
    //清除首選項資料
    context.getSharedPreferences(CweddingSharePreference.TABLENAME, 0)
            .edit()
            .clear()
            .commit()
    context
            .getSharedPreferences("realtouchApi", 0)
            .edit()
            .clear()
            .commit()
    //清除資料庫
    context.deleteDatabase("CweddingDataBase4.0")
    context.deleteDatabase("OfflineDataBase")

    //清除畫面
    val intent = Intent(context, SplashActivity::class.java)
    // CLEAR_TASK works only with NEW_TASK; together they drop every activity of the old task.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
    CweddingRetrofitFactory.getInstance().initial()
    RealtouchRetrofitFactory.getInstance().initial()
    context.startActivity(intent)
}
