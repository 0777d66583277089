/*
 * Room row for a featured product's title and images per classification.
 */
package com.quarevio.app.data.menu_nav.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The default id of 0 makes Room assign a new key on insert.
 */
@Entity(tableName = "feature_products")
data class FeatureProductEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0L,
    val classificationId: Int?,
    val title: String?,
    val backgroundImageUrl: String?,
    val productImageUrl: String?
)
