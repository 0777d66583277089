/*
 * Maps the response DTO to the domain RegisterLogin, passing all five fields across by name and
 * unchanged.
 */
@file:JvmName("RegisterLoginResponseDTOKt")

package com.quarevio.app.data.create_account_whitout_card.model

import com.quarevio.app.domain.create_account_without_card.model.RegisterLogin

fun RegisterLoginResponseDTO.toDomain() = RegisterLogin(
    idDevice = idDevice,
    idCliente = idCliente,
    token = token,
    startTime = startTime,
    activo = activo
)
