/*
 * Room row for a flavor type's name, description, icon and image URLs, keyed by tipoSaborId.
 */
package com.quarevio.app.data.menu_nav.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "flavor")
data class FlavorEntity(
    @PrimaryKey val tipoSaborId: Int?,
    val nombre: String?,
    val description: String?,
    val urlIcon: String?,
    val urlImagen: String?
)
