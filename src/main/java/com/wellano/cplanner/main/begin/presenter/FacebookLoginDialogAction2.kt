/*
 * Callback object whose invoke has an empty body, so calling it does nothing.
 */
package com.wellano.cplanner.main.begin.presenter

internal object FacebookLoginDialogAction2 : Function0<Unit> {
    override fun invoke() {

    }
}
