/*
 * Maps a parsed modifier onto the domain model and onto the storage entity, copying the same five
 * fields into each. The translations list is carried into neither.
 */
package com.quarevio.app.data.menu_nav.model

import com.quarevio.app.data.menu_nav.entity.ModifierEntity
import com.quarevio.app.domain.menu_nav.model.Modifier

fun ModifierResponseDTO.toDomain() = Modifier(
    modifierId = modifierId,
    modifierGuid = modifierGuid,
    description = description,
    position = position,
    priority = priority
)

fun ModifierResponseDTO.toEntity() = ModifierEntity(
    modifierId = modifierId,
    modifierGuid = modifierGuid,
    description = description,
    position = position,
    priority = priority
)
