/*
 * Moshi-mapped response with five required, non-null fields; the @Json names keep the server's
 * mixed key casing, such as idDevice beside Token.
 */
package com.quarevio.app.data.create_account_whitout_card.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterLoginResponseDTO(
    @Json(name = "idDevice")
    val idDevice: Int,
    @Json(name = "idCliente")
    val idCliente: Int,
    @Json(name = "Token")
    val token: String,
    @Json(name = "StartTime")
    val startTime: String,
    @Json(name = "Activo")
    val activo: Boolean,
)
