/*
 * Holds a customer's payment-related details read from JSON, mapping capitalized JSON keys to
 * camelCase properties.
 */
package com.quarevio.app.data.plan_americano.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * LoyaltyAccount is a Long, unlike the Int ids.
 */
@JsonClass(generateAdapter = true)
data class CustomerInfoPayResponseDTO(
    @Json(name = "CustomerId") val customerId: Int,
    @Json(name = "CustomerName") val customerName: String,
    @Json(name = "Email") val email: String,
    @Json(name = "LadaId") val ladaId: Int,
    @Json(name = "LoyaltyAccount") val loyaltyAccount: Long,
    @Json(name = "Phone") val phone: String,
    @Json(name = "VendorType") val vendorType: String,
)
