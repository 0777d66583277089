/*
 * Asks the view model to navigate to the menu screen.
 */
package com.quarevio.app.ui.shopping_cart

internal fun ShoppingCartV2ViewModel.addMoreClick() {
    this.pushNavigationEvent(ShoppingCartV2ViewModel.NavigationEvent.OpenMenuScreen)
}
