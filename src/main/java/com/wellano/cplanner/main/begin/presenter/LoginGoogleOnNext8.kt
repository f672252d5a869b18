/*
 * Second callback given with the status 464 dialog; invoke is empty.
 */
package com.wellano.cplanner.main.begin.presenter

object LoginGoogleOnNext8 : () -> Unit {

    override operator fun invoke() {
    }
}
