package com.quarevio.app.data.create_account_whitout_card.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both fields are required; referralCode's wire name is CodigoRecomendados.
 */
@JsonClass(generateAdapter = true)
data class ValidateEmailRequestDTO(
    @Json(name = "Email") val email: String,
    @Json(name = "CodigoRecomendados") val referralCode: String,
)
