/*
 * Converts the API classification DTO into its domain model and into its stored entity form by
 * copying each of the ten fields unchanged, nulls included; nothing is defaulted or computed.
 */
@file:JvmName("ClassificationResponseDTOKt")

package com.quarevio.app.data.menu_nav.model

import com.quarevio.app.data.menu_nav.entity.ClassificationEntity
import com.quarevio.app.domain.menu_nav.model.Classification

/**
 * Extension para mapear un ClassificationResponseDTO (dato de la API)
 * a dominio.
 */
fun ClassificationResponseDTO.toDomain(): Classification {
    // Arguments are passed by name, so the differing field order between the DTO and
    // Classification does not matter.
    return Classification(
        id = id,
        nombre = nombre,
        clasificacionId = clasificacionId,
        descriptionApp = descriptionApp,
        destacado = destacado,
        urlBackground = urlBackground,
        urlIcon = urlIcon,
        urlIconMenu = urlIconMenu,
        urlImagen = urlImagen,
        urlNutrimental = urlNutrimental
    )
}

/**
 * Extension para mapear a ClassificationEntity.
 */
fun ClassificationResponseDTO.toEntity(): ClassificationEntity {
    return ClassificationEntity(
        id = id,
        clasificacionId = clasificacionId,
        descriptionApp = descriptionApp,
        destacado = destacado,
        nombre = nombre,
        urlBackground = urlBackground,
        urlIcon = urlIcon,
        urlIconMenu = urlIconMenu,
        urlImagen = urlImagen,
        urlNutrimental = urlNutrimental
    )
}
