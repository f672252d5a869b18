/*
 * Shows a contact form where the user picks a question type, enters an email and a message, and
 * sends them through the presenter, or opens a messenger link instead. onCreate inflates the
 * layout, wires clicks and sizes the views, then loads two index-aligned string arrays: the labels
 * shown in the picker and the values sent as the question type. Picking from the list dialog
 * stores the value in questionType and shows the matching label. Sending checks type, email and
 * content in that order, then appends device details to the message. A success dialog, shown
 * through the view interface, can close the screen.
 */
package com.wellano.cplanner.main.member.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast

import com.wellano.apilibrary.cwedding.api.CweddingApi
import com.wellano.baselibrary.common.BaseApplication
import com.wellano.baselibrary.ext.onClick
import com.wellano.baselibrary.ext.setMarginBottomBydp
import com.wellano.baselibrary.ext.setMarginBottomRatioH
import com.wellano.baselibrary.ext.setMarginLeftRatioW
import com.wellano.baselibrary.ext.setMarginRightRatioW
import com.wellano.baselibrary.ext.setMarginTopRatioH
import com.wellano.baselibrary.ext.setPressedImage
import com.wellano.baselibrary.ext.setTextSize
import com.wellano.baselibrary.ui.activity.BaseMvpActivity
import com.wellano.baselibrary.utils.ModularFunctionUtils
import com.wellano.baselibrary.utils.UserInterfaceTool
import com.wellano.cplanner.data.sharepreference.CweddingSharePreference
import com.wellano.cplanner.injection.component.DaggerLoadingComponent
import com.wellano.cplanner.injection.module.LoadingModule
import com.wellano.cplanner.main.begin.ui.dialogfragment.ListScrollDialogFragment
import com.wellano.cplanner.main.member.ui.presenter.ContactAcitivityPresenter
import com.wellano.cplanner.main.member.view.ContactAcitivityView
import kotlinx.android.synthetic.main.activity_contact_acitivity.*
import pro.wellano.cplanner.R

class ContactAcitivity : BaseMvpActivity<ContactAcitivityPresenter>(), ContactAcitivityView, View.OnClickListener {

    /**
     * A single dialog instance is kept for the activity's lifetime and reused on every tap of the
     * question row.
     */
    var listScrollDialogFragment = ListScrollDialogFragment()

