/*
 * Deletes the combo chosen for removal and then reloads the cart view. If the reloaded list is
 * null or empty, it pushes the exit event. Otherwise it stores the list, and the products with a
 * non-null randomIdCombo become the combo subset. After that, totals and validation are
 * recomputed.
 */
package com.quarevio.app.ui.shopping_cart

import com.quarevio.app.core.network.DataResult

internal suspend fun ShoppingCartViewModel.onDeleteProductComboShoppingCartClick() {
        shoppingCartRepository.deleteProductComboShoppingCart(
            randomIdCombo = uiState.shoppingCartProductsComboToDelete?.randomIdCombo.toString()
        )
        shoppingCartRepository.getProductShoppingCartView().let { result ->
            if (result is DataResult.Success) {
                if (result.data.isNullOrEmpty())
                    pushNavigationEvent(ShoppingCartViewModel.NavigationEvent.ExitShoppingCartEmpty)
                else {
                    setUiState {
                        copy(
                            shoppingCartProducts = result.data,
                            shoppingCartProductsCombos = result.data?.filter { product -> product.randomIdCombo!=null}
                        )
                    }
                    reCalculateTotal()
                    initShoppingCartValidate()
                }
            } else if (result is DataResult.Error) {
                // On error the previous product list stays in state, but totals and validation
                // still rerun.
                reCalculateTotal()
                initShoppingCartValidate()
            }
        }

    }
