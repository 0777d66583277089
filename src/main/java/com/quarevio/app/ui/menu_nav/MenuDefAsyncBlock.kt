/*
 * Starts the menu fetch as a coroutine in the caller's scope and returns its Deferred result for
 * later awaiting.
 */
package com.quarevio.app.ui.menu_nav

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class MenuDefAsyncBlock(private val viewModel: MenuNavViewModel) {
    operator fun invoke(scope: CoroutineScope) = scope.async {
        MenuDefFetchBlock(viewModel).invoke()
    }
}
