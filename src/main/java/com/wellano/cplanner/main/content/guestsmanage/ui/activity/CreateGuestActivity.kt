/*
 * Lets the user create a new guest invitation or edit one passed in through the intent, and hands
 * the result to the presenter to add or update. onCreate first loads the current application's
 * Information record and turns its stored JSON strings into lists. It then takes the Invitation to
 * edit, or builds one with defaults, and only after that builds the views, because the view setup
 * and title bar read those results. The same Invitation object is handed to each presenter helper
 * for the fields, while the two relation pickers update it directly through one shared
 * ListScrollDialogFragment. Saving calls addInvitation or editInvitation depending on
 * isCreateInvitation, and success() returns RESULT_OK to the caller.
 */
package com.wellano.cplanner.main.content.guestsmanage.ui.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.wellano.apilibrary.cwedding.database.CweddingDataBaseHelper
import com.wellano.apilibrary.cwedding.entity.BrideSalutation
import com.wellano.apilibrary.cwedding.entity.BridegroomSalutation
import com.wellano.apilibrary.cwedding.entity.Dropoff
import com.wellano.apilibrary.cwedding.entity.Information
import com.wellano.apilibrary.cwedding.entity.Invitation
import com.wellano.apilibrary.cwedding.entity.Pickup
import com.wellano.apilibrary.cwedding.entity.Stay
import com.wellano.baselibrary.ext.onClick
import com.wellano.baselibrary.ext.setPressedImage
import com.wellano.baselibrary.ext.setTextSize
import com.wellano.baselibrary.ui.activity.BaseMvpActivity
import com.wellano.baselibrary.utils.UserInterfaceTool
import com.wellano.cplanner.data.sharepreference.CweddingSharePreference
import com.wellano.cplanner.injection.component.DaggerLoadingComponent
import com.wellano.cplanner.injection.module.LoadingModule
import com.wellano.cplanner.main.begin.ui.dialogfragment.ListScrollDialogFragment
import com.wellano.cplanner.main.content.guestsmanage.presenter.CreateGuestActivityPresenter
import com.wellano.cplanner.main.content.guestsmanage.view.CreateGuestActivityView
import kotlinx.android.synthetic.main.activity_createguest.*
import pro.wellano.cplanner.R
import java.lang.reflect.Type

class CreateGuestActivity : BaseMvpActivity<CreateGuestActivityPresenter>() , CreateGuestActivityView,View.OnClickListener{
    /**
     * The wedding's Information record, filled in getData and read again by initialView and both
     * relation pickers.
     */
    lateinit var information : Information
    /**
     * Options for the side picker, with the bridegroom relation added before the bride relation so
     * that, when both exist, index 0 is the groom side and index 1 the bride side.
     */
    lateinit var relationArray : ArrayList<String>
    /**
     * Salutation texts for the side currently chosen, in the same order as that side's salutation
     * list, so a picker index can be used directly on that list.
     */
    lateinit var currentSalutationArray : ArrayList<String>
    /**
     * One dialog instance is reused by the side picker, the salutation picker and the three count
     * pickers.
     */
    var listScrollDialogFragment = ListScrollDialogFragment()
    /**
     * The invitation being edited; initialView and every picker callback write into this same
     * object.
     */
    var inviteation : Invitation = Invitation()
    /**
     * Stays true unless getData reads an Invitation from the intent extras; it decides the title
     * texts and whether saving adds or edits.
     */
    var isCreateInvitation = true

    companion object {
        const val REQUSET_SUCCESS : Int = 3000
        /**
         * Key under which the caller puts a Serializable Invitation to be edited.
         */
        const val BUNDLE_DATA :String = "bundle_data"
    }

