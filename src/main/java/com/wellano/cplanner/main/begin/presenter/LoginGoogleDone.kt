/*
 * A singleton no-argument callback object; invoking it does nothing.
 */
package com.wellano.cplanner.main.begin.presenter

object LoginGoogleDone : () -> Unit {

    override operator fun invoke() {
    }
}
