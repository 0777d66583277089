/*
 * Holds the server's email-validation reply; Message defaults to empty when the JSON leaves it
 * out.
 */
package com.quarevio.app.data.create_account_whitout_card.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateEmailResponseDTO(
    @Json(name = "IsValid") val isValid: Boolean,
    @Json(name = "Message") val message: String = ""
)
