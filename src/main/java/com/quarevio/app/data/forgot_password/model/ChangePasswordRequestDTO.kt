/*
 * Request body for a password change, serialized by Moshi with the capitalized JSON keys named in
 * each @Json annotation.
 */
package com.quarevio.app.data.forgot_password.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangePasswordRequestDTO(
    @Json(name = "RequestChangePassId") val requestChangePassId: Int,
    @Json(name = "Password") val password: String,
    @Json(name = "RepeatPassword") val repeatPassword: String,
)