    /**
     * getData must run before initialView, since the view setup reads information, inviteation and
     * isCreateInvitation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_createguest)
        getData()
        initialView()
    }

    override fun injectComponent() {
        DaggerLoadingComponent.builder()
                .activityComponent(activityComponent)
                .loadingModule(LoadingModule())
                .build()
                .inject(this)
        // Gives the presenter a reference back to this screen so it can call success() after a
        // save.
        mPresenter.mView = this
    }

    /**
     * Loads Information for the current application, fills the JSON-backed lists, picks the
     * invitation and prepares the first salutation list.
     */
    fun getData(){
        val  informationDao = CweddingDataBaseHelper.getInstance().initialAllowMainThread(this).getInformationDao()
        // The !! requires a current application ID to be stored in preferences; a null ID throws
        // here before any view is built.
        information = informationDao.getInformation(CweddingSharePreference.getCurrentApplicationID(this)!!)
        relationArray = ArrayList()
        if(information.bridegroomRelation!=null)
            relationArray.add(information.bridegroomRelation!!)

        if(information.bridegroomSalutationJson!=  null){
            // Gson parses the JSON into an array, which is then copied element by element into a
            // new ArrayList stored on information.
            val type : Type = object : TypeToken<Array<BridegroomSalutation>>(){}.getType()
            var info = Gson().fromJson<Array<BridegroomSalutation>>(information.bridegroomSalutationJson, type)
            val tempArray : ArrayList<BridegroomSalutation> = ArrayList()
            for(i in info){
                tempArray.add(i)
            }
            information.bridegroomSalutation = tempArray
        }
        if(information.brideRelation!=null)
            // Added after the bridegroom relation, which fixes the index order the side picker
            // relies on.
            relationArray.add(information.brideRelation!!)

        if(information.brideSalutationJson!=  null){
            val type : Type = object : TypeToken<Array<BrideSalutation>>(){}.getType()
            var info = Gson().fromJson<Array<BrideSalutation>>(information.brideSalutationJson, type)
            val tempArray : ArrayList<BrideSalutation> = ArrayList()
            for(i in info){
                tempArray.add(i)
            }
            information.brideSalutation = tempArray
        }

        // Pickup, dropoff and stay follow the same pattern; a null JSON string leaves the matching
        // list untouched.
        if(information.pickupJson!=null){
            val type : Type = object : TypeToken<Array<Pickup>>(){}.getType()
            var info = Gson().fromJson<Array<Pickup>>(information.pickupJson, type)
            val tempArray : ArrayList<Pickup> = ArrayList()
            for(i in info){
                tempArray.add(i)
            }
            information.pickup = tempArray
        }

        if(information.dropoffJson!=null){
            val type : Type = object : TypeToken<Array<Dropoff>>(){}.getType()
            var info = Gson().fromJson<Array<Dropoff>>(information.dropoffJson, type)
            val tempArray : ArrayList<Dropoff> = ArrayList()
            for(i in info){
                tempArray.add(i)
            }
            information.dropoff = tempArray
        }

        if(information.stayJson!=null){
            val type : Type = object : TypeToken<Array<Stay>>(){}.getType()
            var info = Gson().fromJson<Array<Stay>>(information.stayJson, type)
            val tempArray : ArrayList<Stay> = ArrayList()
            for(i in info){
                tempArray.add(i)
            }
            information.stay = tempArray
        }

        // Editing an existing invitation when one is passed in; otherwise start a new one with defaults
        try {
            // Missing extras make the !! throw, and a missing or non-Invitation value makes the
            // cast throw, so both cases fall into the catch and keep isCreateInvitation true.
            inviteation  = intent.extras!!.getSerializable(BUNDLE_DATA) as Invitation
            isCreateInvitation = false
        } catch (e: Exception) {
            inviteation = Invitation()
            // A new guest starts on the bridegroom side (relation "1"), with agree set to "1", the
            // other flags and all counts at "0", and a default salutation text.
            inviteation.agree = "1"
            inviteation.checkIn = "0"
            inviteation.inviteCard = "0"
            inviteation.gift = "0"
            inviteation.relation = "1"
            inviteation.salutation = getString(R.string.createguestactivity_relation_default)
            inviteation.nonvegetarian = "0"
            inviteation.vegetarian = "0"
            inviteation.children = "0"
        }

        // The salutation picker starts with the list of the guest's side. The relation picker
        // rebuilds it whenever the side changes.
        currentSalutationArray = ArrayList()
        // Relation "1" selects the bridegroom list and any other value the bride list; the chosen
        // list and each content must be non-null or the !! throws.
        if (inviteation.relation == "1") information.bridegroomSalutation!!.forEach { currentSalutationArray.add(it.content!!) }
        else information.brideSalutation!!.forEach { currentSalutationArray.add(it.content!!) }

    }


