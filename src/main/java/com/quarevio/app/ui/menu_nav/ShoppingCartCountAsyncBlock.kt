/*
 * Wraps the cart-count fetch in scope.async, so the caller gets a Deferred that yields the
 * DataResult count when awaited.
 */
package com.quarevio.app.ui.menu_nav

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class ShoppingCartCountAsyncBlock(private val viewModel: MenuNavViewModel) {
    operator fun invoke(scope: CoroutineScope) = scope.async {
        ShoppingCartCountFetchBlock(viewModel).invoke()
    }
}
