/*
 * Maps the response DTO onto the domain RequestAuthCodeSMS model, copying each of the five fields
 * unchanged by name.
 */
package com.quarevio.app.data.create_account_whitout_card.model

import com.quarevio.app.domain.create_account_without_card.model.RequestAuthCodeSMS

fun RequestAuthCodeSMSResponseDTO.toDomain(): RequestAuthCodeSMS {
    return RequestAuthCodeSMS(
        preRegistroAfiliadoId = preRegistroAfiliadoId,
        celular = celular,
        success = success,
        mensaje = mensaje,
        code = code
    )
}
