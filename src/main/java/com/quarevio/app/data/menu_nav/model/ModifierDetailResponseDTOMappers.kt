/*
 * Maps a modifier detail response to the domain model and to the database entity, copying each
 * field unchanged.
 */
@file:JvmName("ModifierDetailResponseDTOKt")

package com.quarevio.app.data.menu_nav.model

import com.quarevio.app.data.menu_nav.entity.ModifierDetailEntity
import com.quarevio.app.domain.menu_nav.model.ModifierDetail

/**
 * The domain model takes one more value than the response holds, and that value is fixed at 0.0
 * for every converted item.
 */
fun ModifierDetailResponseDTO.toDomain(): ModifierDetail =
    ModifierDetail(
        this.modifierDetailId,
        this.modifierDetailGuid,
        this.position,
        this.modifierId,
        this.description,
        this.operationDescription,
        this.image,
        0.0
    )

fun ModifierDetailResponseDTO.toEntity(): ModifierDetailEntity {
    return ModifierDetailEntity(
        modifierDetailId = this.modifierDetailId,
        modifierDetailGuid = this.modifierDetailGuid,
        description = this.description,
        operationDescription = this.operationDescription,
        image = this.image,
        position = this.position,
        modifierId = this.modifierId,
    )
}
