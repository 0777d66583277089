/*
 * Moshi model of the login response, mapping keys such as idCliente and Activo onto Kotlin
 * properties.
 */
package com.quarevio.app.data.login.model

import com.squareup.moshi.Json

/**
 * Only messageSendCode is nullable, so any other key that is missing or null makes Moshi's Kotlin
 * adapters fail the parse.
 */
data class LoginResponseDTO(
    @Json(name = "idDevice") val idDevice: Long,
    @Json(name = "idCliente") val idCliente: Long,
    @Json(name = "Token") val token: String,
    @Json(name = "StartTime") val startTime: String,
    @Json(name = "Activo") val activo: Boolean,
    @Json(name = "IsTwoStep") val isTwoStep: Boolean,
    @Json(name = "RequestLoginSmsId") val requestLoginSmsId: Long,
    @Json(name = "MessageSendCode") val messageSendCode: String?,
    @Json(name = "MissingDataLogin") val missingDataLogin: Boolean
)
