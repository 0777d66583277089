/*
 * Moshi model like CodeResponseDTO, but it has no date, client or status fields, and phoneNumber
 * and email may be null.
 */
package com.quarevio.app.data.login.model

import com.squareup.moshi.Json

class TwoStepCodeResponseDTO(
    @Json(name = "RequestLoginSmsId") val requestLoginSmsId: Long,
    @Json(name = "LadaId") val ladaId: Int,
    @Json(name = "Cellphone") val phoneNumber: String?,
    @Json(name = "Email") val email: String?,
    @Json(name = "Success") val isSuccess: Boolean,
    @Json(name = "Message") val message: String,
    @Json(name = "Code") val code: Int
)
