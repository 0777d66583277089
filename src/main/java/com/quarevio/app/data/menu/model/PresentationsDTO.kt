/*
 * Describes one presentation read from JSON. Only PresentationId is non-null; Name, UrlIcon and
 * Ounces may be null.
 */
package com.quarevio.app.data.menu.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PresentationsDTO(
    @Json(name = "PresentationId")
    val presentationId: Int,

    @Json(name = "Name")
    val name: String?,

    @Json(name = "UrlIcon")
    val icon: String?,

    @Json(name = "Ounces")
    val ounces: String?
)
