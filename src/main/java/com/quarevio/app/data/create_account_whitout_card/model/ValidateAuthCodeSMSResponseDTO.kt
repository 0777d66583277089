/*
 * Holds the validation reply's Codigo, PreRegistroAfiliadoId, Celular, Success, Mensaje and Code,
 * each read through @Json from its capitalized key; all six are non-null.
 */
package com.quarevio.app.data.create_account_whitout_card.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateAuthCodeSMSResponseDTO(
    @Json(name = "Codigo") val codigo: String,
    @Json(name = "PreRegistroAfiliadoId") val preRegistroAfiliadoId: Int,
    @Json(name = "Celular") val celular: String,
    @Json(name = "Success") val success: Boolean,
    @Json(name = "Mensaje") val mensaje: String,
    @Json(name = "Code") val code: Int
)
