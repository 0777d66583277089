/*
 * Returns the cart count from the shopping cart repository's getShoppingCartCountV2 call, passed
 * through without any changes.
 */
package com.quarevio.app.ui.menu_nav

import com.quarevio.app.core.network.DataResult

internal class ShoppingCartCountFetchBlock(private val viewModel: MenuNavViewModel) {
    suspend operator fun invoke(): DataResult<Int> {
        return viewModel.shoppingCartRepository.getShoppingCartCountV2()
    }
}
