/*
 * Maps a network PresentationDTO to the domain Presentation or to a stored PresentationEntity, and
 * maps that entity back to the domain model.
 */
package com.quarevio.app.data.menu_nav.model

import com.quarevio.app.data.menu_nav.entity.PresentationEntity
import com.quarevio.app.domain.menu_nav.model.Presentation

/**
 * A null nombre becomes an empty string, the first argument is always false and the seventh is
 * always null, whatever the DTO holds.
 */
fun PresentationDTO.toDomain(): Presentation = Presentation(
    false,
    presentacionId,
    nombre ?: "",
    urlIcon,
    nombreDescriptivo,
    capacidad,
    null,
    urlImagenCapacidad
)

fun PresentationDTO.toEntity(): PresentationEntity = PresentationEntity(
    presentacionId = presentacionId,
    nombre = nombre ?: "",
    urlIcon = urlIcon,
    nombreDescriptivo = nombreDescriptivo,
    capacidad = capacidad,
    urlImagenCapacidad = urlImagenCapacidad
)

fun PresentationEntity.toDomain(): Presentation = Presentation(
    false,
    presentacionId,
    nombre ?: "",
    urlIcon,
    nombreDescriptivo,
    capacidad,
    null,
    urlImagenCapacidad
)
