/*
 * Result of upgrading or subscribing, with every field nullable, Success included.
 */
package com.quarevio.app.domain.membership.model

data class MembershipResponse(
    val Title: String?,
    val Benefits: List<Benefit>?,
    val Success: Boolean?,
    val Code: Int?,
    val Message: String?,
    val ImageUrl: String?
)
