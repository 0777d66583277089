/*
 * One plan entry; all eight fields are non-null, including two boolean flags.
 */
package com.quarevio.app.domain.home.model

data class Suscription(
    val description: String,
    val imageSection: String,
    val isAcquiredPlan: Boolean,
    val name: String,
    val planId: Int,
    val priceText: String,
    val recharge: Boolean,
    val versionDetail: Int
)
