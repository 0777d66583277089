/*
 * Holds one country entry; all three keys are required and non-null, and Moshi codegen builds its
 * adapter.
 */
package com.quarevio.app.data.create_account_whitout_card.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateCountriesItemDTO(
    @Json(name = "CountryId")
    val countryId: Int,
    @Json(name = "Name")
    val name: String,
    @Json(name = "Image")
    val image: String
)
