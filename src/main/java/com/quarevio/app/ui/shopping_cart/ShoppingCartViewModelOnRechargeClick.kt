/*
 * Handles a recharge tap by pushing the open-recharge navigation event.
 */
package com.quarevio.app.ui.shopping_cart

internal suspend fun ShoppingCartViewModel.onRechargeClick() {
        pushNavigationEvent(ShoppingCartViewModel.NavigationEvent.OpenRecharge)
    }
