/*
 * Holds one measurement unit as parsed from JSON, and each property binds to its PascalCase key.
 */
package com.quarevio.app.data.menu_nav.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The paired adapter requires only MeasurementUnitsId and Translations to be present and non-null.
 */
@JsonClass(generateAdapter = true)
data class MeasurementUnitsResponseDTO (
    @Json(name = "MeasurementUnitsId") val measurementUnitsId: Int,
    @Json(name = "MeasurementUnitsGuid") val measurementUnitsGuid: String?,
    @Json(name = "Name") val name: String?,
    @Json(name = "Description") val description: String?,
    @Json(name = "Translations") val translations: List<TranslationResponseDTO>,
)
