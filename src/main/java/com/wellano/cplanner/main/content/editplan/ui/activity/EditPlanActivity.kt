/*
 * Edits one stored plan passed in through the intent and writes it back into the locally stored
 * category list. getData reads the plan, removes its old copy from its category, sets aside
 * categories of type "2" and puts an "add category" entry first; initialView then fills the fields
 * and attaches watchers that copy each edit straight into currentPlan. The optional sections
 * (budget, cost, date, address) are shown or hidden, and that visibility decides both what the
 * add-item menu offers and which values are cleared at save. Saving or deleting puts the plan back
 * into its category, re-appends the type "2" categories, drops the entry at index 0 and saves the
 * whole list. isChanged records user edits so that going back asks before leaving.
 */
package com.wellano.cplanner.main.content.editplan.ui.activity

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.google.android.gms.common.api.Status
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.PhotoMetadata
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
import com.wellano.baselibrary.ext.setViewSizeByRatioWW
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
import java.util.Calendar
import kotlinx.android.synthetic.main.activity_edit_plan.*
import org.jetbrains.anko.startActivityForResult
import pro.wellano.cplanner.R

/**
 * Acts as its own click listener: the clickable views set up in initialView are routed to onClick,
 * which switches on the view id.
 */
class EditPlanActivity : BaseMvpActivity<CreatePlanActivityPresenter>(), CreatePlanActivityView, View.OnClickListener {
    /**
     * Set by the text watchers and by most clicks, and reset at the end of initialView;
     * onBackPressed reads it to decide whether to ask before leaving.
     */
    var isChanged: Boolean = false
    /**
     * One fragment instance is reused for both the category picker and the additional-item picker,
     * each shown through showOnce with the same tag.
     */
    var listScrollDialogFragment: ListScrollDialogFragment = ListScrollDialogFragment()
    /**
     * Assigned anew on each tap of the date field; the date-set listener reads it back to update
     * the title, which only runs after this assignment.
     */
    lateinit var fromDatePickerDialog: CustomTitleDatePickerDialog
    /**
     * Assigned in getData only when a stored category matches the plan's category id or local id.
     * initialView reads it, so the passed plan must belong to one of the stored, non-"2"
     * categories.
     */
    lateinit var currentCategory: Category
    /**
     * After getData this holds the categories not of type "2", with a name-only entry at index 0
     * that the picker treats as "add category" and that save and delete remove before writing.
     */
    var categoryList: ArrayList<Category> = ArrayList()
    /**
     * Categories of type "2" are kept here, out of the picker, and appended back to categoryList
     * just before saving so the stored list still holds them.
     */
    var deletedcategoryList: ArrayList<Category> = ArrayList()
    /**
     * Overwritten in getData from the intent extra; the field watchers, pickers and autocomplete
     * result all write into this one object.
     */
    var currentPlan: Plan = Plan()

