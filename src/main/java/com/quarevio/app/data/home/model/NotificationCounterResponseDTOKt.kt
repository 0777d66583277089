/*
 * Maps the parsed counter DTO onto the domain NotificationCounter, copying its value.
 */
package com.quarevio.app.data.home.model

import com.quarevio.app.domain.home.model.NotificationCounter

fun NotificationCounterResponseDTO.toDomain(): NotificationCounter =
    NotificationCounter(counter = counter)
