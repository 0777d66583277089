/*
 * Pairs an article with a modifier as read from JSON; both ids are required.
 */
package com.quarevio.app.data.menu_nav.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ModifierMenuResponseDTO(
        @Json(name = "ArticleId")
        val articleId: Long,

        @Json(name = "ModifierId")
        val modifierId: Long
)
