/*
 * Runs the subscription plan recipes fetch as a Deferred in the caller's scope, for concurrent
 * cart loading.
 */
package com.quarevio.app.ui.shopping_cart

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.menu_nav.model.quarevio.SuscriptionPlanRecipes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

fun ShoppingCartViewModel.loadSuscriptionsPlanRecipesDeferred(
    scope: CoroutineScope
): Deferred<DataResult<SuscriptionPlanRecipes>> {
    // Using async rather than launch keeps the fetched SuscriptionPlanRecipes result for the
    // caller to await.
    return scope.async { fetchSuscriptionsPlanRecipes() }
}
