/*
 * Copies the four DTO fields unchanged into the domain FeatureProducts, and JvmName fixes the
 * generated Java class name.
 */
@file:JvmName("FeatureProductsResponseDTOKt")

package com.quarevio.app.data.menu_nav.model

import com.quarevio.app.domain.menu_nav.model.FeatureProducts

fun FeatureProductsResponseDTO.toDomain() = FeatureProducts(
    idClasificacion = idClasificacion,
    titulo = titulo,
    urlImagenBackground = urlImagenBackground,
    urlImagenProducto = urlImagenProducto,
)
