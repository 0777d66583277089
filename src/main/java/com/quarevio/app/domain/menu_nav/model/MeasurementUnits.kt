/*
 * A measurement unit with a required Int id and an optional guid, name and description.
 */
package com.quarevio.app.domain.menu_nav.model

data class MeasurementUnits(
    val measurementUnitsId: Int,
    val measurementUnitsGuid: String?,
    val name: String?,
    val description: String?
)
