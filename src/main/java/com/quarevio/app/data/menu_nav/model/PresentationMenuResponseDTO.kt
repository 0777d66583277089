/*
 * Holds one article-to-presentation link, with both ids required as non-null Longs.
 */
package com.quarevio.app.data.menu_nav.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PresentationMenuResponseDTO(
    @Json(name = "ArticleId") val articleId: Long,
    @Json(name = "PresentationId") val presentationId: Long
)
