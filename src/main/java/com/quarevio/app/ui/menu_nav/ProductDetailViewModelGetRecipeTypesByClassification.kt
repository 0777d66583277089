package com.quarevio.app.ui.menu_nav

// Obtiene los ids de tipos de receta para una clasificación
suspend fun ProductDetailViewModel.getRecipeTypesByClassification(id: Long) =
    menuNavRepository.getRecipeTypeByClassificationId(id)
