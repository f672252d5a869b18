/*
 * Shows the member's profile in a form built in code, lets the user edit it and pick a new avatar
 * from the gallery, and passes the edited profile to the presenter. The form is filled only from
 * the profile JSON kept in shared preferences: onCreate fills it from storage and then asks the
 * presenter for a fresh copy, and each call to reFreshAllViews reads storage again. Saving starts
 * from the stored profile and overwrites the seven form fields; it changes the image fields only
 * if an avatar was picked on this screen. The swipe-to-refresh spinner is turned on when a fetch
 * starts and turned off in hideLoading and reFreshAllViews.
 */
package com.wellano.cplanner.main.member.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.provider.MediaStore
import android.util.Base64
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.wellano.baselibrary.ext.onClick
import com.wellano.baselibrary.ext.setPressedImage
import com.wellano.baselibrary.ext.setTextSize
import com.wellano.baselibrary.ui.activity.BaseMvpActivity
import com.wellano.baselibrary.utils.GlideUtils
import com.wellano.baselibrary.utils.UserInterfaceTool
import com.wellano.baselibrary.widgets.HeaderBar
import com.wellano.cplanner.injection.component.DaggerLoadingComponent
import com.wellano.cplanner.injection.module.LoadingModule
import com.wellano.cplanner.main.member.ui.presenter.MemberProfileActivityPresenter
import com.wellano.cplanner.main.member.view.MemberProfileActivityView
import com.wellano.realtouchapilibrary.entity.Profile
import com.wellano.realtouchapilibrary.sharedPreferences.RealtouchSharePreference
import pro.wellano.cplanner.R

/**
 * 個人資料：顯示、下拉更新、編輯與儲存（頭像由相簿選取）
 */
