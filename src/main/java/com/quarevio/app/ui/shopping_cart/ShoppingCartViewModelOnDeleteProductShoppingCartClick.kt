/*
 * Deletes the product chosen for removal, found by its recetaId and randomId, and then reloads the
 * cart. If the list is null or empty, the screen exits. Otherwise the product list is replaced,
 * and totals and validation are recomputed.
 */
package com.quarevio.app.ui.shopping_cart

import com.quarevio.app.core.network.DataResult

internal suspend fun ShoppingCartViewModel.onDeleteProductShoppingCartClick() {
    shoppingCartRepository.deleteProductShoppingCart(
        recetaId = uiState.shoppingCartProductsToDelete?.recetaId.toString(),
        productId = uiState.shoppingCartProductsToDelete?.randomId.toString()
    )
    shoppingCartRepository.getProductShoppingCartView().let { result ->
        if (result is DataResult.Success) {
            if (result.data.isNullOrEmpty())
                pushNavigationEvent(ShoppingCartViewModel.NavigationEvent.ExitShoppingCartEmpty)
            else {
                setUiState {
                    copy(
                        shoppingCartProducts = result.data
                    )
                }
                reCalculateTotal()
                initShoppingCartValidate()
            }
        } else if (result is DataResult.Error) {
            // On error the old list stays, but totals and validation still rerun.
            reCalculateTotal()
            initShoppingCartValidate()
        }
    }
}
