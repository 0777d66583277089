/*
 * Holds a card token and a payment type as required strings under capitalized JSON keys,
 * serialized by PaymentDTOJsonAdapter.
 */
package com.quarevio.app.data.membership.model.quarevio_plus

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentDTO(
    @Json(name = "CardToken") val cardToken: String,
    @Json(name = "Type") val type: String
)
