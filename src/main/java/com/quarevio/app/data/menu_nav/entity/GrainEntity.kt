/*
 * Room table row describing a grain kind, keyed by grainKindId.
 */
package com.quarevio.app.data.menu_nav.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "grain")
data class GrainEntity(
    @PrimaryKey val grainKindId: Int?,
    val description: String?,
    val urlImagen: String?
)
