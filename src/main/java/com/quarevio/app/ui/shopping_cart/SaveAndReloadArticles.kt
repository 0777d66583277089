/*
 * Saves an edited cart list, then reloads the articles from the repository to refresh the UI
 * state. A successful non-empty reload replaces shoppingCartArticles, and a null or empty one
 * emits ExitShoppingCartEmpty so the screen leaves. A failed reload changes nothing.
 */
package com.quarevio.app.ui.shopping_cart

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.shopping_cart.model.ShoppingCartItem
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.shopping_cart.ShoppingCartV2ViewModel.NavigationEvent

internal suspend fun ShoppingCartV2ViewModel.saveAndReloadArticles(
    newList: List<ShoppingCartItem>
) {
    // The save runs before the read, so the reload reflects newList.
    shoppingCartRepository.updateItemsShoppingCart(itemsShoppingCart = newList)
    when (val result = shoppingCartRepository.getArticlesShoppingCart()) {
        is DataResult.Success -> {
            setFetchState(fetchState = BaseStateViewModel.FetchState.None())

            if (!result.data.isNullOrEmpty()) {
                setUiState {
                    it.copy(
                        shoppingCartArticles = result.data
                    )
                }
            } else {
                pushNavigationEvent(NavigationEvent.ExitShoppingCartEmpty)
            }
        }

        else -> {
            //noop
        }
    }
}
