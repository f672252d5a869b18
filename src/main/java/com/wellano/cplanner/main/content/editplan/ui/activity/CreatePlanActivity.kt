/*
 * Creates one plan and attaches it to a category, reading the category list from local storage and
 * writing it back. getData sets up a new Plan and splits the stored categories into pickable ones
 * and type "2" ones. initialView then wires each row's clicks, and the presenter's text watchers,
 * to that same currentPlan. Budget, cost, date and address are optional sections shown or hidden
 * by visibility, and at save time that visibility decides which plan fields are cleared. Category
 * picks, the date picker and the place autocomplete result all write straight into currentPlan and
 * currentCategory. Save appends the plan to currentCategory and stores the whole list, including
 * the held-back categories.
 */
package com.wellano.cplanner.main.content.editplan.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout

import com.google.android.gms.common.api.Status
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.wellano.apilibrary.cwedding.entity.Category
import com.wellano.apilibrary.cwedding.entity.Plan
import com.wellano.baselibrary.ext.onClick
import com.wellano.baselibrary.ext.setMarginBottomBydp
import com.wellano.baselibrary.ext.setMarginBottomRatioH
import com.wellano.baselibrary.ext.setMarginTopBydp
import com.wellano.baselibrary.ext.setMarginTopRatioH
import com.wellano.baselibrary.ext.setPressedImage
import com.wellano.baselibrary.ext.setTextSize
import com.wellano.baselibrary.ui.activity.BaseMvpActivity
import com.wellano.baselibrary.utils.DateModular
import com.wellano.baselibrary.utils.DateUtils
import com.wellano.baselibrary.utils.GlideUtils
import com.wellano.baselibrary.utils.UserInterfaceTool
import com.wellano.baselibrary.widgets.CustomTitleDatePickerDialog
import com.wellano.cplanner.ext.getCategoryListFromDb
import com.wellano.cplanner.ext.saveCategroyListToDB
import com.wellano.cplanner.ext.setBackRefeshOK
import com.wellano.cplanner.injection.component.DaggerLoadingComponent
import com.wellano.cplanner.injection.module.LoadingModule
import com.wellano.cplanner.main.begin.ui.activity.AddSamplePlanActivity
import com.wellano.cplanner.main.begin.ui.dialogfragment.AddTextDialogFragment
import com.wellano.cplanner.main.begin.ui.dialogfragment.ListScrollDialogFragment
import com.wellano.cplanner.main.content.editplan.presenter.CreatePlanActivityPresenter
import com.wellano.cplanner.main.content.editplan.view.CreatePlanActivityView

import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar

import kotlinx.android.synthetic.main.activity_create_plan.*
import org.jetbrains.anko.startActivityForResult
import pro.wellano.cplanner.R

class CreatePlanActivity : BaseMvpActivity<CreatePlanActivityPresenter>(), CreatePlanActivityView, View.OnClickListener {

    /**
     * Set by the click handlers below; onBackPressed asks for confirmation only when it is true.
     */
    var isChanged: Boolean = false
    /**
     * One dialog instance is shared by the category picker and the optional-section picker.
     */
    var listScrollDialogFragment: ListScrollDialogFragment = ListScrollDialogFragment()
    /**
     * Index 0 is an "add category" entry inserted by getData, not a real category; it is removed
     * just before saving.
     */
    var categoryList: ArrayList<Category> = ArrayList()
    /**
     * Categories of type "2" are kept out of the picker but merged back into the list on save, so
     * storing the list does not drop them.
     */
    var deletedcategoryList: ArrayList<Category> = ArrayList()
    /**
     * Must be set before initialView, which reads its name; on save the plan is appended to its
     * plan list.
     */
    lateinit var currentCategory: Category
    lateinit var currentPlace: Place
    var currentPlan: Plan = Plan()
    /**
     * Rebuilt on every date click; the picker callback refers back to it to update its title.
     */
    lateinit var fromDatePickerDialog: CustomTitleDatePickerDialog


