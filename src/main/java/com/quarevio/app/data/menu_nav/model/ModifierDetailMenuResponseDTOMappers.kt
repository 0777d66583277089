/*
 * Copies the four ids of a menu modifier detail response into the database entity field by field,
 * with no checks or defaults.
 */
@file:JvmName("ModifierDetailMenuResponseDTOKt")

package com.quarevio.app.data.menu_nav.model

import com.quarevio.app.data.menu_nav.entity.ModifierDetailMenuEntity

fun ModifierDetailMenuResponseDTO.toEntity(): ModifierDetailMenuEntity =
        ModifierDetailMenuEntity(
            modifierDetailId = modifierDetailId,
            modifierId = modifierId,
            articleId = articleId,
            presentationId = presentationId
        )
