/*
 * A no-op callback object that can be passed wherever a `() -> Unit` finishing action is expected.
 */
package com.wellano.cplanner.main.begin.presenter

internal object LoginLineDone:()->Unit{

    override fun invoke() {
    }
}
