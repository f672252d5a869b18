/*
 * Keeps a Plan in step with its form: each watched EditText copies its whole text into the Plan
 * field that its view id selects, after every edit.
 */
package com.wellano.cplanner.main.content.editplan.presenter

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.wellano.apilibrary.cwedding.entity.Plan
import com.wellano.baselibrary.presenter.BasePresenter
import com.wellano.baselibrary.presenter.BaseView
import com.wellano.realtouchapilibrary.service.RealtouchApiService
import pro.wellano.cplanner.R
import javax.inject.Inject

class CreatePlanActivityPresenter @Inject constructor() : BasePresenter<BaseView>() {

    @Inject
    lateinit var realtouchApiService: RealtouchApiService

    fun addTextWatcher(plan: Plan, et: EditText) {
        et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The full current text replaces the field each time, so typing "12" and then
                // "120" leaves budget as "120".
                val text = s.toString()
                // An EditText whose id is not one of these four still gets a watcher, but its
                // edits change no field.
                when (et.id) {
                    R.id.et_createplan_name -> plan.name = text
                    R.id.et_createplan_budget -> plan.budget = text
                    R.id.et_createplan_cost -> plan.cost = text
                    R.id.et_createplan_remark -> plan.note = text
                }
            }
        })
    }
}
