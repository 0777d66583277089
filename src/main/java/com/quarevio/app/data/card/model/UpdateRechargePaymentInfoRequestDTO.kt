/*
 * Request body with card brand, card token, card number and an integer PlanRecargaClientId,
 * serialized by Moshi under the capitalized JSON names.
 */
package com.quarevio.app.data.card.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateRechargePaymentInfoRequestDTO(
    @Json(name = "CardBrand")
    val cardBrand: String,
    @Json(name = "CardToken")
    val cardToken: String,
    @Json(name = "CreditCardNumber")
    val creditCardNumber: String,
    @Json(name = "PlanRecargaClientId")
    val planRecargaClientId: Int,
)
