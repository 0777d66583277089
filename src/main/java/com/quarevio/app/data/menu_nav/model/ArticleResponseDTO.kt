/*
 * Moshi model of an article response in which ArticleId and the Translations list are required,
 * while the guid, descriptions, image fields and Position may be null or missing.
 */
package com.quarevio.app.data.menu_nav.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleResponseDTO(
    @Json(name = "ArticleId") val articleId: Long,
    @Json(name = "ArticleGuid") val articleGuid: String?,
    @Json(name = "Description") val description: String?,
    @Json(name = "LargeDescription") val largeDescription: String?,
    @Json(name = "DescriptionDetail") val descriptionDetail: String?,
    @Json(name = "Image") val image: String?,
    @Json(name = "ImageDetail") val imageDetail: String?,
    @Json(name = "ImageBackground") val imageBackground: String?,
    @Json(name = "Position") val position: Int?,
    @Json(name = "Translations") val translations: List<TranslationResponseDTO>,
)
