package com.quarevio.app.data.menu_nav.entity

/**
 * measurementUnitsId is required; guid, name and description may be null.
 */
data class MeasurementUnitsEntity(
    val measurementUnitsId: Int,
    val measurementUnitsGuid: String?,
    val name: String?,
    val description: String?
)
