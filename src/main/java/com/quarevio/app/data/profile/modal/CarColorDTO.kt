/*
 * Holds one car colour option as exchanged in JSON, binding PascalCase keys to properties. Only id
 * and selected are non-null; every string property may be null or absent from the payload.
 */
package com.quarevio.app.data.profile.modal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarColorDTO(
    @Json(name = "Id")
    val id: Int,
    @Json(name = "Name")
    val name: String?,
    @Json(name = "Selected")
    val selected:Boolean,
    @Json(name = "Color")
    val color: String?,
    @Json(name = "IconCheck")
    val iconCheck:String?,
    @Json(name = "BorderColorSelected")
    val borderColorSelected:String?,
    @Json(name = "BorderColorNormal")
    val borderColorNormal:String?

)
