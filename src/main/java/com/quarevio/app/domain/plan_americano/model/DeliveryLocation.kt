/*
 * Delivery point with coordinates, schedule and case-insensitive search matching.
 */
package com.quarevio.app.domain.plan_americano.model

data class DeliveryLocation(
    val address: String,
    val latitude: Double,
    val locationId: Int,
    val locationIdBranchOffice: Int,
    val longitude: Double,
    val name: String,
    val workSchedule: String
) {
    fun matchSearchQuery(query: String): Boolean {
        // Matches, ignoring case, against name and address joined with or without a space, or
        // against their initials: "Centro" and "Av 5" yield "C A".
        val matchingCombinations = listOf(
            "$name$address",
            "$name $address",
            "${name.first()} ${address.first()}"
        )
        return matchingCombinations.any {
            it.contains(query, ignoreCase = true)
        }
    }
}
