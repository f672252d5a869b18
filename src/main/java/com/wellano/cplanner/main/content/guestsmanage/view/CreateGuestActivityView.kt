/*
 * Callback that a guest-creation screen implements so it can be told that creation succeeded.
 */
package com.wellano.cplanner.main.content.guestsmanage.view

interface CreateGuestActivityView {
    fun success()
}
