/*
 * Models a JSON page of notifications with its "Offset" and "LastClientId" integers, parsed
 * through Moshi.
 */
package com.quarevio.app.data.home.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationListResponseDTO(
    @Json(name = "Notifications") val notifications: List<NotificationResponseDTO>,
    @Json(name = "Offset") val offset: Int,
    @Json(name = "LastClientId") val lastClientId: Int
)
