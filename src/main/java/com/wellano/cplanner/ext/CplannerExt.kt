/*
 * Builds the category list by reading categories and plans from the local database when the user
 * is logged in, then passing both to combineCategory.
 */
package com.wellano.cplanner.ext

import android.content.Context
import com.wellano.apilibrary.cwedding.database.CweddingDataBaseHelper
import com.wellano.apilibrary.cwedding.entity.Category
import com.wellano.apilibrary.cwedding.entity.Plan
import com.wellano.cplanner.data.sharepreference.CweddingSharePreference

fun getCategoryList(context: Context) :ArrayList<Category> {

    val arraycategory = ArrayList<Category>()
    val categorylist = ArrayList<Category>()
    val arrayplan = ArrayList<Plan>()
    // When logged out, both lists stay empty and combineCategory gets empty input.
    if(CweddingSharePreference.isLogin(context)) {
        categorylist.addAll(CweddingDataBaseHelper.getInstance().initialAllowMainThread(context).categoryDao.getCategoryList())
        arrayplan.addAll(CweddingDataBaseHelper.getInstance().initialAllowMainThread(context).planDao.getPlanList())
    }
    return  combineCategory(categorylist, arrayplan)
}

fun changeCategoryData(category: Category,type:String ){
    if(category.categoryID?.length == 0){
    }
}
