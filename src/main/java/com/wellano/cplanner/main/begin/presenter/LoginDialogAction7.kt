/*
 * Empty callback passed by LoginSubscriber as the first dialog action for status 464.
 */
package com.wellano.cplanner.main.begin.presenter

internal object LoginDialogAction7 : Function0<Unit> {
    override fun invoke() {

    }
}