    /**
     * "-1" marks that no type has been chosen; the send branch refuses to submit until the picker
     * callback replaces it with a value from listResult.
     */
    var questionType = "-1"
    /**
     * Labels for the picker; listResult holds the value sent for the label at the same index, so
     * both arrays must keep the same length and order.
     */
    lateinit var listContent :Array<String>
    lateinit var listResult:Array<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_acitivity)
        initView()
        // The arrays are filled after the click handlers are set, but clicks are only delivered
        // after onCreate returns, so the question-row branch always sees initialized arrays.
        createCountruArray()
    }

    private fun initView() {
        // The header's right icon reaches onClick and is matched there by the id
        // iv_headerbar_right, which closes the screen.
        hb_contactactivity.getIvRight().onClick(this)
        hb_contactactivity.getIvRight().setPressedImage(R.mipmap.close_2_r,R.mipmap.close_2_r)

        // Side margins are 5% of the width each, leaving the body 90% of the width.
        ll_contactactivity_body.setMarginRightRatioW(0.05f)
        ll_contactactivity_body.setMarginLeftRatioW(0.05f)

        btn_contactactivity_messenger.setTextSize(16)
        btn_contactactivity_messenger.onClick(this)

        // 分隔layout
        iv_contactavtivity_divider.setMarginBottomRatioH(0.02f)
        iv_contactavtivity_divider.setMarginTopRatioH(0.02f)

        // 子layout
        val youth = UserInterfaceTool().getPixelFromDpByDevice(this, 15)
        ll_contactactivity_child.setPadding(youth, youth, youth, youth)

        // titile
        tv_contactactivity_email.setTextSize(14)
        tv_contactactivity_email.setMarginBottomBydp(5)

        // input
        et_contactactivity_email.setTextSize(16)
        et_contactactivity_email.setMarginTopRatioH(0.01f)

        // tips
        tv_contactactivity_email_tips.setTextSize(12)
        tv_contactactivity_email_tips.setMarginTopRatioH(0.005f)

        // question type
        rl_contactactivity_question.setOnClickListener(this)
        tv_contactactivity_question.setTextSize(14)
        tv_contactactivity_question.setMarginBottomBydp(5)
        tv_contactactivity_question.setMarginTopRatioH(0.02f)
        tv_contactactivity_question.setOnClickListener(this)
        tv_contactactivity_question_input.setTextSize(16)
        tv_contactactivity_question_input.setMarginTopRatioH(0.01f)

        tv_contactactivity_content.setTextSize(14)
        tv_contactactivity_content.setMarginBottomBydp(5)
        tv_contactactivity_content.setMarginTopRatioH(0.02f)

        et_contactactivity_content.setTextSize(16)
        et_contactactivity_content.setMarginTopRatioH(0.01f)

        btn_contactactivity_send.setTextSize(16)
        btn_contactactivity_send.setMarginTopRatioH(0.02f)
        btn_contactactivity_send.setMarginBottomRatioH(0.03f)
        btn_contactactivity_send.onClick(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_contactactivity_messenger -> {
                // The target address comes from a string resource and is opened by whichever app
                // handles ACTION_VIEW for it.
                var intent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.web_cwedding_messenger)))
                startActivity(intent)
            }
            R.id.btn_contactactivity_send -> {
                // Checks run in order (type, email format, non-blank content); the first failure
                // shows a toast and returns, so at most one message appears per tap.
                if (questionType.equals("-1")) {
                    // 選擇問題類型
                    Toast.makeText(this, R.string.contactactivity_hint_question, Toast.LENGTH_SHORT).show()
                    return
                }

                if (!ModularFunctionUtils.isValidMail(et_contactactivity_email.text.toString())) {
                    // 請注意帳號格式為 email
                    Toast.makeText(this, R.string.registeractivity_str_account_email_failed, Toast.LENGTH_SHORT)
                        .show()
                    return
                }

                // Trimming makes whitespace-only input such as "   " count as empty.
                if (et_contactactivity_content.text.toString().trim().equals("")) {
                    // 請輸入內容
                    Toast.makeText(this, R.string.contactactivity_hint_content, Toast.LENGTH_SHORT).show()
                    return
                }
                // The email is sent as typed, while the content gets appVersion() appended. The
                // session ID lookup uses BaseApplication.context!!, which throws if that context
                // is null.
                mPresenter.reportQuestion(
                    questionType,
                    et_contactactivity_email.text.toString(),
                    et_contactactivity_content.text.toString() + appVersion(),
                    CweddingSharePreference.getSessionID(BaseApplication.context!!)
                )
            }
            R.id.iv_headerbar_right -> finish()
            R.id.rl_contactactivity_question -> {
                listScrollDialogFragment.showOnce(
                    supportFragmentManager,
                    "QuestionTpe",
                    getString(R.string.contactactivity_hint_question),
                    listContent,
                    listResult,
                    { result, listResult ->
                        questionType = listResult
                        tv_contactactivity_question_input.text = listContent[result]
                    }
                )
            }
        }
    }

    /**
     * Yields "\n<version>\n<model>", so a message "Hi" is sent as "Hi\n<version>\n<model>".
     */
    fun appVersion(): String {
        return "\n" + CweddingApi.getVersion(this) + "\n" + CweddingApi.getModel()
    }

    /**
     * The injection fills mPresenter first; assigning mView afterwards lets the presenter call
     * back into this activity, for example showSuccessMessage.
     */
    override fun injectComponent() {
        DaggerLoadingComponent.builder().activityComponent(activityComponent).loadingModule(LoadingModule())
            .build().inject(this)
        mPresenter.mView = this
    }

    /**
     * 讀取問題選項
     */
    fun createCountruArray() {
        listContent = resources.getStringArray(R.array.contactactivity_str_question_type)
        listResult = resources.getStringArray(R.array.contactactivity_str_question_type_value)
    }

    /**
     * Both button callbacks are empty; only the last callback passed finishes the activity.
     */
    override fun showSuccessMessage() {
        showMessageDialog(getString(R.string.contactactivity_str_success),
            getString(R.string.contactactivity_str_success_content),
            getString(R.string.dialogfragment_cancel),
            { },
            getString(R.string.dialogfragment_sure),
            { }, { finish() })
    }
}
