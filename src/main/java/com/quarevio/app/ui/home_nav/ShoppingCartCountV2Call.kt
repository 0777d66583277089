/*
 * Cart count request sent only when the venue's restructure flag is true.
 */
package com.quarevio.app.ui.home_nav

import com.quarevio.app.core.network.DataResult

internal suspend fun HomeViewModel.shoppingCartCountV2Call(): DataResult<Int> {
    return shoppingCartRepository.getShoppingCartCountV2()
}
