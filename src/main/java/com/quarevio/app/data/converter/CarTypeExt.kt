/*
 * Copies each car-type transfer field into the domain CarType by position, so the argument order
 * must match the CarType constructor.
 */
package com.quarevio.app.data.converter

import com.quarevio.app.data.profile.modal.CarTypeDTO
import com.quarevio.app.domain.profile.model.CarType

fun CarTypeDTO.toModel() = CarType(
    id,
    type,
    image,
    selected,
    textColor,
    textColorSelected,
    backgroundColor,
    backgroundColorSelected,
    borderColorSelected,
    checkIcon
)
