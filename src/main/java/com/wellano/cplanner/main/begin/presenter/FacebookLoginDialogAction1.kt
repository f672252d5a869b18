/*
 * Callback object whose invoke has an empty body, so calling it does nothing.
 */
package com.wellano.cplanner.main.begin.presenter

internal object FacebookLoginDialogAction1 : Function0<Unit> {
    override fun invoke() {

    }
}