    fun initialView() {
        initTitleBar()


        // Converts 10 once through UserInterfaceTool and reuses the result as equal padding on
        // every row.
        var padding : Int =   UserInterfaceTool().getPixelFromDpByDevice(this, 10)
        ll_createguest_name.setPadding(padding, padding, padding, padding)
        mPresenter.setSubTitleStyle(tv_createguest_name)
        mPresenter.setInputStyle(et_createguest_name, inviteation.name)
        // The same inviteation object is handed to each presenter helper, so everything the
        // helpers set lands on the invitation that is later saved.
        mPresenter.addTextWatcher(inviteation,et_createguest_name)

        ll_createguest_join.setPadding(padding, padding, padding, padding)
        mPresenter.setSubTitleStyle(tv_createguest_join)
        mPresenter.checkStatus(inviteation, ll_createguest_join, ctv_createguest_join_yes, ctv_createguest_join_no)
        ll_createguest_checkin.setPadding(padding, padding, padding, padding)
        mPresenter.setSubTitleStyle(tv_createguest_checkin)
        mPresenter.checkStatus(inviteation, ll_createguest_checkin, ctv_createguest_checkin_yes, ctv_createguest_checkin_no)

        ll_createguest_gift.setPadding(padding, padding, padding, padding)
        mPresenter.setSubTitleStyle(tv_createguest_gift)
        mPresenter.setInputStyle(et_createguest_gift, inviteation.gift)
        mPresenter.addTextWatcher(inviteation,et_createguest_gift)

        setTextSize(tv_createguest_guest, 16)

        ll_createguest_phone.setPadding(padding, padding, padding, padding)
        mPresenter.setSubTitleStyle(tv_createguest_phone)
        mPresenter.setInputStyle(et_createguest_phone, inviteation.tel)
        mPresenter.addTextWatcher(inviteation,et_createguest_phone)

        mPresenter.setSubTitleStyle(tv_createguest_invitecard)
        mPresenter.checkStatus(inviteation, ll_createguest_invitecard, ctv_createguest_invitecard_yes, ctv_createguest_invitecard_no)

        mPresenter.setInputStyle(et_createguest_address, inviteation.address)
        mPresenter.addTextWatcher(inviteation,et_createguest_address)

        mPresenter.setInputStyle(et_createguest_email, inviteation.email)
        mPresenter.addTextWatcher(inviteation,et_createguest_email)

        ll_createguest_participants.setPadding(padding, padding, padding, padding)
        mPresenter.setSubTitleStyle(tv_createguest_realation)
        // Shows both relation names joined by "/ ", for example a groom relation and a bride
        // relation giving "groom/ bride".
        tv_createguest_realation.setText(information.bridegroomRelation + "/ " + information.brideRelation)

        et_createguest_realation_1.setOnClickListener(this)
        et_createguest_realation_2.setOnClickListener(this)

        et_createguest_realation_2.setText(inviteation.salutation)
        // The side field shows the relation text that matches inviteation.relation, using the same
        // "1" rule as getData.
        if(inviteation.relation == "1")
        et_createguest_realation_1.setText(information.bridegroomRelation)
        else
            et_createguest_realation_1.setText(information.brideRelation)
        setTextSize( tv_createguest_participants, 16)
        mPresenter.setSubTitleStyle(tv_createguest_foraging)
        // Count fields are filled only when the value is non-null; a new invitation always has "0"
        // here from the defaults.
        if(inviteation.nonvegetarian!=null)
        et_createguest_foraging.setText(inviteation.nonvegetarian!!)
        // All three count pickers share listScrollDialogFragment and pass the same value 13 to the
        // presenter.
        mPresenter.setPickCount(supportFragmentManager,  listScrollDialogFragment,inviteation, 13,et_createguest_foraging)
        mPresenter.setSubTitleStyle(tv_createguest_vegetarian)

        if(inviteation.vegetarian!=null)
            et_createguest_vegetarian.setText(inviteation.vegetarian!!)
        mPresenter.setPickCount(supportFragmentManager, listScrollDialogFragment,inviteation, 13, et_createguest_vegetarian)
        mPresenter.setSubTitleStyle(tv_createguest_children)
        if(inviteation.children!=null)
            et_createguest_children.setText(inviteation.children!!)
        mPresenter.setPickCount(supportFragmentManager,  listScrollDialogFragment,inviteation, 13, et_createguest_children)

        ll_createguest_note.setPadding(padding, padding, padding, padding)
        mPresenter.setSubTitleStyle(tv_createguest_note)
        mPresenter.setInputStyle(et_createguest_note, inviteation.note)
        mPresenter.addTextWatcher(inviteation,et_createguest_note)


    }


