/*
 * Session validation response with a message, a code, a success flag and response text, plus a
 * mapper to the domain ValidateSession.
 */
package com.quarevio.app.data.splash.model

import com.quarevio.app.domain.splash.models.ValidateSession
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateSessionResponseDTO(
    @Json(name = "Message")
    val message: String?,
    @Json(name = "Code")
    val code: Int?,
    @Json(name = "Success")
    val success: Boolean = false,
    @Json(name = "Response")
    val response: String?
)

fun ValidateSessionResponseDTO.toDomain(): ValidateSession {
    return ValidateSession(
        message = message,
        code = code,
        success = success,
        response = this.response
    )
}
