/*
 * Returns the shopping cart repository's getShoppingCartCount result directly, unlike
 * ShoppingCartCountFetchBlock, which calls the V2 method.
 */
package com.quarevio.app.ui.menu_nav

import com.quarevio.app.core.network.DataResult

internal class ShoppingCartCountV1FetchBlock(private val viewModel: MenuNavViewModel) {
    suspend operator fun invoke(): DataResult<Int> {
        return viewModel.shoppingCartRepository.getShoppingCartCount()
    }
}
