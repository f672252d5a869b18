/*
 * Empty callback that MemberProfileSubscriber hands to its CweddingSubscriber base class.
 */
package com.wellano.cplanner.main.begin.presenter

internal object MemberProfileNoOp : Function0<Unit> {
    override fun invoke() {

    }
}
