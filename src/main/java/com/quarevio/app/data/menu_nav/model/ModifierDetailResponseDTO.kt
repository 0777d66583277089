/*
 * Holds one modifier detail as read from JSON, with PascalCase keys mapped to camelCase
 * properties; only the two ids are required, and the other five may be null or absent.
 */
package com.quarevio.app.data.menu_nav.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ModifierDetailResponseDTO(
    @Json(name = "ModifierDetailId") val modifierDetailId: Long,

    @Json(name = "ModifierDetailGuid") val modifierDetailGuid: String?,

    @Json(name = "Position") val position: Int?,

    @Json(name = "ModifierId") val modifierId: Long,

    @Json(name = "Description") val description: String?,

    @Json(name = "OperationDescription") val operationDescription: String?,

    @Json(name = "Image") val image: String?
)
