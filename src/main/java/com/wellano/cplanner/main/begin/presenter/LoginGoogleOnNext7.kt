/*
 * First callback given to the status 464 dialog; invoke does nothing.
 */
package com.wellano.cplanner.main.begin.presenter

object LoginGoogleOnNext7 : () -> Unit {

    override operator fun invoke() {
    }
}
