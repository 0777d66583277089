/*
 * Maps the network response DTO to the domain UpdatePaymentInfo by copying each of its five fields
 * unchanged.
 */
@file:JvmName("UpdatePaymentInfoResponseDTOKt")

package com.quarevio.app.data.card.model

import com.quarevio.app.domain.card.model.UpdatePaymentInfo

fun UpdatePaymentInfoResponseDTO.toDomain(): UpdatePaymentInfo = UpdatePaymentInfo(
    code = code,
    title = title,
    imageUrl = imageUrl,
    message = message,
    success = success,
)
