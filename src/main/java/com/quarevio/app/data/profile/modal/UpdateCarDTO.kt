/*
 * Response shape with a required Success and Code plus three optional strings; annotations map the
 * capitalised JSON keys to the properties.
 */
package com.quarevio.app.data.profile.modal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateCarDTO(
    @Json(name = "Success")
    val success: Boolean,
    @Json(name = "Code")
    val code: Int,
    @Json(name = "Message")
    val message: String?,
    @Json(name = "Title")
    val title : String?,
    @Json(name = "ImageUrl")
    val imageUrl : String?
)
