/*
 * Turns the network DTO into the domain GeneralResponse by copying each field unchanged, nulls
 * included, and JvmName sets the Java class name.
 */
@file:JvmName("GeneralResponseDTOKt")

package com.quarevio.app.data.network.model

fun GeneralResponseDTO.toDomain(): GeneralResponse {
    return GeneralResponse(
        code = code,
        imageUrl = imageUrl,
        message = message,
        success = success,
        title = title,
        dateRenovation = dateRenovation
    )
}
