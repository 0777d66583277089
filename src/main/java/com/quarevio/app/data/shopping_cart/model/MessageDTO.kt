/*
 * Holds the delivery message fields read by Moshi, all nullable, and maps them to the domain
 * Message.
 */
package com.quarevio.app.data.shopping_cart.model

import com.quarevio.app.domain.shopping_cart.model.Message
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageDTO(
    @Json(name = "Delivery")
    val delivery: Boolean?,
    @Json(name = "FloorNumber")
    val floorNumber: String?,
    @Json(name = "LocalNumber")
    val localNumber: String?,
    @Json(name = "Message")
    val message: String?,
    @Json(name = "PlaceName")
    val placeName: String?
)

/**
 * Passes arguments by position, so they must follow Message's constructor parameter order.
 */
fun MessageDTO.toDomain(): Message =
    Message(delivery, floorNumber, localNumber, message, placeName)
