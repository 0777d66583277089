/*
 * Returns the menu navigation repository's subscription plan recipes result as is.
 */
package com.quarevio.app.ui.shopping_cart

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.menu_nav.model.quarevio.SuscriptionPlanRecipes

internal class SuscriptionPlanRecipesLoader(private val model: ShoppingCartV2ViewModel) {

    suspend fun load(): DataResult<SuscriptionPlanRecipes> {
        // The argument is fixed at 4 for every call.
        return model.menuNavRepository.getSuscriptionsPlanRecipes(4)
    }
}