    companion object {
        var AUTOCOMPLETE_REQUEST_CODE = 3000
    }


    override fun injectComponent() {
        DaggerLoadingComponent
            .builder()
            .activityComponent(activityComponent)
            .loadingModule(LoadingModule())
            .build()
            .inject(this)
        // Lets the presenter call back into this activity as its view.
        mPresenter.mView = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_plan)
        // Order matters: getData sets currentCategory, which initialView reads as a lateinit
        // property, so swapping the two calls throws.
        getData()
        initialView()

        // Places must be initialized before the address row can start the autocomplete screen,
        // which only happens on a later user tap.
        Places.initialize(applicationContext, getString(R.string.place_api_key))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 2022 is the AddSamplePlanActivity launch. An OK from it is passed on as
        // this activity's own result and the screen closes, so the overview reloads with the samples.
        if (requestCode == 2022) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(RESULT_OK, intent)
                finish()
            }
        } else {
            if (requestCode == AUTOCOMPLETE_REQUEST_CODE) {
                when (resultCode) {
                    RESULT_OK -> {
                        // Only an OK result carries a place; an error or a cancel leaves the shown
                        // and stored address untouched.
                        val place: Place = Autocomplete.getPlaceFromIntent(data!!)

                        // The field shows the name and the address on two lines, and
                        // currentPlan.address stores them the same way.
                        et_createplan_address!!.text =
                            "${place.name}" + "\n" + "${place.address}"

                        // With photo metadata, the first photo's reference fills the place_photo
                        // string template; the result is both stored on the plan and loaded into
                        // the image view. Without metadata the stored URL is emptied and the image
                        // hidden, so an earlier place's photo does not linger.
                        place.photoMetadatas?.let {
                            iv_createplan_address!!.visibility = View.VISIBLE
                            currentPlan.addressImgurl = getString(R.string.place_photo, "${it[0].zza()}")

                            GlideUtils.loadUrlImage(
                                this,
                                getString(R.string.place_photo, "${it[0].zza()}"),
                                iv_createplan_address!!
                            )
                        } ?: run {
                            currentPlan.addressImgurl = ""
                            iv_createplan_address!!.visibility = View.GONE
                        }

                        currentPlan.address = "${place.name}" + "\n" + "${place.address}"

                        // Coordinates are kept as strings; if the place has no LatLng, the
                        // previous coordinates stay on the plan as they were.
                        var latLng = place.latLng
                        latLng?.let {
                            var latitude = it.latitude.toString()

                            currentPlan.addressLatitude = latitude

                            var longitude = it.longitude.toString()
                            currentPlan.addressLongitude = longitude
                        }
                    }

                    AutocompleteActivity.RESULT_ERROR -> {
                        val status: Status = Autocomplete.getStatusFromIntent(data!!)

                    }
                }
                return
            }
        }


    }

    /**
     * Prepares a new unsaved plan and the category list for the picker. The plan gets an empty
     * server ID, type "0", sort "999" and a local ID taken from the current time in milliseconds.
     * If no pickable category exists, a placeholder named by createplanactivity_category_null is
     * added with an empty plan list, so the plan always has a category to join.
     */
    fun getData() {
        currentPlan.planID = ""
        currentPlan.type = "0"
        currentPlan.sort = "999"
        currentPlan.localID = System.currentTimeMillis()

        // Categories of type "2" go to deletedcategoryList; every other category stays pickable in
        // its stored order.
        var currentCategoryList = getCategoryListFromDb(this)
        for (category in currentCategoryList) {
            if (category.type == "2") {
                deletedcategoryList.add(category)
                continue
            }
            categoryList.add(category)
        }
        if (categoryList.size > 0) {
            currentCategory = categoryList[0]
        } else {
            var category = Category()
            category.localID = System.currentTimeMillis()
            category.type = "0"
            category.categoryID = ""
            category.sort = "1"
            category.name = "${getString(R.string.createplanactivity_category_null)}"
            category.plan = ArrayList()
            categoryList.add(category)
        }

        /*  self add*/
        var categoryItem = Category()
        // The add entry sits at index 0, so index 1 is the first real or placeholder category;
        // stored categories A and B give the list [add, A, B], and A becomes current.
        categoryItem.name = "${getString(R.string.editcategoryactivity_add)}"
        categoryList.add(0, categoryItem)
        currentCategory = categoryList[1]
        // The plan links to its category by local ID until the user picks one that has a server
        // ID.
        currentPlan.localCategoryID = currentCategory.localID
    }

    private fun initialView() {


        /*   title bar*/
        hb_createplan!!.getIvLeft()!!.setPressedImage(R.mipmap.back_2_r, R.mipmap.back_2_r)
        hb_createplan!!.getIvLeft()!!.onClick(this)
        hb_createplan!!.getTvTitle()!!.setTextSize(18)

        tv_createplan_save!!.onClick(this)
        tv_createplan_save.setTextSize(18)

        // 10 dp converted to pixels for the device density, used on all four sides.
        var padding = UserInterfaceTool().getPixelFromDpByDevice(this, 10)
        ll_createplanchild!!.setPadding(padding, padding, padding, padding)


        /* plan name*/
        tv_createplan_name!!.setTextSize(14)
        tv_createplan_name!!.setMarginBottomBydp(5)
        tv_createplan_name!!.setMarginTopBydp(3)
        et_createplan_name!!.setTextSize(16)
        et_createplan_name!!.setMarginTopRatioH(0.01f)

        // Name, budget, cost and remark are not read from their fields anywhere in this class;
        // each field is passed with currentPlan to the presenter's watcher.
        mPresenter.addTextWatcher(currentPlan, et_createplan_name!!)

        /* plan category*/
        tv_createplan_category!!.setTextSize(14)
        tv_createplan_category!!.setMarginBottomBydp(5)
        tv_createplan_category!!.setMarginTopBydp(3)
        et_createplan_category!!.setTextSize(16)
        et_createplan_category!!.setMarginTopRatioH(0.01f)
        et_createplan_category!!.setText(currentCategory.name)
        et_createplan_category!!.setOnClickListener(this)




        /* plan budget*/
        tv_createplan_budget!!.setTextSize(14)
        tv_createplan_budget!!.setMarginBottomBydp(5)
        tv_createplan_budget!!.setMarginTopBydp(3)
        // Tapping the budget label hides the budget section (see onClick), so the label doubles as
        // a remove control; the cost, date and address labels work the same way.
        tv_createplan_budget!!.onClick(this)
        et_createplan_budget!!.setTextSize(16)
        et_createplan_budget!!.setMarginTopRatioH(0.01f)
        mPresenter.addTextWatcher(currentPlan, et_createplan_budget!!)


        /* plan cost*/
        tv_createplan_cost!!.setTextSize(14)
        tv_createplan_cost!!.setMarginBottomBydp(5)
        tv_createplan_cost!!.setMarginTopBydp(3)
        tv_createplan_cost!!.onClick(this)
        et_createplan_cost!!.setTextSize(16)
        et_createplan_cost!!.setMarginTopRatioH(0.01f)
        mPresenter.addTextWatcher(currentPlan, et_createplan_cost!!)


        /* plan date*/
        tv_createplan_date!!.setTextSize(14)
        tv_createplan_date!!.setMarginBottomBydp(5)
        tv_createplan_date!!.setMarginTopBydp(3)
        tv_createplan_date!!.onClick(this)
        et_createplan_date!!.setTextSize(16)
        et_createplan_date!!.setMarginTopRatioH(0.01f)
        et_createplan_date!!.setOnClickListener(this)


        /* plan address*/
        tv_createplan_address!!.setTextSize(14)
        tv_createplan_address!!.setMarginBottomBydp(5)
        tv_createplan_address!!.setMarginTopBydp(3)
        tv_createplan_address!!.onClick(this)
        et_createplan_address!!.setTextSize(16)
        et_createplan_address!!.setMarginTopRatioH(0.01f)
        et_createplan_address!!.setOnClickListener(this)

        /* plan remark*/
        tv_createplan_remark!!.setTextSize(14)
        tv_createplan_remark!!.setMarginBottomBydp(5)
        tv_createplan_remark!!.setMarginTopBydp(3)
        et_createplan_remark!!.setTextSize(16)
        et_createplan_remark!!.setMarginTopRatioH(0.01f)
        mPresenter.addTextWatcher(currentPlan, et_createplan_remark!!)

        /*  additional field*/
        iv_createplan_add!!.setMarginTopRatioH(0.02f)
        iv_createplan_add!!.setMarginBottomRatioH(0.03f)
        iv_createplan_add!!.onClick(this)


        // Opens AddSamplePlanActivity; an OK result from it closes this screen as well.
        btn_createplan_addition!!.setTextSize(16)
        btn_createplan_addition!!.setMarginTopRatioH(0.02f)
        btn_createplan_addition!!.setMarginBottomRatioH(0.03f)
        btn_createplan_addition!!.onClick(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_headerbar_left -> {
                onBackPressed()
            }

            R.id.btn_createplan_addition -> {
                // This screen stays open until AddSamplePlanActivity answers (onActivityResult).
                isChanged = true
                startActivityForResult<AddSamplePlanActivity>(2022)
            }

            R.id.tv_createplan_save -> {
                // The fields of any optional section that is still hidden are nulled, so values
                // entered before the user removed that section are not saved.
                if (ll_createplan_budget.visibility == View.GONE) currentPlan.budget = null
                if (ll_createplan_cost.visibility == View.GONE) currentPlan.cost = null
                if (ll_createplan_date.visibility == View.GONE) currentPlan.date = null
                if (ll_createplan_address.visibility == View.GONE) { currentPlan.address = null; currentPlan.addressImgurl = null; currentPlan.addressLatitude = null; currentPlan.addressLongitude = null }
                // Requires currentCategory.plan to be non-null; the placeholder and user-created
                // categories always get an empty list, while stored ones carry whatever the
                // database held.
                var currentCategoryPlan = currentCategory.plan!!
                currentCategoryPlan.add(currentPlan)
                // Edit time has millisecond precision, in the same pattern as the other timestamps
                // in this text format.
                currentPlan.editTime = DateUtils.getNow("yyyy-MM-dd HH:mm:ss.SSS")
                // The held-back type "2" categories are appended at the end, so the stored list
                // still contains them.
                categoryList.addAll(deletedcategoryList)

                // Drops the add entry; this relies on it still being first, and every addition in
                // this class appends at the end, so index 0 is unchanged.
                categoryList.removeAt(0)
                // The whole list, with the new plan inside its category, is written in one call.
                saveCategroyListToDB(this, categoryList)

                setBackRefeshOK()

            }

            R.id.et_createplan_category -> {
                isChanged = true
                showCategoryList()
            }

            R.id.iv_createplan_add -> {
                isChanged = true
                showAdditionalItem()
            }

            R.id.tv_createplan_address -> {
                isChanged = true
                // Looking the layout up again by its own ID returns the same view as the synthetic
                // property.
                findViewById<LinearLayout>(ll_createplan_address!!.id).visibility = View.GONE
                // A section was freed, so the add button must be visible again even if it was
                // hidden after the last section was shown.
                iv_createplan_add!!.visibility = View.VISIBLE
            }

            R.id.tv_createplan_budget -> {
                isChanged = true
                findViewById<LinearLayout>(ll_createplan_budget!!.id).visibility = View.GONE
                iv_createplan_add!!.visibility = View.VISIBLE
            }

            R.id.tv_createplan_cost -> {
                isChanged = true

                findViewById<LinearLayout>(ll_createplan_cost!!.id).visibility = View.GONE
                iv_createplan_add!!.visibility = View.VISIBLE
            }

            R.id.tv_createplan_date -> {
                isChanged = true
                findViewById<LinearLayout>(ll_createplan_date!!.id).visibility = View.GONE
                iv_createplan_add!!.visibility = View.VISIBLE
            }

            R.id.et_createplan_address -> {
                isChanged = true
                // Only these fields are requested; onActivityResult reads the name, address, photo
                // metadata and LatLng from the returned place.
                val fields: List<Place.Field> = Arrays.asList(
                    Place.Field.ID,
                    Place.Field.NAME,
                    Place.Field.PHOTO_METADATAS,
                    Place.Field.LAT_LNG,
                    Place.Field.ADDRESS
                )
                // Start the autocomplete intent.
                val intent = Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
                    .build(this)
                startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE)
            }

            R.id.et_createplan_date -> {
                isChanged = true
                // An empty field falls back to the first value returned by
                // DateModular.getYYYYMMDD(1), used as the picker's start date.
                var stringDate = et_createplan_date!!.text.toString()

                if (stringDate == "") {
                    stringDate = DateModular.getYYYYMMDD(1)[0]
                }
                // Slashes become dashes so both separators parse; the parts are then read as year,
                // month and day, and any part that is not a number makes toInt throw.
                stringDate = stringDate.replace("/", "-")
                var array = stringDate.split("-").dropLastWhile{it.isEmpty()}.toTypedArray()
                var year = array[0].toInt()
                var month = array[1].toInt()
                var dayOfMonth = array[2].toInt()
                // The text holds a one-based month, so month 5 in the text is passed as 4, the
                // zero-based value the picker expects.
                fromDatePickerDialog = CustomTitleDatePickerDialog(
                    this,
                    { view, year, month, dayOfMonth ->
                        var newDate = Calendar.getInstance()
                        newDate.set(year, month, dayOfMonth)
                        val format = SimpleDateFormat("yyyy-MM-dd")
                        et_createplan_date.setText(format.format(newDate.time))
                        currentPlan.date = format.format(newDate.time)
                        fromDatePickerDialog.setTitle(format.format(newDate.time))
                    },

                    year,
                    month -1 ,
                    dayOfMonth
                )


                fromDatePickerDialog.show()

            }
        }
    }

    /**
     * Lists every category name, including the add entry at index 0, so a picked position equals
     * its categoryList index.
     */
    override fun showCategoryList() {
        var array: ArrayList<String> = ArrayList()
        for (i in 0 until categoryList.size) {
            var name = categoryList[i].name!!
            array.add(name)
        }
        var itemArray = array.toTypedArray()

        listScrollDialogFragment.showOnce(
            supportFragmentManager,
            "QuestionTpe", getString(R.string.createplanactivity_pick_category),
            itemArray, itemArray,
            { position, result ->
                if (position == 0) {
                    // Position 0 is the add entry and opens a text dialog for a new category name
                    // instead of selecting one.
                    var addTextDialogFragment = AddTextDialogFragment()
                    addTextDialogFragment.title = "${getString(R.string.editcategoryactivity_add)}"
                    addTextDialogFragment.show(
                        supportFragmentManager,
                        "addTextDialogFragment",
                        {
                            // The new category is local only: empty server ID, sort "999" and a
                            // time-based local ID. It becomes current and the plan's server
                            // category ID is cleared.
                            var category = Category()
                            category.localID = System.currentTimeMillis()
                            category.type = "0"
                            category.categoryID = ""
                            category.sort = "999"
                            category.name = "${it}"
                            category.plan = ArrayList()

                            currentCategory = category
                            currentPlan.localCategoryID = category.localID
                            currentPlan.categoryID = ""

                            et_createplan_category.setText("${it}")

                            // Appending keeps the add entry at index 0 and makes the new category
                            // pickable if the list is opened again, and saved with the rest.
                            categoryList.add(category)

                            return@show
                        }
                    )
                } else {
                    // A category without a server ID is linked by its local ID; one with a server
                    // ID is linked by that ID and the local link is cleared, so the plan holds
                    // only one of the two references.
                    if (categoryList[position].categoryID == "") {
                        currentPlan.localCategoryID = categoryList[position].localID
                        currentPlan.categoryID = ""
                    } else {
                        currentPlan.categoryID = categoryList[position].categoryID
                        currentPlan.localCategoryID = null
                    }

                    et_createplan_category.setText("${result}")
                    currentCategory = categoryList[position]
                }
            }
        )
    }


    /**
     * Offers only the sections that are still hidden, so a shown section cannot be picked twice.
     */
    override fun showAdditionalItem() {
        var array = getAdditionalItemArray()
        listScrollDialogFragment.showOnce(
            supportFragmentManager,
            "QuestionTpe",
            getString(R.string.createplanactivity_additional),
            array,
            array,
            { position, result ->
                displayAdditionItem(result)
                // Recomputed after the pick: once all four sections are visible the list is empty
                // and the add button is hidden.
                if (getAdditionalItemArray().size == 0) {
                    iv_createplan_add!!.visibility = View.GONE
                }
            }
        )
    }

    /**
     * Matches the picked label against the same localized strings that getAdditionalItemArray
     * uses, so the two must stay in step; a label that matches none changes nothing.
     */
    fun displayAdditionItem(result: String) {
        if (result.equals(getString(R.string.createplanactivity_budget_item))) {
            findViewById<LinearLayout>(ll_createplan_budget!!.id).visibility = View.VISIBLE
            et_createplan_budget!!.requestFocus()
            showKeyboward(et_createplan_budget!!)
        }
        if (result.equals(getString(R.string.createplanactivity_cost_item))) {
            findViewById<LinearLayout>(ll_createplan_cost!!.id).visibility = View.VISIBLE
            et_createplan_cost!!.requestFocus()
            showKeyboward(et_createplan_cost!!)

        }
        if (result.equals(getString(R.string.createplanactivity_complete_item))) {
            findViewById<LinearLayout>(ll_createplan_date!!.id).visibility = View.VISIBLE
            // Showing the date section opens the date picker at once instead of waiting for a tap.
            et_createplan_date.callOnClick()
        }
        if (result.equals(getString(R.string.createplanactivity_address_item))) {
            findViewById<LinearLayout>(ll_createplan_address!!.id).visibility = View.VISIBLE
        }
    }

    /**
     * Entries keep the order budget, cost, date, address, skipping any section already visible;
     * with only cost shown, the list is budget, date, address.
     */
    fun getAdditionalItemArray(): Array<String> {
        var array: ArrayList<String> = ArrayList()

        //  check budget view is GONE
        if (findViewById<LinearLayout>(ll_createplan_budget!!.id).visibility == View.GONE)
            array.add(getString(R.string.createplanactivity_budget_item))

        //  check cost view is GONE
        if (findViewById<LinearLayout>(ll_createplan_cost!!.id).visibility == View.GONE)
            array.add(getString(R.string.createplanactivity_cost_item))

        //  check complete date view is GONE
        if (findViewById<LinearLayout>(ll_createplan_date!!.id).visibility == View.GONE)
            array.add(getString(R.string.createplanactivity_complete_item))

        //  check address view is GONE
        if (findViewById<LinearLayout>(ll_createplan_address!!.id).visibility == View.GONE)
            array.add(getString(R.string.createplanactivity_address_item))

        return array.toTypedArray()
    }

    /**
     * The keyboard request is posted to run 150 ms later on the field's queue instead of at once,
     * after the field has been made visible and given focus.
     */
    fun showKeyboward(et: EditText) {
        et.postDelayed({
            var imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT)
        }, 150)
    }

    /**
     * When isChanged is set, a dialog asks first: its second callback leaves the screen and its
     * first does nothing, so the user stays.
     */
    override fun onBackPressed() {
        if (isChanged) {
            showMessageDialog(
                "",
                getString(R.string.editplanactivity_backtitle),
                {},
                {
                    super.onBackPressed()
                }
            )
        } else {
            super.onBackPressed()
        }
    }


}
