/*
 * Room table row for a milk type with an optional price, keyed by tipoLecheId.
 */
package com.quarevio.app.data.menu_nav.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "milk")
data class MilkEntity(
    @PrimaryKey val tipoLecheId: Int?,
    val description: String?,
    val urlImagen: String?,
    val price: Float?
)
