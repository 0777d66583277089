/*
 * Holds the create-order-gift result: status code, image URL, message, success flag and title, all
 * required in the JSON.
 */
package com.quarevio.app.data.plan_americano.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateOrderGiftResponseDTO(
    @Json(name = "Code") val code: Int,
    @Json(name = "ImageUrl") val imageUrl: String,
    @Json(name = "Message") val message: String,
    @Json(name = "Success") val success: Boolean,
    @Json(name = "Title") val title: String
)
