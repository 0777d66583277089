/*
 * Handles the event by requesting navigation to the change-location screen.
 */
package com.quarevio.app.ui.shopping_cart

internal suspend fun ShoppingCartViewModel.onEvent() {
        pushNavigationEvent(ShoppingCartViewModel.NavigationEvent.OpenChangeLocationScreen)
    }
