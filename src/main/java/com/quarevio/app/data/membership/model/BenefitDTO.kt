/*
 * Describes one benefit as an icon URL and a description, either possibly absent.
 */
package com.quarevio.app.data.membership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BenefitDTO(
    @Json(name = "UrlIcon") val urlIcon: String?,
    @Json(name = "Description") val description: String?
)
