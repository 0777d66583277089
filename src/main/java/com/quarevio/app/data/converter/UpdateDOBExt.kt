/*
 * Maps the date-of-birth update response into its domain model.
 */
package com.quarevio.app.data.converter

import com.quarevio.app.data.profile.modal.UpdateDOBDTO
import com.quarevio.app.domain.profile.model.UpdateDOB

/**
 * Both fields are copied unchanged.
 */
fun UpdateDOBDTO.toModel() : UpdateDOB {
    return UpdateDOB(
        success = this.success,
        message = this.message
    )
}