    companion object {
        // Key under which the caller puts the Plan as a Serializable extra; getData requires the
        // extras and this entry to be present.
        const val BUNDLE_DATA = "plan"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_plan)
        // getData must run before initialView, which reads currentPlan and currentCategory.
        getData()
        initialView()
        // The Places client has to be initialized before Autocomplete.IntentBuilder is used, which
        // happens only when the address field is tapped.
        Places.initialize(getApplicationContext(), getString(R.string.place_api_key));

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 2022 is the request code used when starting AddSamplePlanActivity. A RESULT_OK from it
        // is passed on as this activity's result and the screen closes.
        if (requestCode == 2022) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, intent)
                finish()
            }
        } else if (requestCode == CreatePlanActivity.AUTOCOMPLETE_REQUEST_CODE) {
            when (resultCode) {
                RESULT_OK -> {
                    // A RESULT_OK from autocomplete carries the place with the fields requested in
                    // onClick: id, name, photo metadata, coordinates and address.
                    val place = Autocomplete.getPlaceFromIntent(data!!)
                    // The field shows the name and address on two lines, as the stored address below.
                    et_editplan_address.setText(place.name + "\n" + place.address)

                    // With photo metadata, the first entry is formatted into the place_photo
                    // string to build the image url, which is both stored on the plan and loaded
                    // into the thumbnail. Without it the url is cleared and the thumbnail hidden,
                    // so a previously picked place's photo does not remain.
                    val photoMetaData: List<PhotoMetadata>? = place.getPhotoMetadatas()
                    if (photoMetaData != null) {
                        iv_editplan_address.setVisibility(View.VISIBLE)
                        currentPlan.addressImgurl = getString(R.string.place_photo, photoMetaData[0].zza())
                        var picUrl = getString(R.string.place_photo, photoMetaData[0].zza())
                        GlideUtils.loadUrlImage(this, picUrl, iv_editplan_address)
                    } else {
                        currentPlan.addressImgurl = ""
                        iv_editplan_address.setVisibility(View.GONE)
                    }

                    currentPlan.address = place.name + "\n" + place.address
                    // Coordinates are written only when the place has them; otherwise the plan
                    // keeps the latitude and longitude it already had.
                    if (place.latLng != null) {
                        currentPlan.addressLatitude = place.latLng!!.latitude.toString()
                        currentPlan.addressLongitude = place.latLng!!.longitude.toString()

                    }
                }
                AutocompleteActivity.RESULT_ERROR -> {
                    val status: Status = Autocomplete.getStatusFromIntent(data!!)
                }
                // A cancelled search leaves the address and plan unchanged.
                RESULT_CANCELED -> {
                }
            }
        }
    }

    /**
     * Builds the loading component to inject mPresenter, then hands this activity to the presenter
     * as its view.
     */
    override fun injectComponent() {
        DaggerLoadingComponent.builder().activityComponent(activityComponent).loadingModule(LoadingModule()).build().inject(this)
        mPresenter.mView = this
    }

    fun getData() {
        // Throws if the extras or the plan entry are missing.
        currentPlan = (intent.extras!!.getSerializable(BUNDLE_DATA) as Plan?)!!
        // Any type other than "0", including null, becomes "1", so the plan is type "0" or "1"
        // while editing; delete later sets "2".
        if (currentPlan.type != "0") {
            currentPlan.type = "1"
        }
        for (category in getCategoryListFromDb(this)) {
            // Type "2" categories are set aside here and are never searched for the plan.
            if (category.type == "2") {
                deletedcategoryList.add(category)
                continue
            }
            categoryList.add(category)
            // The plan's category is found by categoryID when the plan has one, otherwise by
            // localCategoryID against the category's localID. Inside it, the stored copy of the
            // plan is removed, matched by planID or by localID when that stored copy has no
            // planID. Save later adds the edited plan back, so the list ends with one copy. Each
            // loop stops right after the removal, so iteration never continues over the changed
            // list.
            if (currentPlan.categoryID == null || currentPlan.categoryID!!.isEmpty()) {
                if (currentPlan.localCategoryID == category.localID) {
                    currentCategory = category
                    // The matched category is expected to have a non-null plan list here.
                    for (plan in category.plan!!) {
                        if (plan.planID == null || plan.planID!!.isEmpty()) {
                            if (plan.localID == currentPlan.localID) {
                                category.plan!!.remove(plan)
                                break
                            }
                        } else {
                            if (plan.planID == currentPlan.planID) {
                                category.plan!!.remove(plan)
                                break
                            }
                        }
                    }
                }
            } else {
                if (currentPlan.categoryID == category.categoryID) {
                    currentCategory = category
                    for (plan in category.plan!!) {
                        if (plan.planID == null || plan.planID!!.isEmpty()) {
                            if (plan.localID == currentPlan.localID) {
                                category.plan!!.remove(plan)
                                break
                            }
                        } else {
                            if (plan.planID == currentPlan.planID) {
                                category.plan!!.remove(plan)
                                break
                            }
                        }
                    }

                }
            }
        }

        // Name-only entry inserted first so it appears at the top of the category picker, where
        // position 0 opens the new-category dialog.
        var category = Category()
        category.name = getString(R.string.editcategoryactivity_add)
        categoryList.add(0, category)
    }

    private fun initialView() {
        hb_editplan.getIvLeft().setPressedImage(R.mipmap.back_2_r, R.mipmap.back_2_r)
        val padding25 = UserInterfaceTool().getPixelFromDpByDevice(this, 10)
        hb_editplan.getIvLeft().onClick(this)
        hb_editplan.getTvTitle().setTextSize(18)
        ll_editplanchild.setPadding(padding25, padding25, padding25, padding25)

        iv_editplan_delete.setViewSizeByRatioWW(0.1f,0.1f)
        iv_editplan_delete.setOnClickListener(this)


        tv_editplan_save.setTextSize(18)
        tv_editplan_save.onClick(this)
        //name
        tv_editplan_name.setTextSize(14)
        tv_editplan_name.setMarginBottomBydp(5)
        tv_editplan_name.setMarginTopBydp(3)

        et_editplan_name.setTextSize(16)
        et_editplan_name.setMarginTopRatioH(0.01f)
        if (currentPlan.name != null) {
            et_editplan_name.setText(currentPlan.name!!)
        }
        et_editplan_name.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                isChanged = true
                currentPlan.name = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        //category
        tv_editplan_category.setTextSize(14)
        tv_editplan_category.setMarginBottomBydp(5)
        tv_editplan_category.setMarginTopBydp(3)

        et_editplan_category.setTextSize(16)
        et_editplan_category.setMarginTopRatioH(0.01f)
        et_editplan_category.setOnClickListener(this)
        // currentCategory is read here, so getData must have found the plan's category.
        if (currentCategory.name != null) {
            et_editplan_category.setText(currentCategory.name)
        }
        //budget
        tv_editplan_budget.setTextSize(14)
        tv_editplan_budget.setMarginBottomBydp(5)
        tv_editplan_budget.setMarginTopBydp(3)
        tv_editplan_budget.onClick(this)
        et_editplan_budget.setTextSize(16)
        et_editplan_budget.setMarginTopRatioH(0.01f)
        // This watcher is attached before the stored budget is written into the field below. So
        // loading a non-empty budget also runs afterTextChanged and sets isChanged, which is reset
        // once all stored values are loaded. The same holds for cost and note. The name is set
        // before its watcher is added, so loading it does not set isChanged.
        et_editplan_budget.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                isChanged = true
                currentPlan.budget = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        // The budget section is made visible only for a non-null, non-empty value other than "0".
        // A budget of "0" therefore stays out of the field, and if its section is hidden it is
        // cleared to "" at save.
        if (currentPlan.budget != null) {
            if (currentPlan.budget!!.isNotEmpty()) {
                if (currentPlan.budget != "0") {
                    ll_editplan_budget.setVisibility(View.VISIBLE)
                    et_editplan_budget.setText(currentPlan.budget!!)
                }
            }
        }
        //cost
        tv_editplan_cost.setTextSize(14)
        tv_editplan_cost.setMarginBottomBydp(5)
        tv_editplan_cost.setMarginTopBydp(3)

        tv_editplan_cost.onClick(this)
        et_editplan_cost.setTextSize(16)
        et_editplan_cost.setMarginTopRatioH(0.01f)

        et_editplan_cost.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                isChanged = true
                currentPlan.cost = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        if (currentPlan.cost != null) {
            if (currentPlan.cost!!.isNotEmpty()) {
                if (currentPlan.cost != "0") {
                    ll_editplan_cost.setVisibility(View.VISIBLE)
                    et_editplan_cost.setText(currentPlan.cost!!)
                }
            }
        }
        //Date
        tv_editplan_date.setTextSize(14)
        tv_editplan_date.setMarginBottomBydp(5)
        tv_editplan_date.setMarginTopBydp(3)
        tv_editplan_date.onClick(this)
        et_editplan_date.setTextSize(16)
        et_editplan_date.setMarginTopRatioH(0.01f)

        // "0000-00-00" is treated like an empty date: the section is not opened and the text is
        // not set.
        if (currentPlan.date != null) {
            if (currentPlan.date!!.isNotEmpty()) {
                if (currentPlan.date != "0000-00-00") {
                    ll_editplan_date.setVisibility(View.VISIBLE)
                    et_editplan_date.setText(currentPlan.date!!)
                }
            }
        }

        // The date field opens a picker on tap instead of taking typed input.
        et_editplan_date.setOnClickListener(this)

        //address
        tv_editplan_address.setTextSize(14)
        tv_editplan_address.setMarginBottomBydp(5)
        tv_editplan_address.setMarginTopBydp(3)
        tv_editplan_address.onClick(this)
        et_editplan_address.setTextSize(16)
        et_editplan_address.setMarginTopRatioH(0.01f)
        et_editplan_address.onClick(this)
        // Any non-empty stored address opens the address section; the photo below is loaded on its
        // own check of addressImgurl.
        if (currentPlan.address != null) {
            if (currentPlan.address!!.isNotEmpty()) {
                ll_editplan_address.setVisibility(View.VISIBLE)
                et_editplan_address.setText(currentPlan.address!!)
            }
        }
        if (!currentPlan.addressImgurl.isNullOrEmpty()) {
            iv_editplan_address.setVisibility(View.VISIBLE)
            GlideUtils.loadUrlImage(this, currentPlan.addressImgurl!!, iv_editplan_address)
        }
        //note
        tv_editplan_remark.setTextSize(14)
        tv_editplan_remark.setMarginBottomBydp(5)
        tv_editplan_remark.setMarginTopBydp(3)

        et_editplan_remark.setTextSize(16)
        et_editplan_remark.setMarginTopRatioH(0.01f)
        et_editplan_remark.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                isChanged = true
                currentPlan.note = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        if (currentPlan.note != null) {
            if (currentPlan.note!!.isNotEmpty()) {
                et_editplan_remark.setText(currentPlan.note!!)
            }
        }
        // Loading stored values is not a user edit.
        isChanged = false
        iv_editplan_add.setMarginTopRatioH(0.02f)
        iv_editplan_add.setMarginBottomRatioH(0.03f)
        iv_editplan_add.onClick(this)

        btn_editplan_addition.setTextSize(16)
        btn_editplan_addition.setMarginTopRatioH(0.02f)
        btn_editplan_addition.setMarginBottomRatioH(0.03f)
        btn_editplan_addition.onClick(this)

        // When all four optional sections are already visible, the menu would be empty, so the add
        // icon is hidden.
        if (getAdditionalItemArray().size == 0) {
            iv_editplan_add.visibility = View.GONE
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The header back arrow goes through onBackPressed so the unsaved-change prompt still
            // applies.
            R.id.iv_headerbar_left -> {
                onBackPressed()
            }
            R.id.btn_editplan_addition -> {
                isChanged = true
                // The result of this request is handled in onActivityResult.
                startActivityForResult<AddSamplePlanActivity>(2022)
            }
            R.id.et_editplan_category -> {
                isChanged = true
                showCategoryList()
            }
            R.id.iv_editplan_add -> {
                isChanged = true
                showAdditionalItem()
            }
            // Tapping a section's label hides that section. Its field text stays, but
            // removeAdditionalItem clears the plan value at save because the section is GONE. The
            // add icon returns since at least one item can now be added again.
            R.id.tv_editplan_budget -> {
                isChanged = true
                ll_editplan_budget.setVisibility(View.GONE)
                iv_editplan_add.setVisibility(View.VISIBLE)
            }
            R.id.tv_editplan_cost -> {
                isChanged = true
                ll_editplan_cost.setVisibility(View.GONE)
                iv_editplan_add.setVisibility(View.VISIBLE)
            }
            R.id.tv_editplan_date -> {
                isChanged = true
                ll_editplan_date.setVisibility(View.GONE)
                iv_editplan_add.setVisibility(View.VISIBLE)
            }
            R.id.tv_editplan_address -> {
                isChanged = true
                ll_editplan_address.setVisibility(View.GONE)
                iv_editplan_add.setVisibility(View.VISIBLE)
            }
            R.id.et_editplan_address -> {
                isChanged = true
                // These fields decide what the returned Place holds; onActivityResult reads the
                // name, address, photo metadata and coordinates.
                val fields: List<Place.Field> = listOf(Place.Field.ID, Place.Field.NAME, Place.Field.PHOTO_METADATAS, Place.Field.LAT_LNG, Place.Field.ADDRESS)

// Start the autocomplete intent.
                val intent = Autocomplete.IntentBuilder(
                        AutocompleteActivityMode.FULLSCREEN, fields).build(this);
                startActivityForResult(intent, CreatePlanActivity.AUTOCOMPLETE_REQUEST_CODE)
            }
            // The picker starts from the field's text, or the first value from
            // DateModular.getYYYYMMDD(1) when the field is empty. Slashes become dashes, and the
            // text splits into year, month and day. The month is reduced by one because
            // DatePickerDialog months start at zero, so month part 03 is passed as 2.
            R.id.et_editplan_date -> {
                isChanged = true
                var dateString = et_editplan_date.text.toString()
                if (dateString == "") {
                    dateString = DateModular.getYYYYMMDD(1)[0]
                }
                dateString = dateString.replace("/", "-")
                // Trailing empty pieces are dropped. At least three numeric parts are needed, or
                // the indexing or toInt below throws.
                val list = dateString.split("-").dropLastWhile { it.isEmpty() }.toTypedArray()
                fromDatePickerDialog = CustomTitleDatePickerDialog(this, DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                    val newCalendar = Calendar.getInstance()
                    newCalendar.set(year, month, dayOfMonth)
                    // The chosen date is written back as yyyy-MM-dd, the same dash form the split
                    // above expects on the next tap.
                    val dateFormatter = SimpleDateFormat("yyyy-MM-dd")
                    et_editplan_date.setText(dateFormatter.format(newCalendar.time))
                    currentPlan.date = dateFormatter.format(newCalendar.time)
                    fromDatePickerDialog.setTitle(dateFormatter.format(newCalendar.time))
                }, list[0].toInt(), list[1].toInt() - 1, list[2].toInt())

                fromDatePickerDialog.show()
            }
            // Order matters: hidden sections are cleared first, the edit time is stamped and the
            // plan is added to its current category. Then the type "2" categories are re-appended
            // and the index 0 entry is removed. removeAt(0) depends on that entry still being
            // first, which holds because new categories and the type "2" ones are only appended at
            // the end.
            R.id.tv_editplan_save -> {

                removeAdditionalItem()
                currentPlan.editTime = DateUtils.getNow("yyyy-MM-dd HH:mm:ss.SSS")
                // Stored categories may arrive with a null plan list; one created in the picker
                // already has an empty list.
                if (currentCategory.plan == null) currentCategory.plan = arrayListOf()
                currentCategory.plan!!.add(currentPlan)
                categoryList.addAll(deletedcategoryList)
                categoryList.removeAt(0)
                saveCategroyListToDB(this, categoryList)
                setBackRefeshOK()
            }
            // The message dialog takes two callbacks; the second one holds the delete.
            R.id.iv_editplan_delete -> {
                val message = getString(R.string.editplanactivity_delete_content)
                showMessageDialog(
                        "",
                        message,
                        {},
                        {
                            // Deleting keeps the plan in storage marked type "2" rather than
                            // dropping it. getData removed its old copy, so it is added back once
                            // to the category that matches its current categoryID or
                            // localCategoryID, which reflects any change made in the picker. A
                            // category whose plan list is null does not receive it. Unlike save,
                            // hidden optional sections are not cleared here.
                            currentPlan.type = "2"
                            if (currentPlan.categoryID == null || currentPlan.categoryID!!.isEmpty()) {
                                for (category in categoryList) {
                                    if (category.localID == currentPlan.localCategoryID) {
                                        category.plan?.add(currentPlan)
                                        break
                                    }
                                }
                            } else {
                                for (category in categoryList) {
                                    if (currentPlan.categoryID == category.categoryID) {
                                        category.plan?.add(currentPlan)
                                        break
                                    }
                                }
                            }
                            categoryList.addAll(deletedcategoryList)
                            categoryList.removeAt(0)
                            saveCategroyListToDB(this, categoryList)
                            setBackRefeshOK()

                        })
            }

        }
    }

    /**
     * Every entry must have a non-null name; the index 0 entry gets one in getData.
     */
    override fun showCategoryList() {
        var categoryNameList: ArrayList<String> = ArrayList()
        for (category in categoryList) {
            var item: String = category.name!!
            categoryNameList.add(item)
        }
        var itemsArray: Array<String> = categoryNameList.toTypedArray()
        var message = getString(R.string.createplanactivity_pick_category)
        listScrollDialogFragment.showOnce(
                supportFragmentManager,
                "QuestionTpe",
                message,
                itemsArray,
                itemsArray,
                { position, item ->
                    if (position == 0) {
                        // Position 0 creates a category: it gets a localID from the current time
                        // in milliseconds, type "0", an empty categoryID, sort "999" and an empty
                        // plan list. It is appended to categoryList, so later pickers show it and
                        // save writes it. The plan is linked to it by localCategoryID, because its
                        // categoryID is empty.
                        val addTextDialogFragment = AddTextDialogFragment()
                        addTextDialogFragment.title = getString(R.string.editcategoryactivity_add)
                        addTextDialogFragment.show(supportFragmentManager, "addTextDialogFragment", { newItem ->
                            var newCategroy = Category()
                            newCategroy.localID = System.currentTimeMillis()
                            newCategroy.type = "0"
                            newCategroy.categoryID = ""
                            newCategroy.sort = "999"
                            newCategroy.name = newItem
                            newCategroy.plan = arrayListOf()
                            currentCategory = newCategroy
                            currentPlan.localCategoryID = currentCategory.localID
                            currentPlan.categoryID = ""
                            et_editplan_category.setText(newItem)
                            categoryList.add(newCategroy)


                        })
                    } else {
                        // A category with an empty categoryID is linked by localID. Otherwise the
                        // plan takes the categoryID and its localCategoryID is set to null. This
                        // matches the lookup order used by getData and delete.
                        if (categoryList[position].categoryID == "") {
                            currentPlan.localCategoryID = categoryList[position].localID
                            currentPlan.categoryID = ""
                        } else {
                            currentPlan.categoryID = categoryList[position].categoryID
                            currentPlan.localCategoryID = null
                        }
                        et_editplan_category.setText(item)
                        currentCategory = categoryList[position]
                        // The plan's sort becomes the category's current plan count, placing it
                        // after the existing plans: with 3 plans it becomes "3". For the plan's
                        // original category the count leaves out the plan itself, because getData
                        // removed it.
                        if (currentCategory.plan != null) {
                            currentPlan.sort = currentCategory.plan!!.size.toString()
                        }
                    }
                })
    }

    /**
     * The menu lists the labels of hidden sections. The picked label is matched back by string in
     * displayAdditionItem, and the add icon is hidden once no hidden sections remain.
     */
    override fun showAdditionalItem() {
        var itemsArray: Array<String> = getAdditionalItemArray()
        var message = getString(R.string.createplanactivity_additional)
        listScrollDialogFragment.showOnce(
                supportFragmentManager,
                "QuestionTpe",
                message,
                itemsArray,
                itemsArray,
                { _, item ->
                    displayAdditionItem(item)
                    if (getAdditionalItemArray().size == 0) {
                        iv_editplan_add.visibility = View.GONE
                    }
                })
    }

    /**
     * Called at save. A section that is GONE counts as removed, so its plan value is set to ""
     * whatever its field still shows. For the address, the coordinates and photo url are cleared
     * as well.
     */
    fun removeAdditionalItem() {
        if (ll_editplan_budget.getVisibility() == View.GONE) {
            currentPlan.budget = ""
        }
        if (ll_editplan_cost.getVisibility() == View.GONE) {
            currentPlan.cost = ""
        }
        if (ll_editplan_date.getVisibility() == View.GONE) {
            currentPlan.date = ""
        }
        if (ll_editplan_address.getVisibility() == View.GONE) {
            currentPlan.address = ""
            currentPlan.addressLatitude = ""
            currentPlan.addressLongitude = ""
            currentPlan.addressImgurl = ""
        }
    }

    /**
     * Labels are compared with the same string resources getAdditionalItemArray uses, so the two
     * must stay in step. Budget and cost get focus and the keyboard, and date opens its picker at
     * once through the field's click handler. Address only becomes visible, and the search starts
     * when its field is tapped.
     */
    fun displayAdditionItem(result: String) {
        if (result == getString(R.string.createplanactivity_budget_item)) {
            ll_editplan_budget.setVisibility(View.VISIBLE)
            et_editplan_budget.requestFocus()
            showKeyboward(et_editplan_budget)
        }
        if (result == getString(R.string.createplanactivity_cost_item)) {
            ll_editplan_cost.setVisibility(View.VISIBLE)
            et_editplan_cost.requestFocus()
            showKeyboward(et_editplan_cost)
        }
        if (result == getString(R.string.createplanactivity_complete_item)) {
            ll_editplan_date.setVisibility(View.VISIBLE)
            et_editplan_date.callOnClick()
        }
        if (result == getString(R.string.createplanactivity_address_item)) {
            ll_editplan_address.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Labels are listed in the order budget, cost, date, address, one for each section that is
     * GONE; the array is empty when all four are visible.
     */
    fun getAdditionalItemArray(): Array<String> {
        var tempList: ArrayList<String> = ArrayList()
        if (ll_editplan_budget.getVisibility() == View.GONE) {
            tempList.add(getString(R.string.createplanactivity_budget_item))
        }
        if (ll_editplan_cost.getVisibility() == View.GONE) {
            tempList.add(getString(R.string.createplanactivity_cost_item))
        }
        if (ll_editplan_date.getVisibility() == View.GONE) {
            tempList.add(getString(R.string.createplanactivity_complete_item))
        }
        if (ll_editplan_address.getVisibility() == View.GONE) {
            tempList.add(getString(R.string.createplanactivity_address_item))
        }
        return tempList.toTypedArray()
    }

    /**
     * The keyboard request is posted 150 ms later so the just-shown section can take focus first;
     * SHOW_IMPLICIT asks for the keyboard without forcing it.
     */
    fun showKeyboward(et: EditText) {
        et.postDelayed(object : Runnable {
            override fun run() {
                val keyboard = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                keyboard.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT)
            }
        }, 150)
    }

    /**
     * With isChanged set, a confirmation dialog opens and only its second callback leaves the
     * screen. Nothing is saved on this path, so edits to currentPlan are discarded.
     */
    override fun onBackPressed() {
        if (isChanged) {
            val message = getString(R.string.editplanactivity_backtitle)
            showMessageDialog(
                    "",
                    message,
                    {},
                    {
                        super.onBackPressed()
                    })
        } else {
            super.onBackPressed()
        }
    }


}
