/*
 * Emits one navigation event that opens the change-location screen.
 */
package com.quarevio.app.ui.shopping_cart

internal suspend fun ShoppingCartV2ViewModel.onEventOpenChangeLocation() {
    pushNavigationEvent(ShoppingCartV2ViewModel.NavigationEvent.OpenChangeLocationScreen)
}
