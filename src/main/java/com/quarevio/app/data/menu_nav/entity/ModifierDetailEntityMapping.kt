/*
 * Converts a stored modifier detail row into the domain ModifierDetail model, copying each column
 * unchanged.
 */
@file:JvmName("ModifierDetailEntityKt")

package com.quarevio.app.data.menu_nav.entity

import com.quarevio.app.domain.menu_nav.model.ModifierDetail

/**
 * The trailing positional argument is always 0.0, because no column of the row feeds it.
 */
fun ModifierDetailEntity.toDomain() = ModifierDetail(
    modifierDetailId         = modifierDetailId,
    modifierDetailGuid       = modifierDetailGuid,
    position                 = position,
    modifierId               = modifierId,
    description              = description,
    operationDescription     = operationDescription,
    image                    = image,
    0.0
)
