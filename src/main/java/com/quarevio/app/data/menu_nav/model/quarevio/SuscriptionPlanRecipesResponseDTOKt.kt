package com.quarevio.app.data.menu_nav.model.quarevio

import com.quarevio.app.data.menu_nav.model.combos.toDomain
import com.quarevio.app.domain.menu_nav.model.quarevio.SuscriptionPlanRecipes

/**
 * Null recipes stay null instead of becoming an empty list; other fields pass through.
 */
fun SuscriptionPlanRecipesResponseDTO.toDomain() = SuscriptionPlanRecipes(
    planId = this.planId,
    recipes = this.recipes?.map { it.toDomain() },
    urlRestrictions = this.urlRestrictions
)