class MemberProfileActivity : BaseMvpActivity<MemberProfileActivityPresenter>(), MemberProfileActivityView,
        SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    companion object {
        /**
         * Marks the gallery pick result in onActivityResult.
         */
        const val REQUEST_CODE_AVATAR = 3001
    }

    lateinit var srl_memberprofile: SwipeRefreshLayout
    lateinit var headerBar: HeaderBar
    lateinit var iv_memberprofile_avatar: ImageView
    lateinit var et_memberprofile_name: EditText
    lateinit var et_memberprofile_email: EditText
    lateinit var et_memberprofile_countrycode: EditText
    lateinit var et_memberprofile_cellphone: EditText
    lateinit var et_memberprofile_sex: EditText
    lateinit var et_memberprofile_birth: EditText
    lateinit var et_memberprofile_address: EditText
    lateinit var btn_memberprofile_save: Button
    /**
     * The encoded avatar picked on this screen. It stays null until a pick succeeds, and only then
     * does saving change the stored image fields.
     */
    var imageData: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        // The form is filled from storage first, so it shows cached data while the fetch runs; the
        // spinner is switched on after this call because reFreshAllViews switches it off.
        reFreshAllViews()
        setSWLRefreshing(true)
        mPresenter.getMemberProfile()
    }

    private fun initView() {
        val body = LinearLayout(this)
        body.orientation = LinearLayout.VERTICAL
        // 15 dp converted to pixels for this device, used on all four sides.
        val padding = UserInterfaceTool().getPixelFromDpByDevice(this, 15)
        body.setPadding(padding, padding, padding, padding)
        headerBar = HeaderBar(this)
        headerBar.getIvLeft().visibility = View.VISIBLE
        headerBar.getIvLeft().setPressedImage(R.mipmap.back_2_r, R.mipmap.back_2_r)
        headerBar.getIvLeft().onClick(this)
        headerBar.getTvTitle().visibility = View.VISIBLE
        headerBar.getTvTitle().text = getString(R.string.memberprofile_str_title)
        iv_memberprofile_avatar = ImageView(this)
        // The avatar is a square 26% of the screen width on each side, about 270 px on a 1040 px
        // wide screen.
        val size = UserInterfaceTool().getScreenWidthByRatio(this, 0.26f)
        body.addView(iv_memberprofile_avatar, LinearLayout.LayoutParams(size, size))
        iv_memberprofile_avatar.setOnClickListener(this)
        et_memberprofile_name = addEdit(body, "姓名")
        et_memberprofile_email = addEdit(body, "電子郵件")
        et_memberprofile_countrycode = addEdit(body, "國碼")
        et_memberprofile_cellphone = addEdit(body, "手機")
        et_memberprofile_sex = addEdit(body, "性別")
        et_memberprofile_birth = addEdit(body, "生日")
        et_memberprofile_address = addEdit(body, "地址")
        btn_memberprofile_save = Button(this)
        btn_memberprofile_save.text = getString(R.string.dialogfragment_sure)
        btn_memberprofile_save.setOnClickListener(this)
        body.addView(btn_memberprofile_save)
        val scroll = ScrollView(this)
        scroll.addView(body)
        srl_memberprofile = SwipeRefreshLayout(this)
        srl_memberprofile.addView(scroll)
        srl_memberprofile.setOnRefreshListener(this)
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.addView(headerBar)
        // The refresh layout fills the space below the header, so the whole form can be pulled
        // down.
        root.addView(srl_memberprofile, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
        setContentView(root)
    }

    private fun addEdit(parent: LinearLayout, hint: String): EditText {
        val editText = EditText(this)
        editText.hint = hint
        editText.setTextSize(16)
        parent.addView(editText)
        return editText
    }

    /**
     * Parses the profile JSON saved in shared preferences. The result may be null, and both
     * callers handle that.
     */
    private fun storedProfile(): Profile? =
            Gson().fromJson(RealtouchSharePreference.getString(this, RealtouchSharePreference.Key.PROFILE, ""), Profile::class.java)

    override fun onClick(v: View) {
        // Views are matched by identity, so each branch reacts only to the exact view it names.
        when (v) {
            headerBar.getIvLeft() -> finish()
            // Opens the gallery; the picked image comes back in onActivityResult under
            // REQUEST_CODE_AVATAR.
            iv_memberprofile_avatar -> startActivityForResult(
                    Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_CODE_AVATAR)
            btn_memberprofile_save -> {
                // Starting from the stored profile keeps every field the form does not show; a new
                // Profile is used only when nothing is stored.
                val profile = storedProfile() ?: Profile()
                // Each value is trimmed, so a field holding only spaces is saved as an empty
                // string.
                profile.name = et_memberprofile_name.text.toString().trim()
                profile.email = et_memberprofile_email.text.toString().trim()
                profile.countryCode = et_memberprofile_countrycode.text.toString().trim()
                profile.cellphone = et_memberprofile_cellphone.text.toString().trim()
                profile.sex = et_memberprofile_sex.text.toString().trim()
                profile.birth = et_memberprofile_birth.text.toString().trim()
                profile.address = et_memberprofile_address.text.toString().trim()
                // The same encoded image goes into both the full and the thumbnail field; with no
                // pick, both keep their stored values.
                imageData?.let {
                    profile.imageData = it
                    profile.imageDataThumb = it
                }
                mPresenter.editProfile(profile)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // A cancelled pick, or one without a URI, leaves the avatar and imageData unchanged.
        if (requestCode == REQUEST_CODE_AVATAR && resultCode == Activity.RESULT_OK && uri != null) {
            // The presenter turns the URI into a bitmap; if that gives null, the method ends
            // without touching the form.
            val bitmap = mPresenter.getBitmapFromUir(uri) ?: return
            iv_memberprofile_avatar.setImageBitmap(bitmap)
            imageData = mPresenter.bitMapToString(bitmap)
        }
    }

    override fun injectComponent() {
        DaggerLoadingComponent.builder().activityComponent(activityComponent).loadingModule(LoadingModule()).build().inject(this)
        // Makes this activity the presenter's view so that its callbacks reach the methods below;
        // mPresenter can be used only after this injection.
        mPresenter.mView = this
    }

    override fun onRefresh() {
        // Pull-to-refresh repeats the same fetch as onCreate.
        mPresenter.getMemberProfile()
    }

    override fun hideLoading() {
        super.hideLoading()
        // Turns off the pull-to-refresh spinner as well as the base loading state.
        setSWLRefreshing(false)
    }

    override fun showVerifyDialogFragment() {
        // Both button callbacks are empty.
        showMessageDialog(getString(R.string.memberprofile_str_title), "電子郵件尚未驗證", {}, {})
    }

    /**
     * Reads the profile from storage on every call, so it shows whatever was saved last; when
     * nothing is stored it only stops the spinner.
     */
    override fun reFreshAllViews() {
        setSWLRefreshing(false)
        val profile = storedProfile() ?: return
        et_memberprofile_name.setText(profile.name)
        et_memberprofile_email.setText(profile.email)
        et_memberprofile_countrycode.setText(profile.countryCode)
        et_memberprofile_cellphone.setText(profile.cellphone)
        et_memberprofile_sex.setText(profile.sex)
        et_memberprofile_birth.setText(profile.birth)
        et_memberprofile_address.setText(profile.address)
        // The thumbnail is preferred, and the full image is used only when the thumbnail is null;
        // a null or empty result leaves the current avatar as it is.
        val image = profile.imageDataThumb ?: profile.imageData
        if (image.isNullOrEmpty()) return
        // Values that start with "http" are treated as URLs and loaded by Glide; anything else is
        // taken as Base64 image data.
        if (image.startsWith("http")) {
            GlideUtils.loadUrlImage(this, image, iv_memberprofile_avatar)
        } else {
            // Malformed Base64 throws IllegalArgumentException, which is caught so the screen
            // keeps working and the avatar stays unchanged.
            try {
                val bytes = Base64.decode(image, Base64.DEFAULT)
                // If the bytes are not a decodable image, decodeByteArray returns null and the
                // avatar is cleared.
                iv_memberprofile_avatar.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
            } catch (e: IllegalArgumentException) {
            }
        }
    }

    override fun setSWLRefreshing(refreshing: Boolean) {
        srl_memberprofile.isRefreshing = refreshing
    }
}
