/*
 * Room row linking a topping to a recipe.
 */
package com.quarevio.app.data.menu_nav.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A null id lets Room generate one on insert.
 */
@Entity(tableName = "topping")
data class ToppingEntity(
    @PrimaryKey(autoGenerate = true) val id: Long?,
    val recetaId: Int?,
    val articuloInventarioId: Int?,
    val cantidad: Int?,
    val nombreCorto: String?,
    val cantidadMax: Int?
)
