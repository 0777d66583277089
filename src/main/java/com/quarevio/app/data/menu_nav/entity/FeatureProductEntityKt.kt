package com.quarevio.app.data.menu_nav.entity

import com.quarevio.app.domain.menu_nav.model.FeatureProducts

fun FeatureProductEntity.toDomain(): FeatureProducts =
    FeatureProducts(
        idClasificacion = classificationId,
        titulo = title,
        urlImagenBackground = backgroundImageUrl,
        urlImagenProducto = productImageUrl
    )

/**
 * The id keeps its default of 0, so Room assigns a fresh key when the result is inserted.
 */
fun FeatureProducts.toEntity(): FeatureProductEntity =
    FeatureProductEntity(
        classificationId = this.idClasificacion,
        title = this.titulo,
        backgroundImageUrl = this.urlImagenBackground,
        productImageUrl = this.urlImagenProducto
    )
