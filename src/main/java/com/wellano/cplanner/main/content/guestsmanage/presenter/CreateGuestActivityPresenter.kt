/*
 * Binds the create or edit guest form to an Invitation. Text fields and yes/no toggles write
 * straight into the object, and count fields take their value from a scroll dialog. The finished
 * object is then sent as an add or edit request. The setup methods have to run before
 * addInvitation or editInvitation, because those send whatever the Invitation holds at that
 * moment. When a request succeeds, the attached view, which must be a CreateGuestActivityView, is
 * told through success().
 */
package com.wellano.cplanner.main.content.guestsmanage.presenter

import android.text.Editable
import android.text.TextWatcher
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.wellano.apilibrary.cwedding.api.request.ManageInvite
import com.wellano.apilibrary.cwedding.entity.Invitation
import com.wellano.apilibrary.cwedding.service.CweddingApiService
import com.wellano.baselibrary.ext.setMarginBottomBydp
import com.wellano.baselibrary.ext.setMarginTopBydp
import com.wellano.baselibrary.ext.setMarginTopRatioH
import com.wellano.baselibrary.ext.setTextSize
import com.wellano.baselibrary.presenter.BasePresenter
import com.wellano.baselibrary.presenter.BaseView
import com.wellano.cplanner.data.sharepreference.CweddingSharePreference
import com.wellano.cplanner.ext.manage
import com.wellano.cplanner.main.begin.ui.dialogfragment.ListScrollDialogFragment
import com.wellano.cplanner.main.content.guestsmanage.view.CreateGuestActivityView
import com.wellano.realtouchapilibrary.service.RealtouchApiService
import pro.wellano.cplanner.R
import javax.inject.Inject

class CreateGuestActivityPresenter @Inject constructor() : BasePresenter<BaseView>() {

    @Inject
    lateinit var realtouchApiService: RealtouchApiService

    @Inject
    lateinit var cweddingApiService: CweddingApiService

    fun setSubTitleStyle(tv: TextView) {
        tv.setTextSize(14)
        tv.setMarginBottomBydp(5)
        tv.setMarginTopBydp(3)
    }

    fun setInputStyle(et: EditText, value: String?) {
        et.setTextSize(16)
        et.setMarginTopRatioH(0.01f)
        // A null value leaves whatever text the field already shows.
        if (value != null) et.setText(value)
    }

    fun addTextWatcher(inv: Invitation, et: EditText) {
        et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                // The field's view id picks the Invitation property; other ids are watched but
                // change nothing.
                when (et.id) {
                    R.id.et_createguest_name -> inv.name = text
                    R.id.et_createguest_gift -> inv.gift = text
                    R.id.et_createguest_phone -> inv.tel = text
                    R.id.et_createguest_address -> inv.address = text
                    R.id.et_createguest_email -> inv.email = text
                    R.id.et_createguest_note -> inv.note = text
                }
            }
        })
    }

    fun checkStatus(inv: Invitation, ll: LinearLayout, yes: CheckedTextView, no: CheckedTextView) {
        // The container's id picks which status field this pair of toggles controls; any id other
        // than join or check-in falls back to inviteCard.
        val value = when (ll.id) {
            R.id.ll_createguest_join -> inv.agree
            R.id.ll_createguest_checkin -> inv.checkIn
            else -> inv.inviteCard
        }
        // Only the exact string "1" counts as yes; "0", null or any other value checks the no
        // toggle, so agree = null shows no.
        yes.isChecked = value == "1"
        no.isChecked = value != "1"
        // Writes the chosen status into the same field read above and sets both toggles so exactly
        // one stays checked.
        val pick = { status: String ->
            when (ll.id) {
                R.id.ll_createguest_join -> inv.agree = status
                R.id.ll_createguest_checkin -> inv.checkIn = status
                else -> inv.inviteCard = status
            }
            yes.isChecked = status == "1"
            no.isChecked = status != "1"
        }
        yes.setOnClickListener { pick("1") }
        no.setOnClickListener { pick("0") }
    }

    fun setPickCount(fm: FragmentManager, dialog: ListScrollDialogFragment, inv: Invitation, count: Int, et: EditText) {
        // Builds choices "0" up to count-1, so count 4 gives 0, 1, 2, 3, and a count of 0 gives an
        // empty list.
        val counts = Array(count) { it.toString() }
        // Not focusable, so tapping opens the dialog instead of a keyboard.
        et.isFocusable = false
        et.setOnClickListener {
            // The same array serves as shown labels and returned values, so the picked number goes
            // into both the field text and the Invitation.
            dialog.showOnce(fm, "", "", counts, counts) { _, result ->
                et.setText(result)
                when (et.id) {
                    R.id.et_createguest_foraging -> inv.nonvegetarian = result
                    R.id.et_createguest_vegetarian -> inv.vegetarian = result
                    R.id.et_createguest_children -> inv.children = result
                }
            }
        }
    }

    fun addInvitation(inv: Invitation) {
        // Session ID and current application ID come from shared preferences; !! throws if either
        // is missing, before any request is made.
        manageInvite(ManageInvite.addInvite(inv,
                CweddingSharePreference.getSessionID(context)!!,
                CweddingSharePreference.getCurrentApplicationID(context)!!))
    }

    fun editInvitation(inv: Invitation) {
        manageInvite(ManageInvite.editInvite(inv,
                CweddingSharePreference.getSessionID(context)!!,
                CweddingSharePreference.getCurrentApplicationID(context)!!))
    }

    private fun manageInvite(request: ManageInvite) {
        // The failure message resource goes to manage, and the success lambda runs only when
        // manage invokes it.
        manage(cweddingApiService.manageInvite(request), R.string.guestmanagelistfragment_fail) {
            (mView as CreateGuestActivityView).success()
        }
    }
}
