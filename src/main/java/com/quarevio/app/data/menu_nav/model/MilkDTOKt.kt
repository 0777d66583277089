package com.quarevio.app.data.menu_nav.model

import com.quarevio.app.data.menu_nav.entity.MilkEntity
import com.quarevio.app.domain.menu_nav.model.Milk

/**
 * Neither the DTO nor the entity holds cart state, so every mapped Milk starts with isSelected
 * false.
 */
fun MilkDTO.toDomain() = Milk(
    tipoLecheId = this.tipoLecheId,
    description = this.description,
    urlImagen = this.urlImagen,
    isSelected = false,
    price = this.price,
)

fun MilkDTO.toEntity() = MilkEntity(
    tipoLecheId = this.tipoLecheId,
    description = this.description,
    urlImagen = this.urlImagen,
    price = this.price,
)

fun MilkEntity.toDomain() = Milk(
    tipoLecheId = this.tipoLecheId,
    description = this.description,
    urlImagen = this.urlImagen,
    isSelected = false,
    price = this.price,
)
