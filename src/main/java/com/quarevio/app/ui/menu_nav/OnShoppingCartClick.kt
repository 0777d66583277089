/*
 * On a cart tap, decides whether to open the cart or report it empty by querying the repository
 * call that matches the venue's restructure flag. A suspending repository call always runs before
 * any event is emitted.
 */
package com.quarevio.app.ui.menu_nav

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.ui.menu_nav.MenuNavViewModel.Event

private suspend fun onShoppingCartClick(model: MenuNavViewModel) {
    val data = model.uiState.value.data

    // Null data or a null restructure value also takes this branch, not only false.
    if (data?.venueDrive?.restructure != true) {
        when (val dataResult = model.shoppingCartRepository.getProductShoppingCartView()) {
            is DataResult.Success -> {
                if (dataResult.data.isNullOrEmpty()) {
                    model.emitEvent(Event.EmptyCart)
                    model.updateDataState {
                        copy(shoppingCartProductsCount = 0)
                    }
                } else {
                    model.emitEvent(Event.NavigationEvent.OpenShoppingCartScreen)
                }
            }

            else -> {
            }
        }
    } else {
        when (val dataResult = model.shoppingCartRepository.getShoppingCartCountV2()) {
            is DataResult.Success -> {
                // A null count is treated as zero, so it reports an empty cart.
                if ((dataResult.data ?: 0) <= 0) {
                    model.emitEvent(Event.EmptyCart)
                } else {
                    model.emitEvent(Event.NavigationEvent.OpenShoppingCartV2Screen)
                }
            }

            else -> {

            }
        }
    }
}
