/*
 * Empty callback passed by LoginSubscriber as the second dialog action for status 460.
 */
package com.wellano.cplanner.main.begin.presenter

internal object LoginDialogAction4 : Function0<Unit> {
    override fun invoke() {

    }
}
