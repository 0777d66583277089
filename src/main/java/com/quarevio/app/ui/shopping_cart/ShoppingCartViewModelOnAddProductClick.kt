/*
 * Adds one unit of a product through the cart repository; on success it bumps that line's quantity
 * in UI state, and on success or error it recalculates the total and revalidates the cart.
 */
package com.quarevio.app.ui.shopping_cart

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.shopping_cart.model.ShoppingProductsView

internal suspend fun ShoppingCartViewModel.onAddProductClick(product: ShoppingProductsView) {
    val result = shoppingCartRepository.addProductShoppingCart(
        product.recetaId.toString(),
        product.randomId ?: ""
    )
    when (result) {
        is DataResult.Success -> {
            setUiState { state ->
                state.copy(
                    shoppingCartProducts = state.shoppingCartProducts?.map {
                        if (it.randomId == product.randomId && it.recetaId == product.recetaId) {
                            // The new quantity is the passed product's plus one, so 2 becomes 3,
                            // while a null quantity stays null.
                            it.copy(recipeQty = product.recipeQty?.plus(1))
                        } else {
                            it
                        }
                    }
                )
            }
            reCalculateTotal()
            initShoppingCartValidate(true)
        }
        is DataResult.Error -> {
            reCalculateTotal()
            initShoppingCartValidate(true)
        }
        else -> {}
    }
}
