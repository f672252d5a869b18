package com.wellano.baselibrary.presenter

import com.wellano.baselibrary.ui.dialogFragment.MessageDialogFragment

interface BaseView {

    fun showLoading()

    fun hideLoading()

    fun onErrorShow(text: String)

    fun getMessageDialog(): MessageDialogFragment

    fun showMessageOnce()

    fun showNetworkFailed()

    fun showMessageDialog(title: String?, message: String, onCancel: (() -> Unit)?, onSure: (() -> Unit)?)

    fun showMessageDialog(title: String?, message: String, cancelTxt: String?, onCancel: (() -> Unit)?,
                          sureTxt: String?, onSure: (() -> Unit)?)

    fun showMessageDialog(title: String?, message: String, cancelTxt: String?, onCancel: (() -> Unit)?,
                          sureTxt: String?, onSure: (() -> Unit)?, onDismiss: (() -> Unit)?)
}
