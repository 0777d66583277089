/*
 * Moshi model of a response whose JSON keys are capitalized, so "Code" maps to code.
 */
package com.quarevio.app.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Each field is nullable with no default, so a missing key decodes to null instead of failing.
 */
@JsonClass(generateAdapter = true)
data class GeneralResponseDTO(
    @Json(name = "Code") val code: Int?,
    @Json(name = "ImageUrl") val imageUrl: String?,
    @Json(name = "Message") val message: String?,
    @Json(name = "Success") val success: Boolean?,
    @Json(name = "Title") val title: String?,
    @Json(name = "DateRenovation") val dateRenovation: String?
)
