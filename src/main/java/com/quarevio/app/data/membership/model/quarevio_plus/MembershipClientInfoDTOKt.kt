/*
 * Copies all seven DTO fields unchanged, nulls included, into the domain MembershipClientInfo by
 * named arguments.
 */
package com.quarevio.app.data.membership.model.quarevio_plus

import com.quarevio.app.domain.membership.model.quarevio_plus.MembershipClientInfo

fun MembershipClientInfoDTO.toDomain(): MembershipClientInfo {
    return MembershipClientInfo(
        name = name,
        email = email,
        phone = phone,
        loyaltyAccount = loyaltyAccount,
        idClient = idClient,
        customerName = customerName,
        lastName = lastName,
    )
}
