/*
 * Holds a response read from JSON with capitalized keys such as "Title" and "Benefits"; every
 * field is nullable, so any key may be missing or null.
 */
package com.quarevio.app.data.membership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MembershipResponseDTO(
    @param:Json(name = "Title") val title: String?,
    @param:Json(name = "Benefits") val benefits: List<BenefitDTO>?,
    @param:Json(name = "Success") val success: Boolean?,
    @param:Json(name = "Code") val code: Int?,
    @param:Json(name = "Message") val message: String?,
    @param:Json(name = "ImageUrl") val imageUrl: String?
)
