/*
 * Provides an abstract fragment base that builds a per-fragment dependency graph, lets subclasses
 * inject their presenter, and implements the view callbacks for loading, errors and message
 * dialogs. In onCreateView the activity component is built first, then the subclass's
 * injectComponent runs against it, and then the loading indicator is created from the container's
 * context. Every dialog method works on one shared MessageDialogFragment, so each call overwrites
 * the title, texts and callbacks left by the previous call before showing it under the tag
 * "message".
 */
package com.wellano.tools.fragmentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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

abstract class BaseMVPFragment<T : BasePresenter<*>> : BaseFragment(), BaseView {

    companion object {
        private const val TAG = "Fragmentation"
    }

    /**
     * Set by the subclass's injectComponent, so reading it before onCreateView has run throws
     * because it is lateinit.
     */
    @Inject
    lateinit var mPresenter: T
    lateinit var mactivityComponent: ActivityComponent
    private lateinit var mLoadingDialog: ProgressLoading
    /**
     * This single instance is reused by every message method in this class.
     */
    val messageDialogFragment = MessageDialogFragment()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        initActivityInjection()
        injectComponent()
        // The container must not be null here, because the non-null assertion throws otherwise.
        mLoadingDialog = ProgressLoading.create(container!!.context)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun showLoading() {
        mLoadingDialog.showLoading()
    }

    override fun hideLoading() {
        mLoadingDialog.hideLoading()
    }

    override fun onErrorShow(text: String) {
        Toast.makeText(requireActivity(), text, Toast.LENGTH_SHORT).apply {
            show()
        }
    }

    override fun getMessageDialog(): MessageDialogFragment {
        return messageDialogFragment
    }

    override fun showMessageOnce() {
        // Shows the shared dialog with whatever fields it currently holds, through the activity's
        // fragment manager.
        messageDialogFragment.showOnce(requireActivity().supportFragmentManager,"message")
    }

    override fun showNetworkFailed() {
        // Overwrites title, content, button text and both callbacks so that text from earlier
        // dialogs does not carry over, hides cancel and leaves both callbacks as no-ops.
        messageDialogFragment.title = getString(R.string.network_failed_title)
        messageDialogFragment.content = getString(R.string.network_failed_content)
        messageDialogFragment.isHideCancelButton = true
        messageDialogFragment.sureTxt = getString(R.string.dialogfragment_sure)
        messageDialogFragment.sure = {  }
        messageDialogFragment.onDismiss = {  }
        showMessageOnce()
    }

    override fun showMessageDialog(
        title: String?,
        message: String,
        onCancel: (() -> Unit)?,
        onSure: (() -> Unit)?
    ) {
        // Null callbacks become no-op lambdas, so show always receives functions.
        val cancel = onCancel ?: {}
        val sure = onSure ?: {}
        messageDialogFragment.isHideCancelButton = false
        // The title must be non-null even though the parameter is nullable, because the assertion
        // throws on null.
        messageDialogFragment.show(
            requireActivity().supportFragmentManager, "message",
            title!!, message, cancel, sure
        ) { }
    }

    override fun showMessageDialog(
        title: String?,
        message: String,
        cancelTxt: String?,
        onCancel: (() -> Unit)?,
        sureTxt: String?,
        onSure: (() -> Unit)?
    ) {
        // Sets the labels on the shared dialog and then delegates to the four-argument overload,
        // which shows the cancel button again.
        messageDialogFragment.cancelTxt = cancelTxt
        messageDialogFragment.sureTxt = sureTxt
        showMessageDialog(title, message, onCancel, onSure)
    }

    /**
     * Shows a confirm-only notice with an empty title, where onSure becomes the dialog's sure
     * callback and dismissal does nothing.
     */
    fun showHintMessageDialog(
        message: String,
        onSure: () -> Unit
    ) {
        val dismiss = {}
        messageDialogFragment.title = ""
        messageDialogFragment.content = message
        messageDialogFragment.isHideCancelButton = true
        messageDialogFragment.sureTxt = getString(R.string.dialogfragment_sure)
        messageDialogFragment.sure = onSure
        messageDialogFragment.onDismiss = dismiss
        showMessageOnce()
    }

    override fun showMessageDialog(
        title: String?,
        message: String,
        cancelTxt: String?,
        onCancel: (() -> Unit)?,
        sureTxt: String?,
        onSure: (() -> Unit)?,
        onDismiss: (() -> Unit)?
    ) {
        // Unlike the six-argument overload, this one passes its own dismiss callback to show.
        messageDialogFragment.cancelTxt = cancelTxt
        messageDialogFragment.sureTxt = sureTxt
        val cancel = onCancel ?: {}
        val sure = onSure ?: {}
        val dismiss = onDismiss ?: {}
        messageDialogFragment.isHideCancelButton = false
        messageDialogFragment.show(
            requireActivity().supportFragmentManager,
            "message",
            title!!,
            message,
            cancel,
            sure,
            dismiss
        )
    }

    /**
     * Called after mactivityComponent is built, so subclasses can inject themselves through it.
     */
    protected abstract fun injectComponent()

    private fun initActivityInjection() {
        // Casts the application to BaseApplication, which throws for any other application class,
        // and binds modules to the host activity and to this fragment as lifecycle provider.
        mactivityComponent = DaggerActivityComponent.builder()
            .appComponent((requireActivity().application as BaseApplication).appComponent)
            .activityModule(ActivityModule(requireActivity()))
            .lifecycleProviderModule(LifecycleProviderModule(this))
            .build()
    }

}
