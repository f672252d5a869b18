/*
 * Empty callback passed by LoginSubscriber as the second dialog action for status 400.
 */
package com.wellano.cplanner.main.begin.presenter

internal object LoginDialogAction2 : Function0<Unit> {
    override fun invoke() {

    }
}
