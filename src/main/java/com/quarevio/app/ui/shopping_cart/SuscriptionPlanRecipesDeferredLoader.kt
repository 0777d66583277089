/*
 * Starts the subscription-plan recipes fetch with async in the caller's scope and returns a
 * Deferred for the caller to await; each call builds a new SuscriptionPlanRecipesLoader.
 */
package com.quarevio.app.ui.shopping_cart

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.menu_nav.model.quarevio.SuscriptionPlanRecipes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

internal class SuscriptionPlanRecipesDeferredLoader(private val model: ShoppingCartV2ViewModel) {

    fun load(scope: CoroutineScope): Deferred<DataResult<SuscriptionPlanRecipes>> {
        return scope.async {
            SuscriptionPlanRecipesLoader(model).load()
        }
    }
}
