/*
 * Converts a delivery type DTO into the domain DeliveryType, copying fields by name.
 */
package com.quarevio.app.data.home.model

import com.quarevio.app.domain.home.model.DeliveryType

fun DeliveryTypeResponseDTO.toDomain() = DeliveryType(
        name = name,
        description = description,
        deliveryTypeId = deliveryTypeId)
