/*
 * Location option whose mutable selected flag, false by default, changes in place.
 */
package com.quarevio.app.domain.plan_americano.model

data class City(
    val locationId: Int,
    val name: String,
    val shortName: String,
    var selected: Boolean = false
)
