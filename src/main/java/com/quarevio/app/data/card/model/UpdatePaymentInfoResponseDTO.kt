/*
 * Response body with a numeric code, image URL, message, success flag and title, read from
 * capitalized JSON keys by the generated Moshi adapter.
 */
package com.quarevio.app.data.card.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdatePaymentInfoResponseDTO(
    @Json(name = "Code")
    val code: Int,
    @Json(name = "ImageUrl")
    val imageUrl: String,
    @Json(name = "Message")
    val message: String,
    @Json(name = "Success")
    val success: Boolean,
    @Json(name = "Title")
    val title: String
)
