/*
 * Starts the customer fetch from the shopping cart repository in the caller's scope and returns
 * the pending result for a later await.
 */
package com.quarevio.app.ui.shopping_cart

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.home.model.Customer
import com.quarevio.app.domain.menu_nav.model.VenueDrive
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

internal fun ShoppingCartV2ViewModel.getCustomerDeferred(scope: CoroutineScope, drive: DataResult<VenueDrive?>): Deferred<DataResult<Customer>> = scope.async {
    // A missing drive, or a drive without a location id, is sent as an empty string.
    shoppingCartRepository.getCustomer(drive.data()?.locationGuid.orEmpty())
}
