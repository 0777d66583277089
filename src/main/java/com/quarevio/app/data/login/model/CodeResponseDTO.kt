/*
 * Moshi model of a response whose JSON keys are renamed, for example Cellphone to phoneNumber and
 * Success to isSuccess.
 */
package com.quarevio.app.data.login.model

import com.squareup.moshi.Json

/**
 * Every field is non-null, so Moshi's Kotlin adapters reject a body missing any key.
 */
class CodeResponseDTO(
    @Json(name = "RequestLoginSmsId") val requestLoginSmsId: Long,
    @Json(name = "LadaId") val ladaId: Int,
    @Json(name = "Cellphone") val phoneNumber: String,
    @Json(name = "Email") val email: String,
    @Json(name = "DateCreated") val dateCreated: String,
    @Json(name = "ClientId") val clientId: Int,
    @Json(name = "RequestLoginSmsStatus") val requestLoginSmsStatus: Int,
    @Json(name = "Success") val isSuccess: Boolean,
    @Json(name = "Message") val message: String,
    @Json(name = "Code") val code: Int
)
