/*
 * Maps the network reply onto the domain ChangePassword model by copying each of the six fields
 * unchanged, with no validation or conversion.
 */
package com.quarevio.app.data.forgot_password.model

import com.quarevio.app.domain.forgot_password.models.ChangePassword

fun ChangePasswordResponseDTO.toDomain(): ChangePassword {
    return ChangePassword(
        requestChangePassId = requestChangePassId,
        password = password,
        repeatPassword = repeatPassword,
        success = success,
        message = message,
        code = code
    )
}
