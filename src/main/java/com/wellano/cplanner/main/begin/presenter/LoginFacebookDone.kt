/*
 * A singleton no-argument callback whose invoke performs no action.
 */
package com.wellano.cplanner.main.begin.presenter

object LoginFacebookDone : () -> Unit {

    override operator fun invoke() {
    }
}
