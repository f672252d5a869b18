/*
 * Declares the single callback that reports a finished save.
 */
package com.wellano.cplanner.main.content.editplan.view

interface EditCategoryActivityView {
    fun saveFinished()
}
