/*
 * A no-op function object, used where a completion callback is required.
 */
package com.wellano.cplanner.main.begin.presenter

internal object LoginCompletion : () -> Unit {
    override fun invoke() {}
}
