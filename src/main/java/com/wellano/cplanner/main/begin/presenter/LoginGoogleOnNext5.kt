/*
 * First callback given to the status 461 dialog; invoke does nothing.
 */
package com.wellano.cplanner.main.begin.presenter

object LoginGoogleOnNext5 : () -> Unit {

    override operator fun invoke() {
    }
}
