/*
 * Room row for one classification's name, app description, featured flag and image URLs; a null id
 * on insert lets Room autogenerate the key.
 */
package com.quarevio.app.data.menu_nav.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "classifications"
)
data class ClassificationEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int?,
    val clasificacionId: Long?,
    val descriptionApp: String?,
    val destacado: Boolean?,
    val nombre: String?,
    val urlBackground: String?,
    val urlIcon: String?,
    val urlIconMenu: String?,
    val urlImagen: String?,
    val urlNutrimental: String?
)
