package com.quarevio.app.ui.menu_nav

// Obtiene tipos de receta para una clasificación dada
suspend fun ProductDetailViewModel.getRecipeTypesFromRecipes(id: Long) =
    menuNavRepository.getRecipeTypeByClassification(id)
