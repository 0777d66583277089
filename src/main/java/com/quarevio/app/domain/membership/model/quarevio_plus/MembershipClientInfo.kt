package com.quarevio.app.domain.membership.model.quarevio_plus

/**
 * Represents a client of a membership
 * @param customerName name of the customer
 * @param email email of the customer
 * @param idClient id of the customer
 * @param lastName last name of the customer
 * @param loyaltyAccount loyalty account information
 * @param name first name of the client
 * @param phone phone of the customer
 */
data class MembershipClientInfo(
    val customerName: String?,
    val email: String?,
    val idClient: Int?,
    val lastName: String?,
    val loyaltyAccount: Long?,
    val name: String?,
    val phone: String?
)
