/*
 * Holds the reply to an SMS auth-code request, with each non-null property bound through @Json to
 * the capitalized key the JSON uses.
 */
package com.quarevio.app.data.create_account_whitout_card.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestAuthCodeSMSResponseDTO(
    @Json(name = "PreRegistroAfiliadoId") val preRegistroAfiliadoId: Int,
    @Json(name = "Celular") val celular: String,
    @Json(name = "Success") val success: Boolean,
    @Json(name = "Mensaje") val mensaje: String,
    @Json(name = "Code") val code: Int
)
