/*
 * Fetches feature products through the view model's menuNavRepository.
 */
package com.quarevio.app.ui.menu_nav

internal suspend fun fetchFeatureProducts(
    model: MenuNavViewModel,
) = model.menuNavRepository.getFeatureProducts()
