/*
 * Plain cart count request, used when the venue isn't flagged restructured.
 */
package com.quarevio.app.ui.home_nav

import com.quarevio.app.core.network.DataResult

internal suspend fun HomeViewModel.shoppingCartCountCall(): DataResult<Int> {
    return shoppingCartRepository.getShoppingCartCount()
}
