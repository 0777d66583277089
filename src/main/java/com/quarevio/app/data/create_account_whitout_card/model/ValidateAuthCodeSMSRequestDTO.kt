/*
 * Request body carrying Codigo, PreRegistroAfiliadoId and MacAddress, each mapped through @Json to
 * its capitalized key.
 */
package com.quarevio.app.data.create_account_whitout_card.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateAuthCodeSMSRequestDTO(
    @Json(name = "Codigo") val codigo: String,
    @Json(name = "PreRegistroAfiliadoId") val preRegistroAfiliadoId: Int,
    @Json(name = "MacAddress") val macAddress: String
)
