/*
 * Holds the server's reply to a password-recovery code request. Each property is bound to a
 * capitalised JSON key through @Json, and every property is non-null, so a reply that lacks any
 * key fails to parse.
 */
package com.quarevio.app.data.forgot_password.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)

data class RecoveryPasswordCodeResponseDTO(

    @Json(name = "ClientId") val clientId: Int,
    @Json(name = "Code") val code: Int,
    @Json(name = "DataValidation") val dataValidation: String,
    @Json(name = "DateCreated") val dateCreated: String,
    @Json(name = "LadaId") val ladaId: Int,
    @Json(name = "Message") val message: String,
    @Json(name = "RequestChangePassId") val requestChangePassId: Int,
    @Json(name = "RequestChangePassStatus") val requestChangePassStatus: Int,
    @Json(name = "Success") val success: Boolean,
    @Json(name = "TypeRequest") val typeRequest: Int,

)
