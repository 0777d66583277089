/*
 * Immutable value pairing an optional message with an optional Boolean result.
 */
package com.quarevio.app.domain.shopping_cart.model

data class DriverAvailability(
    val message: String?,
    val result: Boolean?
)
