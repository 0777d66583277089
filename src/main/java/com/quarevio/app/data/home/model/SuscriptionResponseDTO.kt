/*
 * Holds the decoded subscription response: a description, a title and a list of SuscriptionDTO
 * entries, read from capitalized JSON keys.
 */
package com.quarevio.app.data.home.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuscriptionResponseDTO(
    @Json(name = "Description")
    val description: String,
    @Json(name = "SuscriptionList")
    val suscriptionList: List<SuscriptionDTO>,
    @Json(name = "Title")
    val title: String
)
