/*
 * Builds random sample categories, each holding sample plans, with everything unchecked. The
 * counts come from ModularFunction.getRandom seeded with the current time.
 */
package com.wellano.cplanner.ext

import com.wellano.apilibrary.cwedding.entity.Category
import com.wellano.apilibrary.cwedding.entity.Plan

import pro.wellano.modular.RobertChou.funtions.ModularFunction

fun geneateCategories(): ArrayList<Category> {
    var categories = arrayListOf<Category>()
    for (i in 1..ModularFunction.getRandom(1, 25, System.currentTimeMillis().toInt())) {
        categories.add(geneateCategory(i))
    }
    return categories
}

fun geneateCategory(i: Int): Category {
    var category = Category()
    category.name = "婚禮分類" + i
    category.check = "0"
    category.plan = arrayListOf()
    // Category i gets a plan count drawn with bounds i + 2 and i + 15 and a seed offset by i.
    for (PI in 1..ModularFunction.getRandom(i + 2, (i + 15), System.currentTimeMillis().toInt() + i)) {
        category.plan!!.add(geneatePlan(PI))
    }
    return category
}

fun geneatePlan(i: Int): Plan {
    var plan = Plan()
    plan.name = "婚禮規劃" + i
    plan.check = "0"
    return plan
}
