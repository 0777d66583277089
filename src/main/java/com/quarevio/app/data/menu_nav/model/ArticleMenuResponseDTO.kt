/*
 * Moshi maps the ArticleId, IsUnique and Groupers JSON keys to these fields; only Groupers may be
 * null or absent.
 */
package com.quarevio.app.data.menu_nav.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleMenuResponseDTO(
    @Json(name = "ArticleId") val articleId: Long,
    @Json(name = "IsUnique") val isUnique: Boolean,
    @Json(name = "Groupers") val groupers: List<Long>?,
)
