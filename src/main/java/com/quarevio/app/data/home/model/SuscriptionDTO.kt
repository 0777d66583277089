/*
 * Describes one subscription plan with its display texts, image, price text, plan id and flags.
 * Every property is non-nullable and has no default, so Moshi's generated adapter rejects a
 * missing or null key.
 */
package com.quarevio.app.data.home.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuscriptionDTO(
    @Json(name = "Description")
    val description: String,
    @Json(name = "ImageSection")
    val imageSection: String,
    @Json(name = "IsAcquiredPlan")
    val isAcquiredPlan: Boolean,
    @Json(name = "Name")
    val name: String,
    @Json(name = "PlanId")
    val planId: Int,
    @Json(name = "PriceText")
    val priceText: String,
    @Json(name = "Recharge")
    val recharge: Boolean,
    @Json(name = "VersionDetail")
    val versionDetail: Int
)
