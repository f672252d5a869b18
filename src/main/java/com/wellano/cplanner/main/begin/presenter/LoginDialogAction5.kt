/*
 * Empty callback passed by LoginSubscriber as the first dialog action for status 461.
 */
package com.wellano.cplanner.main.begin.presenter

internal object LoginDialogAction5 : Function0<Unit> {
    override fun invoke() {

    }
}
