/*
 * Order data in which every field is nullable, so a missing value stays null.
 */
package com.quarevio.app.domain.shopping_cart.model

data class Order(
    val billingCode: String?,
    val message: String?,
    val noSynchronizePOS: Boolean?,
    val orderId: Int?,
    val saldoGenerado: Double?,
    val saldoMonedero: Double?,
    val saldoPrepago: Double?,
    val shareLocation: Boolean?,
    val shareLocationData: Any?,
    val statusCode: Int?,
    val success: Boolean?
)
