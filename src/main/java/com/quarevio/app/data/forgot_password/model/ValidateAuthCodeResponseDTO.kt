package com.quarevio.app.data.forgot_password.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data Transfer Object (DTO) para recibir la respuesta de la API al validar el código.
 * Mapea directamente la respuesta JSON de tu servidor.
 */
// --- DTO de Respuesta (Del Servidor a la App) ---
@JsonClass(generateAdapter = true)
class ValidateAuthCodeResponseDTO(
    @Json(name = "RequestChangePassId") val requestChangePassId: Int,
    @Json(name = "TypeRequest") val typeRequest: Int,
    @Json(name = "ValidationCode") val validationCode: String,
    @Json(name = "Success") val success: Boolean,
    @Json(name = "Message") val message: String,
    @Json(name = "Code") val code: Int
)
