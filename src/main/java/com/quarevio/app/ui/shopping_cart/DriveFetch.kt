/*
 * Reads the venue drive through the view model's home repository, unlike the other fetches here,
 * which use the cart repository.
 */
package com.quarevio.app.ui.shopping_cart

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.menu_nav.model.VenueDrive

internal class DriveFetch(private val model: ShoppingCartViewModel) {
    /**
     * The drive may be null even inside the result, so callers must handle a DataResult that
     * carries no drive.
     */
    suspend operator fun invoke(): DataResult<VenueDrive?> =
        model.homeRepository.getDrive()
}
