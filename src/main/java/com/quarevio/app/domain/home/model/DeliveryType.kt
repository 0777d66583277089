/*
 * Immutable value type pairing a numeric deliveryTypeId with name and description strings.
 */
package com.quarevio.app.domain.home.model

data class DeliveryType(
    val deliveryTypeId: Int,
    val description: String,
    val name: String
)
