/*
 * Links a modifier detail to its modifier, article and presentation by id. All four ids are
 * non-null Longs, each read from a capitalized JSON key.
 */
package com.quarevio.app.data.menu_nav.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ModifierDetailMenuResponseDTO(
    @Json(name = "ArticleId")
    val articleId: Long,
    @Json(name = "PresentationId")
    val presentationId: Long,
    @Json(name = "ModifierId")
    val modifierId: Long,
    @Json(name = "ModifierDetailId")
    val modifierDetailId: Long,
)
