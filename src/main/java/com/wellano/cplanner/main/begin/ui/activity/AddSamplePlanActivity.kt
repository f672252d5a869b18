/*
 * Shows the categories of a stored official sample plan in a checkable list, so the user can add
 * the chosen ones to the saved plan categories. onCreate parses the stored JSON into categoryList
 * before building the view, because the adapter gets that list only once. Tapping an item scrolls
 * it to the top of the list. The next button appends the picked categories to the plan categories
 * in shared preferences and then signals a refresh back. The login button and divider in the
 * shared layout are hidden.
 */
package com.wellano.cplanner.main.begin.ui.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.wellano.apilibrary.cwedding.api.response.GetCategorySampleResponse
import com.wellano.apilibrary.cwedding.database.CweddingDataBaseHelper
import com.wellano.apilibrary.cwedding.entity.Category
import com.wellano.apilibrary.cwedding.entity.ExtraData
import com.wellano.baselibrary.common.BaseApplication
import com.wellano.baselibrary.presenter.BaseView
import com.wellano.baselibrary.ui.activity.BaseMvpActivity
import com.wellano.cplanner.data.sharepreference.CweddingSharePreference
import com.wellano.cplanner.ext.setBackRefeshOK
import com.wellano.cplanner.injection.component.DaggerLoadingComponent
import com.wellano.cplanner.injection.module.LoadingModule
import com.wellano.cplanner.main.begin.presenter.PickPlanActivtyPresenter
import com.wellano.cplanner.main.begin.ui.adapter.CheckCategoryAdapter
import com.wellano.cplanner.main.begin.ui.dialogfragment.LoginDialogFragment
import com.wellano.cplanner.main.begin.view.PickPlanActivityView
import android.view.View
import kotlinx.android.synthetic.main.activity_pickplan.*
import org.jetbrains.anko.startActivity
import pro.wellano.cplanner.R

class AddSamplePlanActivity : BaseMvpActivity<PickPlanActivtyPresenter>(),
    PickPlanActivityView,
    View.OnClickListener

{
//------------------- Value ------------------------------------------//
val loginDialogFragment = LoginDialogFragment()

//------------------- Variable ------------------------------------------//
var adapter = CheckCategoryAdapter(BaseApplication.context)
// Stays empty when no sample is stored, so the list then shows no rows.
var categoryList = arrayListOf<Category>()

//------------------- Activity ------------------------------------------//
override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_pickplan)
    // getData has to run first: initialRecycleView passes categoryList to the adapter once, so a
    // list assigned later would never be displayed.
    getData()
    initialView()
}

//------------------- Method ---------------------------------------------//
private fun getData() {
    // Synchronous database read on the main thread of the extra-data row stored under the key
    // "OfficalPlan".
    var extraData:com.wellano.apilibrary.cwedding.entity.ExtraData?= CweddingDataBaseHelper.getInstance().initialAllowMainThread(this).getExtadDao().getOfficalPlan("OfficalPlan")
    if (extraData!=null&&extraData.value!=null) {
        var GSON = Gson()
        // The stored value is JSON for a GetCategorySampleResponse, and category!! throws if that
        // field is missing.
        var officalSample = GSON.fromJson(extraData?.value,GetCategorySampleResponse::class.java)
        categoryList = officalSample.category!!
    }
}

fun initialView() {
    initalCheckAll()
    initialRecycleView()
    btn_next.setOnClickListener(this)
    // INVISIBLE rather than GONE, so both views keep their space in the layout.
    btn_login.visibility = View.INVISIBLE
    iv_divider.visibility = View.INVISIBLE
}

fun initalCheckAll() {
    // The all button marks every row as checked through the adapter.
    btn_all.setOnClickListener {
        adapter.checkAll()
    }
}

fun initialRecycleView() {
    var layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
    rv_pickplan.layoutManager = layoutManager
    adapter.setDataList(categoryList)
    rv_pickplan.adapter = adapter
    //--------- move to the position when click item ---------------
    adapter.moveToPosition = { position ->
        var smoothScroller: LinearSmoothScroller =
            object : LinearSmoothScroller(BaseApplication.context) {
                // SNAP_TO_START puts the tapped item's top at the list's top, instead of scrolling
                // only until the item is visible.
                override fun getVerticalSnapPreference(): Int {
                    return LinearSmoothScroller.SNAP_TO_START
                }
            }
        smoothScroller.targetPosition = position
        rv_pickplan.layoutManager!!.startSmoothScroll(smoothScroller)
    }
}

override fun injectComponent() {
    DaggerLoadingComponent.builder()
        .activityComponent(activityComponent)
        .loadingModule(LoadingModule())
        .build()
        .inject(this)

    // The presenter reports back to this activity through this BaseView reference.
    mPresenter.setMView(this as BaseView)
}

override fun showAppinfoDialogFragment() {
}

// Records that the app has been opened once, moves on to plan editing, and finishes so that Back
// does not return here.
override fun displayLoginOrNot() {
    CweddingSharePreference.setIsFirstOpened(BaseApplication.context)
    startActivity<EditPlanMainActivity>()
    finish()
}

override fun dismissLoginDialogFragment() {
    // dialog is null until the fragment has created its dialog, so the !! throws if this is called
    // before then.
    if (loginDialogFragment.dialog!!.isShowing) {
        loginDialogFragment.dismiss()
    }
}
//------------------ Click --------------------------------------------//
override fun onClick(v: View?) {
    when (v!!.id) {
        R.id.btn_next ->{
            // The saved categories are loaded first and the presenter's reordered picks are
            // appended, so earlier entries are kept and the new ones come after them.
            var planDataList = CweddingSharePreference.getPlanCategory(this)
            planDataList.addAll(mPresenter.resortPickedPlan(adapter.getDataList()))
            CweddingSharePreference.setPlanCategory(this,planDataList)
            // Runs only after the categories are written, so anything that reacts to the refresh
            // sees the updated list.
            setBackRefeshOK()

        }
    }
}

}
