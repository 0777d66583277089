/*
 * Moshi-mapped request body with two required fields: an Int written as PreRegistroAfiliadoId and
 * a String written as Celular.
 */
package com.quarevio.app.data.create_account_whitout_card.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestAuthCodeSMSRequestDTO(
    @Json(name = "PreRegistroAfiliadoId")
    val preRegistroAfiliadoId: Int,
    @Json(name = "Celular")
    val celular: String,
)
