/*
 * Callback given to showMessageDialog for status 400; invoke does nothing.
 */
package com.wellano.cplanner.main.begin.presenter

object LoginGoogleOnNext1 : () -> Unit {

    override operator fun invoke() {
    }
}
