/*
 * Describes the countries-list response. ShowRegionNotMatchMessage is required, Countries falls
 * back to an empty list when the key is absent, and the remaining fields are nullable.
 */
package com.quarevio.app.data.create_account_whitout_card.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateCountriesListResponseDTO(
    @Json(name = "ShowRegionNotMatchMessage")
    val showRegionNotMatchMessage: Boolean,
    @Json(name = "Countries")
    val countries: List<ValidateCountriesItemDTO> = emptyList(),
    @Json(name = "Success")
    val success: Boolean?,
    @Json(name = "Code")
    val code: Int?,
    @Json(name = "Message")
    val message: String?,
    @Json(name = "Title")
    val title: String?,
    @Json(name = "ImageUrl")
    val imageUrl: String?,
)
