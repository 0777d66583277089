/*
 * Runs fetchFeatureProducts concurrently in the receiver scope, returning a Deferred to await.
 */
package com.quarevio.app.ui.menu_nav

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal fun CoroutineScope.featureProductsAsync(
    model: MenuNavViewModel,
) = async { fetchFeatureProducts(model) }
