/*
 * Holds a plan's redeem availability, status and display data, with every field nullable.
 */
package com.quarevio.app.domain.menu_nav.model.quarevio

data class SuscriptionRedeemAvailable(
    val available: Boolean?,
    val planClientId: Int?,
    val planId: Int?,
    val planName: String?,
    val status: String?,
    val statusColor: String?,
    val urlImage: String?
)
