/*
 * Converts a presentation_v2 row into the domain PresentationV2 model by copying each column.
 */
@file:JvmName("PresentationV2EntityKt")

package com.quarevio.app.data.menu_nav.entity

import com.quarevio.app.domain.menu_nav.model.PresentationV2

/**
 * The price is always 0.0 because the table has no price column to read it from.
 */
fun PresentationV2Entity.toDomain() = PresentationV2(
    presentationId       = this.presentationId,
    presentationGuid     = this.presentationGuid,
    description          = this.description,
    operationDescription = this.operationDescription,
    image                = this.image,
    position             = this.position,
    price                = 0.0
)
