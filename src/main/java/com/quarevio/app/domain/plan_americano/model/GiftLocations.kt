/*
 * Pairs a list of City values with a list of DeliveryLocation values in one object.
 */
package com.quarevio.app.domain.plan_americano.model

data class GiftLocations(
    val cities: List<City>,
    val deliveryLocations: List<DeliveryLocation>
)
