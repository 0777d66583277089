/*
 * Copies cart items field by field between the Room entity and the domain model, so each layer can
 * work with its own type. The JVM name sets the class name that Java callers use to reach these
 * functions.
 */
@file:JvmName("ShoppingCartEntityKt")

package com.quarevio.app.data.menu_nav.entity

import com.quarevio.app.domain.menu_nav.model.ShoppingCart

fun ShoppingCartEntity.toModel(): ShoppingCart {
    return ShoppingCart(
        itemId = itemId,
        recipeId = recipeId,
        toppingId = toppingId,
        toppingQty = toppingQty,
        totalAmount = totalAmount,
        recipeQty = recipeQty,
        randomId = randomId,
        comboId = comboId,
        randomIdCombo = randomIdCombo,
        idrelComboReceta = idrelComboReceta,
        idRecipeCombo = idRecipeCombo,
        isFavorite = isFavorite,
        isComboComplete = isComboComplete
    )
}

/**
 * A null domain itemId becomes 0L because the entity key cannot be null. Under autoGenerate, that
 * 0L means a new row is inserted with a fresh key.
 */
fun ShoppingCart.toEntity(): ShoppingCartEntity {
    return ShoppingCartEntity(
        itemId = itemId ?: 0L,
        recipeId = recipeId,
        toppingId = toppingId,
        toppingQty = toppingQty,
        totalAmount = totalAmount,
        recipeQty = recipeQty,
        randomId = randomId,
        comboId = comboId,
        randomIdCombo = randomIdCombo,
        idrelComboReceta = idrelComboReceta,
        idRecipeCombo = idRecipeCombo,
        isFavorite = isFavorite,
        isComboComplete = isComboComplete
    )
}
