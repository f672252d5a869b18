/*
 * A function object taking no arguments whose invoke does nothing.
 */
package com.wellano.cplanner.main.begin.presenter

object GoogleLoginCallback: () -> Unit {

    override fun invoke() {

    }
}
