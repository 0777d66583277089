/*
 * Moshi maps each JSON key named in @Json to the matching nullable property, so a key that is
 * absent or null leaves that property null.
 */
package com.quarevio.app.data.membership.model.quarevio_plus

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MembershipClientInfoDTO(
    @Json(name = "CustomerName") val customerName: String?,
    @Json(name = "Email") val email: String?,
    @Json(name = "IdClient") val idClient: Int?,
    @Json(name = "LastName") val lastName: String?,
    @Json(name = "LoyaltyAccount") val loyaltyAccount: Long?,
    @Json(name = "Name") val name: String?,
    @Json(name = "Phone") val phone: String?
)
