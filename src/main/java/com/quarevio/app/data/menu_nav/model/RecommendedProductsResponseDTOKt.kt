/*
 * Copies both nullable fields unchanged into the domain RecommendedProducts, with no defaults
 * applied.
 */
package com.quarevio.app.data.menu_nav.model

import com.quarevio.app.domain.menu_nav.model.RecommendedProducts

fun RecommendedProductsResponseDTO.toDomain(): RecommendedProducts {
    return RecommendedProducts(
        idClasificacion = idClasificacion,
        urlImagen = urlImagen
    )
}
