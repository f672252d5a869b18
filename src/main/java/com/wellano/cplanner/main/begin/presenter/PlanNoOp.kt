/*
 * Empty callback that PlanSubscriber hands to its base class.
 */
package com.wellano.cplanner.main.begin.presenter

internal object PlanNoOp : Function0<Unit> {
    override fun invoke() {

    }
}
