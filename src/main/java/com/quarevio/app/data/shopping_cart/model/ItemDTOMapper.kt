/*
 * Maps the cart item transfer object onto the domain Item, copying scalar fields unchanged and
 * converting the nested lists.
 */
package com.quarevio.app.data.shopping_cart.model

import com.quarevio.app.domain.shopping_cart.model.Item

/**
 * comboRecipes recurses into this same function for each nested item, and both lists stay null
 * when absent rather than becoming empty.
 */
fun ItemDTO.toDomain(): Item =
    Item(
        comboRecipes = comboRecipes?.map { it.toDomain()},
        displayRecipe =  displayRecipe,
        displayToppings =  displayToppings,
        favoriteDetailRecipe =  favoriteDetailRecipe,
        favoriteId =  favoriteId,
        recipeName =  recipeName,
        descripcion =  descripcion,
        itemVariables =  itemVariables,
        pathImg =  pathImg,
        textItem =  textItem,
        isCombo =  isCombo,
        itemId =  itemId,
        planClientId =  planClientId,
        planProductId =  planProductId,
        price =  price,
        quantity =  quantity,
        recipeId =  recipeId,
        toppings =  toppings?.map { it.toDomain() },
        idrelComboRecipe =  idrelComboRecipe,
        randomIdCombo =  randomIdCombo,
        comboId =  comboId,
    )
