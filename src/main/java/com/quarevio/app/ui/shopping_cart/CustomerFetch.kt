/*
 * Loads the customer with one suspending call to the cart repository that the view model holds.
 */
package com.quarevio.app.ui.shopping_cart

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.home.model.Customer

internal class CustomerFetch(private val model: ShoppingCartViewModel) {
    /**
     * Passes the repository's DataResult back as it is, with no mapping or retry.
     */
    suspend operator fun invoke(): DataResult<Customer> =
        model.shoppingCartRepository.getCustomer("")
}
