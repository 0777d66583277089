/*
 * Describes one frequent item as it arrives in JSON, binding each Kotlin property to its
 * capitalised wire key.
 */
package com.quarevio.app.data.home.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is non-null, so a JSON object with a missing or null key cannot be decoded into
 * this class.
 */
@JsonClass(generateAdapter = true)
data class FrequentResponseDTO(
    @Json(name = "Exclusive")
    val exclusive: Boolean,
    @Json(name = "IdArticle")
    val idArticle: Int,
    @Json(name = "Image")
    val image: String,
    @Json(name = "ImageBackground")
    val imageBackground: String,
    @Json(name = "ImagePlaceholder")
    val imagePlaceholder: String,
    @Json(name = "Main")
    val main: Boolean,
    @Json(name = "Name")
    val name: String
)
