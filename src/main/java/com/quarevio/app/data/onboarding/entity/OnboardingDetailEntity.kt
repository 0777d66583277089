/*
 * Defines the Room table row for one onboarding detail, keyed by an id that defaults to null.
 */
package com.quarevio.app.data.onboarding.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "onboardingDetail")
data class OnboardingDetailEntity(
    @PrimaryKey
    val id: Long? = null,
    val description: String,
    val image: String,
    val onboardingDetailId: Int,
    val title: String,
)
