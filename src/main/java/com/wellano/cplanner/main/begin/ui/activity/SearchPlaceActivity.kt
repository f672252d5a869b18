/*
 * Screen that instance starts for a result, with a styled header bar whose left icon closes it.
 */
package com.wellano.cplanner.main.begin.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.wellano.apilibrary.cwedding.entity.Plan
import com.wellano.baselibrary.ext.setPressedImage
import com.wellano.baselibrary.ext.setTextSize
import kotlinx.android.synthetic.main.activity_search_place.*
import pro.wellano.cplanner.R

class SearchPlaceActivity : FragmentActivity() {
    var plan = Plan()
    //------------------- companion ------------------------------------------//
    companion object {
        const val REQUSET_LOCATION = "location"
        const val REQUSET_LOCATION_CODE = 3000
        // The caller receives the outcome in its onActivityResult with request code 3000, so it
        // must check that code to tell this screen's result apart from others.
        fun instance(activity: Activity) {
            activity.startActivityForResult(Intent(activity, SearchPlaceActivity::class.java),
                    REQUSET_LOCATION_CODE)
        }
    }

    //------------------- Lifecycle ------------------------------------------//
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_place)
        initialView()
        setupAutoCompleteFragment()
    }

    //------------------- Method ------------------------------------------//
    private fun initialView () {
        hb_editplan_addplace.getIvLeft().setPressedImage(R.mipmap.back_2_r, R.mipmap.back_2_r)
        // Finishing without calling setResult gives the caller Android's default RESULT_CANCELED.
        hb_editplan_addplace.getIvLeft().setOnClickListener { finish() }
        hb_editplan_addplace.getTvTitle().setTextSize(18)
    }
    fun setupAutoCompleteFragment() {

    }
}
