/*
 * Empty callback passed by LoginSubscriber as the first dialog action for status 400.
 */
package com.wellano.cplanner.main.begin.presenter

internal object LoginDialogAction1 : Function0<Unit> {
    override fun invoke() {

    }
}
