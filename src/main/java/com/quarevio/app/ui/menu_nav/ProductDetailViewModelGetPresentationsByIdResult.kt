package com.quarevio.app.ui.menu_nav

// Obtiene los ids de presentaciones disponibles para una receta
suspend fun ProductDetailViewModel.getPresentationsByIdResult(id: Long, recipeId: Int?) =
    menuNavRepository.getPresentationIds(id, recipeId!!)
