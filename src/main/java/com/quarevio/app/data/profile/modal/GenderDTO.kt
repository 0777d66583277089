/*
 * Holds one gender option from JSON; both Id and Sexo are required.
 */
package com.quarevio.app.data.profile.modal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GenderDTO(
    @Json(name = "Id") val id: Int,
    @Json(name = "Sexo") val sexo: String
)
