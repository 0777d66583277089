/*
 * Maps the DTO onto the domain ValidateAuthCode, passing its six fields in the order they are
 * declared.
 */
package com.quarevio.app.data.forgot_password.model

import com.quarevio.app.domain.forgot_password.models.ValidateAuthCode

fun ValidateAuthCodeResponseDTO.toDomain(): ValidateAuthCode {
    return ValidateAuthCode(
        requestChangePassId,
        typeRequest,
        validationCode,
        success,
        message,
        code
    )
}
