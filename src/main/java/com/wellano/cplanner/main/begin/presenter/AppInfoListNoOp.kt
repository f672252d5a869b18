/*
 * Callback object whose invoke does nothing; AppInfoListSubscriber hands it to its base class.
 */
package com.wellano.cplanner.main.begin.presenter

internal object AppInfoListNoOp : Function0<Unit> {
    override fun invoke() {

    }
}
