/*
 * Turns a favorite response into domain objects on three levels: a favorite holds items, and each
 * item holds toppings. Each level copies its own fields by name and hands its child list to the
 * next level's toModel. One call on FavoriteDTO therefore converts the whole tree.
 */
package com.quarevio.app.data.converter

import com.quarevio.app.data.menu_nav.model.FavoriteDTO
import com.quarevio.app.data.menu_nav.model.FavoriteItemDTO
import com.quarevio.app.data.menu_nav.model.FavoriteToppingDTO
import com.quarevio.app.domain.menu_nav.model.Favorite
import com.quarevio.app.domain.menu_nav.model.FavoriteItem
import com.quarevio.app.domain.menu_nav.model.FavoriteTopping

/**
 * A null item list stays null rather than becoming empty, so callers must handle both null and
 * empty.
 */
fun FavoriteDTO.toModel() =
    Favorite(
        favoriteId = this.favoriteId,
        clientId = this.clientId,
        driveId = this.driveId,
        driveName = this.driveName,
        favoriteName = this.favoriteName,
        display = this.display,
        items = this.items?.map { it.toModel() }
    )

/**
 * Toppings follow the same rule: null stays null, and an empty list maps to an empty list.
 */
fun FavoriteItemDTO.toModel() =
    FavoriteItem(
        favoriteDetailRecipe = this.favoriteDetailRecipe,
        favoriteId = this.favoriteId,
        recipeId = this.recipeId,
        recipeName = this.recipeName,
        displayRecipe = this.displayRecipe,
        displayToppings = this.displayToppings,
        quantity = this.quantity,
        toppings = this.toppings?.map { it.toModel() },
    )


/**
 * This is the leaf level, so every field passes through unchanged with no further nesting.
 */
fun FavoriteToppingDTO.toModel() =
    FavoriteTopping(
        favoriteDetailToppingId = this.favoriteDetailToppingId,
        favoriteDetailRecipe = this.favoriteDetailRecipe,
        toppingId = this.toppingId,
        quantity = this.quantity,
        toppingName = this.toppingName,
        toppingDisplay = this.toppingDisplay
    )