    /**
     * Reads isCreateInvitation, so it works only after getData: new guests get the send label,
     * edits get the edit title and save label.
     */
    fun initTitleBar() {
        setPressedImage(hb_createguest.getIvLeft(), R.mipmap.back_2_r, R.mipmap.back_2_r)
        hb_createguest.getIvLeft().onClick(this)
        setTextSize( hb_createguest.getTvTitle(), 18)
        tv_createguest_save.onClick(this)
        setTextSize( tv_createguest_save, 18)

        if(isCreateInvitation)
            tv_createguest_save.setText(R.string.createplanactivity_send)
        else{
            hb_createguest.getTvTitle().setText(R.string.createguestactivity_edit)
            tv_createguest_save.setText(R.string.createplanactivity_save)
        }
    }



    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_headerbar_left ->onBackPressed()
            // The picker reports a zero-based index, stored as index + 1; with both relations
            // present, picking index 1 sets relation "2", the bride side.
            R.id.et_createguest_realation_1 ->listScrollDialogFragment.showOnce(supportFragmentManager,"","",relationArray,relationArray,{
                count ,content ->
                inviteation.relation = (count+1).toString()
                // Changing side resets the salutation and its ID to the first entry of that side's
                // list and rebuilds currentSalutationArray, so the list must hold at least one
                // entry.
                if(inviteation.relation == "1") {
                    inviteation.salutationID = information.bridegroomSalutation!![0].salutationID
                    inviteation.salutation = information.bridegroomSalutation!![0].content
                    currentSalutationArray = ArrayList()
                    for(i in information.bridegroomSalutation!!){
                        currentSalutationArray.add(i.content!!)
                    }
                    et_createguest_realation_1.setText(information.bridegroomRelation)
                }

                else {
                    inviteation.salutationID = information.brideSalutation!![0].salutationID
                    inviteation.salutation = information.brideSalutation!![0].content
                    currentSalutationArray = ArrayList()
                    for(i in information.brideSalutation!!){
                        currentSalutationArray.add(i.content!!)
                    }
                    et_createguest_realation_1.setText(information.brideRelation)
                }


            })
            // The index chosen here indexes both currentSalutationArray and the salutation list of
            // the current side, which match because they are built in the same order.
            R.id.et_createguest_realation_2 ->listScrollDialogFragment.showOnce(supportFragmentManager,"","",currentSalutationArray,currentSalutationArray,{
                count ,content ->
                et_createguest_realation_2.setText(content)
                inviteation.salutation = content
                if(inviteation.relation == "1")
                    inviteation.salutationID = information.bridegroomSalutation!![count].salutationID
                else
                    inviteation.salutationID = information.brideSalutation!![count].salutationID
            })

            R.id.tv_createguest_save  ->{

                // Only the name typed in the field is checked; an empty name shows a hint toast
                // and stops the save.
                if(et_createguest_name.text.toString().equals("")){
                    Toast.makeText( this, getString(R.string.createguestactivity_name_hint), Toast.LENGTH_SHORT).show()
                    return
                }

                // The presenter is expected to call success() back once the add or edit has
                // finished.
                if(isCreateInvitation)
                    mPresenter.addInvitation(inviteation)
                else{
                    mPresenter.editInvitation(inviteation)
                }
            }


        }
    }

    /**
     * Reports RESULT_OK to the screen that opened this one and closes it.
     */
    override fun success() {
        setResult(Activity.RESULT_OK)
        finish()
    }

}
