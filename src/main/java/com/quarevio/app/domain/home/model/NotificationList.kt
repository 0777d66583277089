/*
 * Groups NotificationData items with an offset and a lastClientId, all three non-null.
 */
package com.quarevio.app.domain.home.model

data class NotificationList(
    val notifications: List<NotificationData>,
    val offset: Int,
    val lastClientId: Int
)
