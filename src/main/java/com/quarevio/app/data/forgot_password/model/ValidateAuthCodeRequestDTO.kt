/*
 * Pairs a password-change request id with a validation code, sent as JSON under capitalised keys.
 */
package com.quarevio.app.data.forgot_password.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)

data class ValidateAuthCodeRequestDTO(

    @Json(name = "RequestChangePassId") val requestChangePassId: Int,
    @Json(name = "ValidationCode") val validationCode: String

)
