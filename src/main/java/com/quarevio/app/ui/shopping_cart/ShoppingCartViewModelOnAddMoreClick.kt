/*
 * Pushes the navigation event that opens the menu screen when adding more.
 */
package com.quarevio.app.ui.shopping_cart

internal fun ShoppingCartViewModel.onAddMoreClick() {
    pushNavigationEvent(ShoppingCartViewModel.NavigationEvent.OpenMenuScreen)
}
