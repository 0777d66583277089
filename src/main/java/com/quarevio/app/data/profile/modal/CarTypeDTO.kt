/*
 * Holds one selectable car type and its display colours and icons as exchanged in JSON. Only id
 * and selected are non-null; the image, text, background, border and check-icon strings may each
 * be null or absent.
 */
package com.quarevio.app.data.profile.modal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarTypeDTO(
    @Json(name = "Id")
    val id: Int,
    @Json(name = "Type")
    val type: String?,
    @Json(name = "Image")
    val image: String?,
    @Json(name = "Selected")
    val selected: Boolean,
    @Json(name = "TextColor")
    val textColor: String?,
    @Json(name = "TextColorSelected")
    val textColorSelected: String?,
    @Json(name = "BackgroundColor")
    val backgroundColor: String?,
    @Json(name = "BackgroundColorSelected")
    val backgroundColorSelected: String?,
    @Json(name = "BorderColorSelected")
    val borderColorSelected: String?,
    @Json(name = "CheckIcon")
    val checkIcon: String?
)
