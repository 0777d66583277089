/*
 * Server reply to a password change. It echoes the submitted id and passwords and adds Success,
 * Message and Code, and Moshi requires all six when reading it.
 */
package com.quarevio.app.data.forgot_password.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangePasswordResponseDTO(
    @Json(name = "RequestChangePassId") val requestChangePassId: Int,
    @Json(name = "Password") val password: String,
    @Json(name = "RepeatPassword") val repeatPassword: String,
    @Json(name = "Success") val success: Boolean,
    @Json(name = "Message") val message: String,
    @Json(name = "Code") val code: Int,
)
