/*
 * Room table row holding id lists per category, keyed by classificationId.
 */
package com.quarevio.app.data.menu_nav.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Not a data class, so equals compares references, not fields.
 */
@Entity(tableName = "menuDrive")
class MenuDriveEntity(
    @PrimaryKey val classificationId: Long?,
    val flavors: List<Int>?,
    val grainKinds: List<Int>?,
    val milkTypes: List<Int>?,
    val presentations: List<Int>?,
    val recipeTypes: List<Int>?,
    val recipesIDs: List<Int>?
)
