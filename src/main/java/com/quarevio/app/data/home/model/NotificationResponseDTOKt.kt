/*
 * Maps notification transfer objects into domain models field by field. The notification mapping
 * calls the ScreenParams mapping for its nested object. Nulls pass through unchanged everywhere
 * except inside ScreenParams, where a missing identifier or parameter map is replaced by an empty
 * value.
 */
package com.quarevio.app.data.home.model

import com.quarevio.app.domain.home.model.NotificationData
import com.quarevio.app.domain.home.model.ScreenParams

/**
 * Extensión para convertir DTO a modelo de dominio
 */
fun NotificationResponseDTO.toDomain(): NotificationData {
    // badgeNumber is placed last here, unlike in the DTO, which is harmless because every argument
    // is named.
    return NotificationData(
        activityAndroid = activityAndroid,
        clientId = clientId,
        detailDescription = detailDescription,
        link = link,
        messageNotification = messageNotification,
        notificationActionId = notificationActionId,
        notificationActionName = notificationActionName,
        notificationCategoryId = notificationCategoryId,
        notificationCategoryName = notificationCategoryName,
        notificationClientId = notificationClientId,
        notificationScreenId = notificationScreenId,
        notificationScreenName = notificationScreenName,
        notificationTypeId = notificationTypeId,
        notificationTypeName = notificationTypeName,
        titleNotification = titleNotification,
        typeNotification = typeNotification,
        urlImage = urlImage,
        versionAppMin = versionAppMin,
        viewControllerIos = viewControllerIos,
        viewed = viewed,
        screenParams = screenParams?.toDomain(),
        badgeNumber = badgeNumber
    )
}

/**
 * If both fields are null, this yields ScreenParams("", emptyMap()), so the domain object always
 * holds a non-null identifier and map. A null screenParams on the parent stays null, because the
 * parent calls this only through a safe call.
 */
fun NotificationResponseDTO.ScreenParamsDTO.toDomain(): ScreenParams {
    return ScreenParams(
        screenIdentifier = screenIdentifier ?: "",
        params = params ?: emptyMap()
    )
}
