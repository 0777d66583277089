/*
 * Full article detail record with a Moshi-generated adapter. All seven properties are non-null, so
 * a payload lacking any key or sending null for it fails to decode.
 */
package com.quarevio.app.data.menu.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleDetailDTO(
    @Json(name = "Title") val title : String,
    @Json(name = "Description") val description : String,
    @Json(name = "Image") val image : String,
    @Json(name = "Exclusive") val isExclusive : Boolean,
    @Json(name = "NutrimentalInfo") val nutrimentalInfo : String,
    @Json(name = "Presentations") val presentations : List<PresentationsDTO>,
    @Json(name = "Flavors") val flavors : List<FlavorsDTO>

)
