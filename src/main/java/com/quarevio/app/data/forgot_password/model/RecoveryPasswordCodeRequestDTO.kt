/*
 * Request body that asks for a password recovery code. DataValidation is required, and LadaId may
 * be null.
 */
package com.quarevio.app.data.forgot_password.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecoveryPasswordCodeRequestDTO(
    @Json(name = "DataValidation") val dataValidation: String,
    @Json(name = "LadaId") val ladaId: Int?
)
