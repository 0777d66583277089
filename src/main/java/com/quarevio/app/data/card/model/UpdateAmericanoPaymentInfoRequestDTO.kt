/*
 * Request body holding a card brand, card token, card number and integer plan client id, written
 * by Moshi under the capitalized JSON names below.
 */
package com.quarevio.app.data.card.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateAmericanoPaymentInfoRequestDTO (
    @Json(name = "CardBrand")
    val cardBrand: String,
    @Json(name = "CardToken")
    val cardToken: String,
    @Json(name = "CreditCardNumber")
    val creditCardNumber: String,
    @Json(name = "PlanClientId")
    val planClientId: Int,
)
