/*
 * Holds one language's menu listing and maps capitalised JSON keys, such as IdLanguage and
 * Bundlers, to properties.
 */
package com.quarevio.app.data.menu.model

import com.squareup.moshi.Json

data class MenuItemListDTO(
    @Json(name = "IdLanguage")
    val idLanguage: Int,
    @Json(name = "Name")
    val name: String,
    @Json(name = "Title")
    val title: String,
    @Json(name = "Image")
    val image: String,
    @Json(name = "Bundlers")
    val bundlers: List<BundlerDTO>
)
