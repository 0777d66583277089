/*
 * Holds one onboarding detail read from JSON, mapping each capitalised JSON key to a non-null
 * Kotlin property through Moshi annotations.
 */
package com.quarevio.app.data.onboarding.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnboardingDetailDTO(
    @Json(name = "Description")
    val description: String,
    @Json(name = "Image")
    val image: String,
    @Json(name = "OnboardingDetailId")
    val onboardingDetailId: Int,
    @Json(name = "Title")
    val title: String,
)
