/*
 * Holds the JSON reply to a two-step code validation, which Moshi maps key by key through each
 * @Json name.
 */
package com.quarevio.app.data.login.model

import com.squareup.moshi.Json

/**
 * Every field is non-nullable, and Token holds a nested LoginResponseDTO object rather than a
 * string.
 */
data class TwoStepValidateCodeResponseDTO(
    @Json(name = "RequestLoginSmsId") val requestLoginSmsId: Long,
    @Json(name = "MacAddress") val macAddress: String,
    @Json(name = "ValidationCode") val validationCode: String,
    @Json(name = "Token") val token: LoginResponseDTO,
    @Json(name = "Success") val success: Boolean,
    @Json(name = "Message") val message: String,
    @Json(name = "Code") val code: Int,
)
