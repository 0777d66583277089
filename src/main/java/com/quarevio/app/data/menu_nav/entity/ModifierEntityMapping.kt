/*
 * Builds the domain Modifier from a stored modifier row plus a detail list that the caller
 * supplies, since the row itself holds no details.
 */
@file:JvmName("ModifierEntityKt")

package com.quarevio.app.data.menu_nav.entity

import com.quarevio.app.domain.menu_nav.model.Modifier
import com.quarevio.app.domain.menu_nav.model.ModifierDetail

fun ModifierEntity.toDomain(details: List<ModifierDetail>) = Modifier(
    modifierId    = modifierId,
    modifierGuid  = modifierGuid,
    description   = description,
    position      = position,
    priority      = priority,
    details
)
