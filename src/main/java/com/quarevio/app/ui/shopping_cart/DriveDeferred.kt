/*
 * Starts the venue drive lookup asynchronously in a given scope and returns a Deferred for the
 * caller to await.
 */
package com.quarevio.app.ui.shopping_cart

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.menu_nav.model.VenueDrive
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

private class DriveDeferred(private val model: ShoppingCartViewModel) {
    /**
     * The nullable VenueDrive inside the DataResult comes from the home repository, not the cart
     * repository.
     */
    operator fun invoke(scope: CoroutineScope): Deferred<DataResult<VenueDrive?>> =
        scope.async { DriveFetch(model).invoke() }
}
