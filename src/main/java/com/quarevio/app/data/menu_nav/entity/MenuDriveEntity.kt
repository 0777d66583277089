package com.quarevio.app.data.menu_nav.entity

/**
 * Not a data class, so equality compares references, not field values.
 */
class MenuDriveEntity(
    val classificationId: Long?,
    val flavors: List<Int>?,
    val grainKinds: List<Int>?,
    val milkTypes: List<Int>?,
    val presentations: List<Int>?,
    val recipeTypes: List<Int>?,
    val recipesIDs: List<Int>?
)
