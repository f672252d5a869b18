/*
 * Empty callback passed by LoginSubscriber as the second dialog action for status 464.
 */
package com.wellano.cplanner.main.begin.presenter

internal object LoginDialogAction8 : Function0<Unit> {
    override fun invoke() {

    }
}
