/*
 * Second callback given with the status 461 dialog; invoke is empty.
 */
package com.wellano.cplanner.main.begin.presenter

object LoginGoogleOnNext6 : () -> Unit {

    override operator fun invoke() {
    }
}
