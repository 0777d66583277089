/*
 * Holds customer identity and contact fields read from capitalized JSON keys. CustomerId,
 * LoyaltyAccount and LadaId are non-null numbers.
 */
package com.quarevio.app.data.card.model

import com.squareup.moshi.Json

class CustomerInfoDTO(
    @Json(name = "CustomerId") val cstomerId: Int,
    @Json(name = "CustomerName") val customerName: String?,
    @Json(name = "LoyaltyAccount") val loyaltyAccount: Long,
    @Json(name = "Email") val email: String?,
    @Json(name = "Phone") val phone: String?,
    @Json(name = "VendorType") val vendorType: String?,
    @Json(name = "LadaId") val ladaId: Int
)
