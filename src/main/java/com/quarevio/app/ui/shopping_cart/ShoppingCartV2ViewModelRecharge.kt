/*
 * Emits one navigation event that opens the recharge screen.
 */
package com.quarevio.app.ui.shopping_cart

internal suspend fun ShoppingCartV2ViewModel.onRechargeClickNavigate() {
    pushNavigationEvent(ShoppingCartV2ViewModel.NavigationEvent.OpenRecharge)
}
