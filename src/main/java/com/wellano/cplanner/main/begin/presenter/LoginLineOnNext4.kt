package com.wellano.cplanner.main.begin.presenter

/**
 * A singleton no-argument callback object; calling invoke has no effect.
 */
object LoginLineOnNext4 : () -> Unit {

    override operator fun invoke() {
    }
}
