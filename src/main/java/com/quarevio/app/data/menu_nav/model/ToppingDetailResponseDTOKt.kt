package com.quarevio.app.data.menu_nav.model

import com.quarevio.app.data.menu_nav.entity.ToppingDetailEntity
import com.quarevio.app.domain.menu_nav.model.ToppingDetail

/** Fields that the response does not carry start empty or zero. */
internal fun ToppingDetailResponseDTO.toDomain(): ToppingDetail = ToppingDetail(
    presentationSizeId = presentationSizeId,
    presentationToppingId = presentationToppingId,
    modifierDetailId = modifierDetailId,
    description = "",
    operationDescription = "",
    maximum = maximum,
    maximumFree = maximumFree,
    quantity = 0,
    amount = amount.toInt(),
    guid = guid,
    position = position,
    price = 0.0,
)

internal fun ToppingDetailResponseDTO.toEntity(): ToppingDetailEntity = ToppingDetailEntity(
    presentationSizeId = presentationSizeId,
    presentationToppingId = presentationToppingId,
    modifierDetailId = modifierDetailId,
    maximum = maximum,
    maximumFree = maximumFree,
    amount = amount,
    guid = guid,
    position = position,
)
