/*
 * Models a membership activation request sent as JSON. It has six non-null fields, including a
 * nested PaymentDTO, so no part may be left out.
 */
package com.quarevio.app.data.membership.model.quarevio_plus

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi uses the class named ActiveMembershipRequestDTOJsonAdapter for
 * this type.
 */
@JsonClass(generateAdapter = true)
data class ActiveMembershipRequestDTO(
    @Json(name = "Email")
    val email: String,
    @Json(name = "MembershipId")
    val membershipId: Int,
    @Json(name = "MembershipTypeId")
    val membershipTypeId: Int,
    @Json(name = "Name")
    val name: String,
    @Json(name = "Payment")
    val payment: PaymentDTO,
    @Json(name = "Phone")
    val phone: String,
)
