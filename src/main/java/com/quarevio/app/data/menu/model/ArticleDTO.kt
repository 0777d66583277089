/*
 * Article summary that Moshi maps from JSON by the capitalized keys named in each @Json
 * annotation, including a Main flag.
 */
package com.quarevio.app.data.menu.model

import com.squareup.moshi.Json

data class ArticleDTO(
    @Json(name = "IdArticle") val IdArticle : Int,
    @Json(name = "Name") val name : String,
    @Json(name = "Image") val imageUrl : String,
    @Json(name = "ImagePlaceholder") val imagePlaceholder : String,
    @Json(name = "ImageBackground") val imageBackground : String,
    @Json(name = "Main") val isMain : Boolean
)
