/*
 * Empty callback passed by LoginSubscriber as the first dialog action for status 460.
 */
package com.wellano.cplanner.main.begin.presenter

internal object LoginDialogAction3 : Function0<Unit> {
    override fun invoke() {

    }
}
