/*
 * Maps grain DTOs to the domain model and the stored entity, and maps stored entities back to the
 * domain model; both domain mappings always pass false as the first argument and 0.0f as the last.
 */
@file:JvmName("GrainDTOKt")

package com.quarevio.app.data.menu_nav.model

import com.quarevio.app.data.menu_nav.entity.GrainEntity
import com.quarevio.app.domain.menu_nav.model.Grain

fun GrainDTO.toDomain(): Grain = Grain(
    false,
    grainKindId = grainKindId,
    description = description,
    urlImagen = urlImagen,
    0.0f
)

fun GrainDTO.toEntity() = GrainEntity(
    grainKindId = this.grainKindId,
    description = this.description,
    urlImagen = this.urlImagen
)

fun GrainEntity.toDomain() = Grain(
    false,
    grainKindId = this.grainKindId,
    description = this.description,
    urlImagen = this.urlImagen,
    0.0f
)
