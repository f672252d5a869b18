/*
 * Second callback given with the status 460 dialog; invoke is empty.
 */
package com.wellano.cplanner.main.begin.presenter

object LoginGoogleOnNext4 : () -> Unit {

    override operator fun invoke() {
    }
}
