/*
 * Bridges the data layer's recovery-code reply to the domain layer by copying it into
 * RecoveryPasswordCode.
 */
package com.quarevio.app.data.forgot_password.model

import com.quarevio.app.domain.forgot_password.models.RecoveryPasswordCode

/**
 * Each field is passed across unchanged by name, with no validation or conversion of values.
 */
fun RecoveryPasswordCodeResponseDTO.toDomain(): RecoveryPasswordCode{
    return RecoveryPasswordCode(
        clientId = this.clientId,
        code = this.code,
        dataValidation = this.dataValidation,
        dateCreated = this.dateCreated,
        ladaId = this.ladaId,
        message = this.message,
        requestChangePassId = this.requestChangePassId,
        requestChangePassStatus = this.requestChangePassStatus,
        success = this.success,
        typeRequest = this.typeRequest,
    )
}
