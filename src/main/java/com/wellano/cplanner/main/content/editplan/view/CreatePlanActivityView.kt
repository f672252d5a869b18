/*
 * Declares the screen callbacks for showing the category list and additional items.
 */
package com.wellano.cplanner.main.content.editplan.view

interface CreatePlanActivityView {

    fun showCategoryList()

    fun showAdditionalItem()

}
