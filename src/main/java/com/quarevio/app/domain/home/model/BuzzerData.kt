/*
 * Bundles account, order, timing, location-sharing and currency values into one immutable record;
 * every field has a default, so callers may pass any subset by name.
 */
package com.quarevio.app.domain.home.model

/**
 * Only balanceGenerated and isRestructure are non-nullable; Order is a String defaulting to "0".
 */
data class BuzzerData(
    val LoyaltyAccount: Long? = 0,
    val DriveId: String? = "",
    val DriveIdLoc: Int? = 0,
    val Os: String? = "android",
    val ClientName: String? = "",
    val Order: String? = "0",
    val ClientProfilePicture: String? = "",
    val timeOrder: Long? = 0,
    val timeToArriveSec: Long? = 0,
    val billingCode: String? = "",
    val shareLocation: Boolean? = false,
    val balanceGenerated: Double = 0.0,
    val driverName: String? = "",
    val homeService: Boolean? = false,
    val GuidSucursal: String? = null,
    val currencyLocation: String? = null,
    val currencyUser: String? = null,
    val isRestructure: Boolean = false,
)
