/*
 * Asks the screen to open permissions by pushing an OpenPermissions navigation event.
 */
package com.quarevio.app.ui.shopping_cart

import com.quarevio.app.ui.shopping_cart.ShoppingCartV2ViewModel.NavigationEvent

internal fun ShoppingCartV2ViewModel.openPermissions() {
    pushNavigationEvent(NavigationEvent.OpenPermissions)
}
