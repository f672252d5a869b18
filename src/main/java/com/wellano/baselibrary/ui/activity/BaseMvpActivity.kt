package com.wellano.baselibrary.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.wellano.baselibrary.common.BaseApplication
import com.wellano.baselibrary.injection.component.ActivityComponent
import com.wellano.baselibrary.injection.component.DaggerActivityComponent
import com.wellano.baselibrary.injection.module.ActivityModule
import com.wellano.baselibrary.injection.module.LifecycleProviderModule
import com.wellano.baselibrary.presenter.BasePresenter
import com.wellano.baselibrary.presenter.BaseView
import com.wellano.baselibrary.ui.dialogFragment.MessageDialogFragment
import com.wellano.baselibrary.widgets.ProgressLoading
import javax.inject.Inject
import pro.wellano.cplanner.R

/**
 * An activity with a presenter injected by its injectComponent, and the loading spinner and
 * message dialog that presenters show through BaseView. Screens without a presenter leave
 * injectComponent empty and never read mPresenter.
 */
abstract class BaseMvpActivity<T : BasePresenter<*>> : BaseActivity(), BaseView {

    @Inject
    lateinit var mPresenter: T
    lateinit var activityComponent: ActivityComponent
    private lateinit var mLoadingDialog: ProgressLoading
    val messageDialogFragment = MessageDialogFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initActivityInjection()
        mLoadingDialog = ProgressLoading.create(this)
        injectComponent()
    }

    @JvmName("presenter")
    fun getMPresenter(): T = mPresenter

    protected abstract fun injectComponent()

    private fun initActivityInjection() {
        activityComponent = DaggerActivityComponent.builder()
            .appComponent((application as BaseApplication).appComponent)
            .activityModule(ActivityModule(this))
            .lifecycleProviderModule(LifecycleProviderModule(this))
            .build()
    }

    /** Opens cls as the only screen left, closing every screen opened before it. */
    fun finishAllPreviousActivity(cls: Class<*>) {
        startActivity(Intent(this, cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }

    override fun showLoading() {
        mLoadingDialog.showLoading()
    }

    override fun hideLoading() {
        mLoadingDialog.hideLoading()
    }

    override fun onErrorShow(text: String) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    }

    override fun getMessageDialog(): MessageDialogFragment = messageDialogFragment

    override fun showMessageOnce() {
        messageDialogFragment.showOnce(supportFragmentManager, "message")
    }

    override fun showNetworkFailed() {
        messageDialogFragment.title = getString(R.string.network_failed_title)
        messageDialogFragment.content = getString(R.string.network_failed_content)
        messageDialogFragment.isHideCancelButton = true
        messageDialogFragment.sureTxt = getString(R.string.dialogfragment_sure)
        messageDialogFragment.cancel = {}
        messageDialogFragment.sure = {}
        messageDialogFragment.onDismiss = {}
        showMessageOnce()
    }

    override fun showMessageDialog(title: String?, message: String, onCancel: (() -> Unit)?, onSure: (() -> Unit)?) {
        showMessageDialog(title, message, null, onCancel, null, onSure, null)
    }

    override fun showMessageDialog(
        title: String?, message: String, cancelTxt: String?, onCancel: (() -> Unit)?,
        sureTxt: String?, onSure: (() -> Unit)?
    ) {
        showMessageDialog(title, message, cancelTxt, onCancel, sureTxt, onSure, null)
    }

    /** Null texts keep the layout's button texts; null callbacks do nothing. */
    override fun showMessageDialog(
        title: String?, message: String, cancelTxt: String?, onCancel: (() -> Unit)?,
        sureTxt: String?, onSure: (() -> Unit)?, onDismiss: (() -> Unit)?
    ) {
        messageDialogFragment.isHideCancelButton = false
        messageDialogFragment.cancelTxt = cancelTxt
        messageDialogFragment.sureTxt = sureTxt
        messageDialogFragment.show(
            supportFragmentManager, "message", title ?: "", message,
            onCancel ?: {}, onSure ?: {}, onDismiss ?: {}
        )
    }
}
