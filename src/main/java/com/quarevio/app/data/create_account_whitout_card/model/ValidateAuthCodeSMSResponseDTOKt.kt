/*
 * Maps the auth-code response DTO to the domain ValidateAuthCodeSMS, copying all six fields by
 * name unchanged.
 */
package com.quarevio.app.data.create_account_whitout_card.model

import com.quarevio.app.domain.create_account_without_card.model.ValidateAuthCodeSMS

fun ValidateAuthCodeSMSResponseDTO.toDomain(): ValidateAuthCodeSMS =
    ValidateAuthCodeSMS(
        code = code,
        codigo = codigo,
        celular = celular,
        mensaje = mensaje,
        success = success,
        preRegistroAfiliadoId = preRegistroAfiliadoId,
    )
