/*
 * Stateless function object whose invoke does nothing when the callback runs.
 */
package com.wellano.cplanner.main.begin.presenter

internal object UploadPlanWithoutRefreshDismissAction : () -> Unit {
    override fun invoke() {

    }
}
