/*
 * Holds the JSON reply to a login code validation, which Moshi maps through the PascalCase names
 * in each @Json annotation.
 */
package com.quarevio.app.data.login.model

import com.squareup.moshi.Json

/**
 * The fields match TwoStepValidateCodeResponseDTO one for one, so both classes parse the same JSON
 * shape.
 */
data class ValidateCodeResponseDTO(
    @Json(name = "RequestLoginSmsId") val requestLoginSmsId: Long,
    @Json(name = "MacAddress") val macAddress: String,
    @Json(name = "ValidationCode") val validationCode: String,
    @Json(name = "Token") val token: LoginResponseDTO,
    @Json(name = "Success") val success: Boolean,
    @Json(name = "Message") val message: String,
    @Json(name = "Code") val code: Int,
)
