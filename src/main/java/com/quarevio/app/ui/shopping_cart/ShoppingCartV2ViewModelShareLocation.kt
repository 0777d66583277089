/*
 * Emits one navigation event that opens the GPS-disabled general screen.
 */
package com.quarevio.app.ui.shopping_cart

internal suspend fun ShoppingCartV2ViewModel.onShareLocationClickNavigate() {
    pushNavigationEvent(ShoppingCartV2ViewModel.NavigationEvent.OpenGpsDisabledGeneralScreen)
}
