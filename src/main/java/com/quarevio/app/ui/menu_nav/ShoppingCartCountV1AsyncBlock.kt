/*
 * Starts ShoppingCartCountV1FetchBlock in the given scope via async; awaiting the returned
 * Deferred yields its DataResult count.
 */
package com.quarevio.app.ui.menu_nav

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class ShoppingCartCountV1AsyncBlock(private val viewModel: MenuNavViewModel) {
    operator fun invoke(scope: CoroutineScope) = scope.async {
        ShoppingCartCountV1FetchBlock(viewModel).invoke()
    }
}
