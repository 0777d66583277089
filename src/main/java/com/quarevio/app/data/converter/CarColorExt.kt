/*
 * Maps a car-color transfer object onto the domain CarColor, falling back to white "#FFFFFF" when
 * the normal border color is null or blank.
 */
package com.quarevio.app.data.converter

import com.quarevio.app.data.profile.modal.CarColorDTO
import com.quarevio.app.domain.profile.model.CarColor

fun CarColorDTO.toModel() =
    CarColor(
        id,
        name,
        color,
        iconCheck,
        selected,
        borderColorSelected,
        borderColorNormal.takeUnless { it.isNullOrBlank() } ?: "#FFFFFF"
    )
