/*
 * Builds an order request from the cart items, validates it through the repository and maps the
 * response into cart totals. On success the validated items are saved and the amounts, tax,
 * currency and promotions go into UI state. On error the cart is cleared and the screen exits with
 * an error state.
 */
package com.quarevio.app.ui.shopping_cart

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.shopping_cart.model.ShoppingCartItem
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.shopping_cart.ShoppingCartV2ViewModel.NavigationEvent

internal suspend fun ShoppingCartV2ViewModel.validateOrderBody(items: List<ShoppingCartItem>) {
    val order = generateOrderRequest(shoppingCartArticles = items)

    when (val result = shoppingCartRepository.validateTicket(validateTicketRequest = order)) {
        is DataResult.Success -> {
            // A null response or a null item list saves an empty list.
            saveValidateArticles(result.data?.items.orEmpty())
            // Null fields fall back to 0.0, an empty currency code or false, while
            // mensajeConversion and promotions stay null.
            setUiState {
                it.copy(
                    shoppingCartTotal = result.data?.amount ?: 0.0,
                    taxTotal = result.data?.tax ?: 0.0,
                    subTotal = result.data?.amountNoTax ?: 0.0,
                    currencyCodeSucursal = result.data?.currencyCode ?: "",
                    priceWithoutTax = result.data?.priceWithoutTax ?: false,
                    mensajeConversion = result.data?.convertionMessage,
                    promotions = result.data?.promotions
                )
            }
        }

        is DataResult.Error -> {
            shoppingCartRepository.clearShoppingCart()
            pushNavigationEvent(NavigationEvent.Exit)
            setFetchState(BaseStateViewModel.FetchState.Error(key = result.exception.message))
        }

        else -> {}
    }
}
