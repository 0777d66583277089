/*
 * Copies the two ids of a menu link into a PresentationMenuEntity unchanged.
 */
package com.quarevio.app.data.menu_nav.model

import com.quarevio.app.data.menu_nav.entity.PresentationMenuEntity

fun PresentationMenuResponseDTO.toEntity(): PresentationMenuEntity =
    PresentationMenuEntity(presentationId = presentationId, articleId = articleId)
