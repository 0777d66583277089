/*
 * Maps flavor data between the network DTO, the stored FlavorEntity and the domain Flavor. Both
 * domain mappers pass false and 0.0f as their fixed first and last arguments and turn a null
 * nombre into an empty string.
 */
@file:JvmName("FlavorDTOKt")

package com.quarevio.app.data.menu_nav.model

import com.quarevio.app.data.menu_nav.entity.FlavorEntity
import com.quarevio.app.domain.menu_nav.model.Flavor

fun FlavorDTO.toDomain(): Flavor {
    return Flavor(
        false,
        tipoSaborId,
        nombre ?: "",
        description,
        urlIcon,
        urlImagen,
        0.0f
    )
}

fun FlavorDTO.toEntity(): FlavorEntity {
    return FlavorEntity(
        tipoSaborId = tipoSaborId,
        nombre = nombre ?: "",
        description = description,
        urlIcon = urlIcon,
        urlImagen = urlImagen
    )
}

fun FlavorEntity.toDomain(): Flavor {
    return Flavor(
        false,
        tipoSaborId,
        nombre ?: "",
        description,
        urlIcon,
        urlImagen,
        0.0f
    )
}
