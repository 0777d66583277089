/*
 * Holds one grouper as parsed from JSON, and each property binds to the PascalCase key named in
 * its @Json annotation.
 */
package com.quarevio.app.data.menu_nav.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The paired adapter requires only GrouperId and Translations; every other field may be absent or
 * null.
 */
@JsonClass(generateAdapter = true)
data class GrouperResponseDTO(
    @Json(name = "GrouperId") val grouperId: Long,
    @Json(name = "GrouperGuid") val grouperGuid: String?,
    @Json(name = "Description") val description: String?,
    @Json(name = "Image") val image: String?,
    @Json(name = "ImageBackground") val imageBackground: String?,
    @Json(name = "GrouperParent") val grouperParent: Long?,
    @Json(name = "Position") val position: Int?,
    @Json(name = "Translations") val translations: List<TranslationResponseDTO>
)
