/*
 * Callback passed to login message dialogs; its invoke does nothing.
 */
package com.wellano.cplanner.main.begin.presenter

internal object LoginLineDismissAction : () -> Unit {
    override fun invoke() {

    }
}
