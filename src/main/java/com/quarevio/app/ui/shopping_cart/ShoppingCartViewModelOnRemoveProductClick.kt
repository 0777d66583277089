/*
 * Removes one unit of a cart item through the repository. It then changes the local list itself
 * instead of reloading the cart. Both success and failure rerun totals and validation with
 * validateAgain set to true.
 */
package com.quarevio.app.ui.shopping_cart

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.shopping_cart.model.ShoppingProductsView

internal suspend fun ShoppingCartViewModel.onRemoveProductClick(shoppingProductsView: ShoppingProductsView) {
        shoppingCartRepository.removeProductShoppingCart(
            recetaId = shoppingProductsView.recetaId.toString(),
            productId = shoppingProductsView.randomId ?: ""
        ).let { result ->
            if (result is DataResult.Success) {
                // Only the entry that matches both randomId and recetaId gets a new recipeQty, the
                // passed item's quantity minus one, so 3 becomes 2 and null stays null. All other
                // entries stay unchanged.
                setUiState {
                    copy(
                        shoppingCartProducts = shoppingCartProducts?.map { shoppingCartProduct ->
                            if (shoppingCartProduct.randomId ==
                                shoppingProductsView.randomId
                                &&
                                shoppingCartProduct.recetaId ==
                                shoppingProductsView.recetaId
                            ) shoppingCartProduct.copy(
                                recipeQty = shoppingProductsView.recipeQty?.minus(
                                    1
                                )
                            )
                            else shoppingCartProduct
                        },
                    )
                }
                reCalculateTotal()
                initShoppingCartValidate(validateAgain = true)
            } else if (result is DataResult.Error) {
                // On error, local quantities are left as they were.
                reCalculateTotal()
                initShoppingCartValidate(validateAgain = true)
            }
        }
    }
