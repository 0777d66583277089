/*
 * Room row for table presentation, keyed by the nullable presentacionId; every column is nullable
 * and no secondary index is declared.
 */
package com.quarevio.app.data.menu_nav.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "presentation")
data class PresentationEntity(
    @PrimaryKey val presentacionId:      Int?,
    val nombre:                          String?,
    val urlIcon:                         String?,
    val nombreDescriptivo:               String?,
    val capacidad:                       String?,
    val urlImagenCapacidad:              String?
)
