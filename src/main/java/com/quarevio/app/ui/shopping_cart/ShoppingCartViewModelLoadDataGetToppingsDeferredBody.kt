/*
 * Suspends on the repository's toppings call and returns its DataResult as is, without mapping.
 */
package com.quarevio.app.ui.shopping_cart

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.menu_nav.model.Topping

internal suspend fun ShoppingCartViewModel.fetchToppings(): DataResult<List<Topping>> {
    return menuNavRepository.getToppings()
}
