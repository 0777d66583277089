/*
 * Pairs a floor number with its local numbers; both may be null.
 */
package com.quarevio.app.domain.shopping_cart.model

data class DeliveryMap(
    val floorNumber: String?,
    val localNumbers: List<String>?
)
