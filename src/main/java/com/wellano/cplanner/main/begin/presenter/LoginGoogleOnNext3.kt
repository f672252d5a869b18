/*
 * First callback given to the status 460 dialog; invoke does nothing.
 */
package com.wellano.cplanner.main.begin.presenter

object LoginGoogleOnNext3 : () -> Unit {

    override operator fun invoke() {
    }
}
