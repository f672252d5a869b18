/*
 * Empty callback passed by LoginSubscriber as the second dialog action for status 461.
 */
package com.wellano.cplanner.main.begin.presenter

internal object LoginDialogAction6 : Function0<Unit> {
    override fun invoke() {

    }
}
