/*
 * Lets the user edit a list of categories loaded from the local database: entries of type "2" go
 * to the adapter's deleted list, and the rest appear in a RecyclerView whose rows can be dragged
 * to reorder them. A floating button adds new categories through a text dialog. Save renumbers the
 * visible rows, appends the deleted entries and writes everything back to the database. It then
 * either uploads through the presenter, when logged in, or sets the back-refresh result directly.
 * getData must run before initialView, because the adapter receives the categories list during
 * view setup.
 */
package com.wellano.cplanner.main.content.editplan.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.wellano.apilibrary.cwedding.entity.Category
import com.wellano.baselibrary.ext.onClick
import com.wellano.baselibrary.ext.setPressedImage
import com.wellano.baselibrary.ext.setTextSize
import com.wellano.baselibrary.ui.activity.BaseMvpActivity
import com.wellano.cplanner.data.sharepreference.CweddingSharePreference
import com.wellano.cplanner.ext.getCategoryListFromDb
import com.wellano.cplanner.ext.saveCategroyListToDB
import com.wellano.cplanner.ext.setBackRefeshOK
import com.wellano.cplanner.injection.component.DaggerLoadingComponent
import com.wellano.cplanner.injection.module.LoadingModule
import com.wellano.cplanner.main.begin.ui.adapter.ItemMoveCallBack
import com.wellano.cplanner.main.begin.ui.dialogfragment.AddTextDialogFragment
import com.wellano.cplanner.main.content.editplan.presenter.EditCategoryActivityPresenter
import com.wellano.cplanner.main.content.editplan.ui.adapter.EditCategoryAdapter
import com.wellano.cplanner.main.content.editplan.view.EditCategoryActivityView
import kotlinx.android.synthetic.main.activity_edit_category.*
import pro.wellano.cplanner.R

class EditCategoryActivity : BaseMvpActivity<EditCategoryActivityPresenter>(), EditCategoryActivityView, View.OnClickListener {
    var addTextDialogFragment: AddTextDialogFragment = AddTextDialogFragment()
    /**
     * The adapter owns the deleted entries and the isChanged flag, which the back and save
     * handlers read.
     */
    var editCategoryAdapter: EditCategoryAdapter = EditCategoryAdapter(this)
    /**
     * Visible, non-deleted categories; new ones are appended here and the adapter is then notified
     * by position.
     */
    var categories: ArrayList<Category> = ArrayList()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_category)
        getData()
        initialView()
    }

    override fun onDestroy() {
        super.onDestroy()
        closeKeyboard()
    }

    override fun injectComponent() {
        DaggerLoadingComponent.builder().activityComponent(activityComponent)
                .loadingModule(LoadingModule())
                .build().inject(this)
        mPresenter.setMView(this)
    }


    private fun getData() {
        // categories of type "2" are held by the adapter as deleted ones
        val source = getCategoryListFromDb(this).clone() as ArrayList<Category>
        for (category in source) {
            if (category.getType() == "2") {
                editCategoryAdapter.deleteCategoryites.add(category)
            } else
                categories.add(category)
        }

    }

    private fun initialView() {

        hb_editcategory.getIvLeft().setPressedImage(R.mipmap.back_2_r, R.mipmap.back_2_r)
        hb_editcategory.getIvLeft().onClick(this)
        hb_editcategory.getTvTitle().setTextSize(18)

        tv_editcategory_save.onClick(this)
        tv_editcategory_save.setTextSize(18)


        initialEditCategoryList()
        fab_editcategotry.setOnClickListener(this)
    }

    private fun initialEditCategoryList() {
        val lm = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rv_editcategroy.layoutManager = lm
        editCategoryAdapter.setDataList(categories)
        rv_editcategroy.adapter = editCategoryAdapter
        val callback = ItemMoveCallBack(editCategoryAdapter)
        val touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(rv_editcategroy)
        // Lets the adapter start a drag for a given row through the same ItemTouchHelper attached
        // above.
        editCategoryAdapter.requestDrag = { vh -> touchHelper.startDrag(vh) }
    }

    override fun onClick(v: View) {
        when (v.id) {

            R.id.iv_headerbar_left -> {
                // A confirmation is shown only when the adapter reports edits; the second callback
                // finishes the screen and the first does nothing.
                if(editCategoryAdapter.isChanged){
                    val backMessage = getString(R.string.editcategoryactivity_backtitle)
                    showMessageDialog("", backMessage, {}, {
                        finish()
                    })
                }else
                    finish()
            }
            R.id.fab_editcategotry -> {
                // A fresh dialog fragment is built on every tap rather than reusing the field's
                // earlier instance.
                addTextDialogFragment = AddTextDialogFragment()
                val string = getString(R.string.editcategoryactivity_add)
                addTextDialogFragment.title = string
                addTextDialogFragment.show(supportFragmentManager, "addTextDialogFragment") { text ->
                    val category = Category()
                    // The local ID is the current time in milliseconds, so two categories added
                    // within the same millisecond get the same ID.
                    category.setLocalID(System.currentTimeMillis())
                    category.setType("0")
                    category.setCategoryID("")
                    category.setName(text)
                    category.setPlan(ArrayList())
                    // "999" is a placeholder sort value; save overwrites it with the row's
                    // position.
                    category.setSort("999")
                    categories.add(category)
                    // The new item was just appended, so its position is size - 1; with 4 existing
                    // rows it is 4.
                    editCategoryAdapter.notifyItemInserted(categories.size - 1)
                }
            }


            R.id.tv_editcategory_save -> {
                val savemessage = getString(R.string.editcategoryactivity_savetitle)
                showMessageDialog("", savemessage, {}, {
                    for (c in categories) {
                        // Sort becomes the zero-based position in the current list order, e.g. the
                        // third row gets "2".
                        c.setSort(categories.indexOf(c).toString())
                    }
                    // Deleted entries are appended after renumbering, so they keep their earlier
                    // sort values.
                    categories.addAll(editCategoryAdapter.deleteCategoryites)
                    saveCategroyListToDB(this, categories)
                    // When logged in, the refresh result is set later in saveFinished, once the
                    // presenter's upload completes.
                    if (CweddingSharePreference.isLogin(this))
                        mPresenter.uploadPlan()
                    else
                        setBackRefeshOK()

                })
            }

        }
    }


    /**
     * Called back by the presenter after uploadPlan, completing the logged-in save path.
     */
    override fun saveFinished() {
        setBackRefeshOK()
    }

    private fun closeKeyboard() {
        // With no focused view there is no window token to use, so nothing is hidden.
        val view = currentFocus
        if (view != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    override fun onBackPressed() {
        // Uses the same changed-check and confirmation as the header back button, but falls
        // through to the default back handling.
        if (editCategoryAdapter.isChanged) {
            val title = getString(R.string.editcategoryactivity_backtitle)
            showMessageDialog("", title, {}, {
                super.onBackPressed()
            })
        } else
            super.onBackPressed()

    }

}
