/*
 * Pairs a plan id with its recipe list and restrictions URL, all nullable.
 */
package com.quarevio.app.domain.menu_nav.model.quarevio

import com.quarevio.app.domain.menu_nav.model.combos.Recipe

data class SuscriptionPlanRecipes(
    val planId: Int?,
    val recipes: List<Recipe>?,
    val urlRestrictions: String?
)
