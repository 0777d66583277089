/*
 * Maps the car update response into its domain model.
 */
package com.quarevio.app.data.converter

import com.quarevio.app.data.profile.modal.UpdateCarDTO
import com.quarevio.app.domain.profile.model.UpdateCar

/**
 * All five fields are copied with no fallback.
 */
fun UpdateCarDTO.toModel() : UpdateCar{
    return UpdateCar(
        success = this.success,
        code = this.code,
        message = this.message,
        title = this.title,
        imageUrl = this.imageUrl,
    )
}
