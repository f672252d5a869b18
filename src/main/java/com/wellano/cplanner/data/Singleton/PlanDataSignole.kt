/*
 * Holds one shared in-memory list of plan categories loaded from CweddingSharePreference;
 * saveCurrentPlan writes it back.
 */
package com.wellano.cplanner.data.Singleton

import android.content.Context

import com.wellano.apilibrary.cwedding.entity.Category
import com.wellano.cplanner.data.sharepreference.CweddingSharePreference

class PlanDataSignole (context: Context){

    lateinit var categoryList : ArrayList<Category>

    init {
        categoryList = getCurrentPlan(context)
    }

    fun saveCurrentPlan(context: Context){
        CweddingSharePreference.setPlanCategory(context,categoryList)
    }

    fun getCurrentPlan(context: Context):ArrayList<Category>{
        // Reloads from storage and replaces the in-memory list, dropping unsaved edits.
        categoryList = CweddingSharePreference.getPlanCategory(context)
        return categoryList
    }

    companion object{

        private var instance : PlanDataSignole ?= null

        /**
         * Only the first call's context builds the instance; later calls return it without
         * reloading.
         */
        fun getInstance(context: Context):PlanDataSignole{
            if (instance== null)
                instance = PlanDataSignole(context)
            return instance!!
        }

    }

}
