/*
 * Converts the response into GiftLocations by mapping every city and delivery location to its
 * domain form, keeping list order.
 */
package com.quarevio.app.data.plan_americano.model

import com.quarevio.app.domain.plan_americano.model.GiftLocations

fun DeliveryLocationResponseDTO.toDomain() = GiftLocations(
    cities = cities.map { it.toDomain() }, deliveryLocations = deliveryLocations.map {
        it.toDomain() } )
