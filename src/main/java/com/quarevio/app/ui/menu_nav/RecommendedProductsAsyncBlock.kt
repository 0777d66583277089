/*
 * Runs the recommended-products fetch with async in the given scope, building a fresh fetch block
 * on each call.
 */
package com.quarevio.app.ui.menu_nav

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RecommendedProductsAsyncBlock(private val viewModel: MenuNavViewModel) {
    operator fun invoke(scope: CoroutineScope) = scope.async {
        RecommendedProductsFetchBlock(viewModel).invoke()
    }
}
