/*
 * Runs the customer subscriptions call in async inside coroutineScope, which waits for that child,
 * so the Deferred comes back already completed.
 */
package com.quarevio.app.ui.home_nav

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.mi_quarevio_nav.model.CustomerSuscriptions
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun HomeViewModel.customerSuscriptionAsync(): Deferred<DataResult<CustomerSuscriptions?>> =
    coroutineScope { async { customerSuscriptionCall() } }
