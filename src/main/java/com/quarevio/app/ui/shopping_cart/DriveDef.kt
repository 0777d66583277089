/*
 * Starts the drive lookup from the home repository in the given scope; once awaited, its result
 * can be passed to getCustomerDeferred.
 */
package com.quarevio.app.ui.shopping_cart

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.menu_nav.model.VenueDrive
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

internal fun ShoppingCartV2ViewModel.driveDef(scope: CoroutineScope): Deferred<DataResult<VenueDrive?>> = scope.async {
    homeRepository.getDrive()
}
