/*
 * Describes one modifier as it arrives in JSON: only ModifierId is required and non-null, while
 * every other field, including the translation list, may be absent or null.
 */
package com.quarevio.app.data.menu_nav.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ModifierResponseDTO(
    @Json(name = "ModifierId") val modifierId: Long,
    @Json(name = "ModifierGuid") val modifierGuid: String?,
    @Json(name = "Description") val description: String?,
    @Json(name = "Position") val position: Int?,
    @Json(name = "Priority") val priority: Int?,
    @Json(name = "Translations") val translations: List<TranslationResponseDTO>?
)
