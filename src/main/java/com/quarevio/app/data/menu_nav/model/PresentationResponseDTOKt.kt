/*
 * Turns a PresentationResponseDTO into the domain PresentationV2 or a stored PresentationV2Entity
 * by copying its six scalar fields; translations are dropped in both.
 */
package com.quarevio.app.data.menu_nav.model

import com.quarevio.app.data.menu_nav.entity.PresentationV2Entity
import com.quarevio.app.domain.menu_nav.model.PresentationV2

/**
 * The response has no price, so every result carries 0.0.
 */
fun PresentationResponseDTO.toDomain(): PresentationV2 = PresentationV2(
    presentationId = presentationId,
    presentationGuid = presentationGuid,
    description = description,
    operationDescription = operationDescription,
    image = image,
    position = position,
    price = 0.0
)

fun PresentationResponseDTO.toEntity(): PresentationV2Entity = PresentationV2Entity(
    presentationId = presentationId,
    presentationGuid = presentationGuid,
    description = description,
    operationDescription = operationDescription,
    image = image,
    position = position
)
