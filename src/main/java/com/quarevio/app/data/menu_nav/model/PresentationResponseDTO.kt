/*
 * Describes a presentation read from JSON; only PresentationId is required, and every other key
 * may be absent or null.
 */
package com.quarevio.app.data.menu_nav.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The annotation makes Moshi use PresentationResponseDTOJsonAdapter for this class.
 */
@JsonClass(generateAdapter = true)
data class PresentationResponseDTO(
    @Json(name = "PresentationId") val presentationId: Long,
    @Json(name = "PresentationGuid") val presentationGuid: String?,
    @Json(name = "Description") val description: String?,
    @Json(name = "OperationDescription") val operationDescription: String?,
    @Json(name = "Image") val image: String?,
    @Json(name = "Position") val position: Int?,
    @Json(name = "Translations") val translations: List<TranslationResponseDTO>?
)
