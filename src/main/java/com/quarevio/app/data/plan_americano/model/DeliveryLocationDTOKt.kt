/*
 * Maps the delivery-location DTO into the domain DeliveryLocation, copying all seven fields by
 * name without conversion.
 */
package com.quarevio.app.data.plan_americano.model

import com.quarevio.app.domain.plan_americano.model.DeliveryLocation

fun DeliveryLocationDTO.toDomain() = DeliveryLocation(
    name = name,
    latitude = latitude,
    longitude = longitude,
    address = address,
    locationId = locationId,
    workSchedule = workSchedule,
    locationIdBranchOffice = locationIdBranchOffice
)
