/*
 * Starts the price-list-drive fetch as a Deferred, letting it overlap the other cart loads.
 */
package com.quarevio.app.ui.shopping_cart

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.menu_nav.model.PriceListDrive
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

fun ShoppingCartViewModel.loadPriceByDriveListDeferred(
    scope: CoroutineScope
): Deferred<DataResult<List<PriceListDrive>>> {
    // The job belongs to the given scope, so cancelling that scope cancels it too.
    return scope.async { fetchPriceListDrives() }
}
