/*
 * Maps the transport DTO to the domain ClientTracking, copying scalar fields unchanged and
 * converting the two nested locations, which stay null when they are absent.
 */
@file:JvmName("ClientTrackingResponseDTOKt")

package com.quarevio.app.data.shopping_cart.model

import com.quarevio.app.domain.shopping_cart.model.ClientTracking

fun ClientTrackingResponseDTO.toDomain(): ClientTracking = ClientTracking(
    driveId = driveId,
    driveLocation = driveLocation?.toDomain(),
    currentUserLocation = currentUserLocation?.toDomain(),
    durationText = durationText,
    durationValue = durationValue,
    distanceText = distanceText,
    distanceValue = distanceValue,
    route = route,
    isSuccess = isSuccess,
    minutes = minutes
)
