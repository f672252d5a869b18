/*
 * Second callback given with the status 400 dialog; invoke is empty.
 */
package com.wellano.cplanner.main.begin.presenter

object LoginGoogleOnNext2 : () -> Unit {

    override operator fun invoke() {
    }
}
