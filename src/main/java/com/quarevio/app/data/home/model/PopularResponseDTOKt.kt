/*
 * Copies a decoded popular entry into the domain Popular one field at a time, passing nulls
 * through unchanged.
 */
package com.quarevio.app.data.home.model

import com.quarevio.app.domain.home.model.Popular

fun PopularResponseDTO.toDomain() = Popular(
    image = image,
    name = name,
    exclusive = exclusive,
    idArticle = idArticle,
    imageBackground = imageBackground,
    imagePlaceholder = imagePlaceholder,
    main = main,
)
