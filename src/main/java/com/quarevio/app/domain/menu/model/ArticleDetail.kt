/*
 * Holds one article's full detail, with each property read from a capitalised JSON key such as
 * "Title" or "Presentations" through Moshi's Json annotation.
 */
package com.quarevio.app.domain.menu.model

import com.squareup.moshi.Json

data class ArticleDetail(
    @Json(name = "Title") val title: String,
    @Json(name = "Description") val description: String,
    @Json(name = "Image") val image: String,
    @Json(name = "Exclusive") val isExclusive: Boolean,
    @Json(name = "NutrimentalInfo") val nutrimentalInfo: String,
    @Json(name = "Presentations") val presentations: List<Presentations>,
    @Json(name = "Flavors") val flavors: List<Flavors>
)
