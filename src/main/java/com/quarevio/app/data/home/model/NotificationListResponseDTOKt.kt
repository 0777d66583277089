package com.quarevio.app.data.home.model

import com.quarevio.app.domain.home.model.NotificationList

fun NotificationListResponseDTO.toDomain(): NotificationList =
    NotificationList(
        notifications = notifications.map { it.toDomain() },
        offset = offset,
        lastClientId = lastClientId
    )
