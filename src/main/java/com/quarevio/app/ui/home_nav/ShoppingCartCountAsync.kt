/*
 * Chooses the cart count endpoint from the venue's restructure flag and runs it in async, finished
 * before coroutineScope returns.
 */
package com.quarevio.app.ui.home_nav

import com.quarevio.app.core.network.DataResult
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

// Restructured venues use the V2 cart count endpoint
internal suspend fun HomeViewModel.shoppingCartCountAsync(): Deferred<DataResult<Int>> = coroutineScope {
    // A null venueDrive or a null flag takes the older endpoint.
    if (_uiState.value.venueDrive?.restructure == true) {
        async { shoppingCartCountV2Call() }
    } else {
        async { shoppingCartCountCall() }
    }
}
