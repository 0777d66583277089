/*
 * Holds an optional classification id and six nullable Int lists; a null list and an empty list
 * are not equal.
 */
package com.quarevio.app.domain.menu_nav.model

data class MenuDrive(
    val classificationId: Long?,
    val flavors: List<Int>?,
    val grainKinds: List<Int>?,
    val milkTypes: List<Int>?,
    val presentations: List<Int>?,
    val recipeTypes: List<Int>?,
    val recipesIDs: List<Int>?
)
