/*
 * Holds an order response decoded from PascalCase JSON names by a generated Moshi adapter. Every
 * property is nullable, so any absent or null key becomes null instead of failing.
 * ShareLocationData is typed Any? and keeps whatever generic value Moshi builds for it.
 */
package com.quarevio.app.data.shopping_cart.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderResponseDTO(
    @Json(name = "BillingCode")val billingCode: Int?,
    @Json(name = "Message")val message: String?,
    @Json(name = "NoSynchronizePOS")val noSynchronizePOS: Boolean?,
    @Json(name = "OrderId")val orderId: Int?,
    @Json(name = "SaldoGenerado")val saldoGenerado: Double?,
    @Json(name = "SaldoMonedero")val saldoMonedero: Double?,
    @Json(name = "SaldoPrepago")val saldoPrepago: Double?,
    @Json(name = "ShareLocation")val shareLocation: Boolean?,
    @Json(name = "ShareLocationData")val shareLocationData: Any?,
    @Json(name = "StatusCode")val statusCode: Int?,
    @Json(name = "Success")val success: Boolean?
)
