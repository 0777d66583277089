/*
 * Maps a measurement-units response to the domain model and to the storage entity, copying its
 * four values unchanged; Java callers see these functions in MeasurementUnitsResponseDTOKt.
 */
@file:JvmName("MeasurementUnitsResponseDTOKt")

package com.quarevio.app.data.menu_nav.model

import com.quarevio.app.data.menu_nav.entity.MeasurementUnitsEntity
import com.quarevio.app.domain.menu_nav.model.MeasurementUnits

/**
 * Arguments are positional, so they must follow each target constructor's parameter order.
 */
fun MeasurementUnitsResponseDTO.toDomain(): MeasurementUnits {
    return MeasurementUnits(
        this.measurementUnitsId,
        this.measurementUnitsGuid,
        this.name,
        this.description
    )
}

fun MeasurementUnitsResponseDTO.toEntity(): MeasurementUnitsEntity {
    return MeasurementUnitsEntity(
        this.measurementUnitsId,
        this.measurementUnitsGuid,
        this.name,
        this.description
    )
}
