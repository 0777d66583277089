/*
 * Copies the three ids of a topping-menu response unchanged into a ToppingMenuEntity.
 */
package com.quarevio.app.data.menu_nav.model

import com.quarevio.app.data.menu_nav.entity.ToppingMenuEntity

internal fun ToppingMenuResponseDTO.toEntity(): ToppingMenuEntity = ToppingMenuEntity(
    articleId = articleId,
    presentationId = presentationId,
    presentationToppingId = presentationToppingId,
)
