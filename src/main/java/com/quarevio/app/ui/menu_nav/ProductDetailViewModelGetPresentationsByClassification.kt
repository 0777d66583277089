package com.quarevio.app.ui.menu_nav

// Obtiene presentaciones disponibles para una clasificación
suspend fun ProductDetailViewModel.getPresentationsByClassification(id: Long) =
    menuNavRepository.getPresentationsByClassificationId(id)
