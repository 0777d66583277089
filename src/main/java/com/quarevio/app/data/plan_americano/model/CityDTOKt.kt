/*
 * Converts a CityDTO into the domain City by copying all three fields unchanged.
 */
package com.quarevio.app.data.plan_americano.model

import com.quarevio.app.domain.plan_americano.model.City

fun CityDTO.toDomain(): City =
    City(locationId = locationId, name = name, shortName = shortName)
