package com.quarevio.app.ui.menu_nav

// Obtiene leches asociadas a una receta
suspend fun ProductDetailViewModel.getMilksByIdResultRecipe(id: Long, recipeId: Int?, presentationId: Int?, flavorId: Int?, grainId: Int?) =
    menuNavRepository.getMilksByRecipeParams(id, recipeId!!, presentationId!!, flavorId!!, grainId!!)
