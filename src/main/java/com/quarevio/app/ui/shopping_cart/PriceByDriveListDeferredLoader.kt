/*
 * Starts the catalog price-list fetch with async in the caller's scope so it can overlap other
 * cart loads; the caller awaits the returned Deferred for the DataResult.
 */
package com.quarevio.app.ui.shopping_cart

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.menu_nav.model.PriceListDrive
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

internal class PriceByDriveListDeferredLoader(private val model: ShoppingCartV2ViewModel) {

    fun load(scope: CoroutineScope): Deferred<DataResult<List<PriceListDrive>>> {
        return scope.async {
            PriceByDriveListLoader(model).load()
        }
    }
}
