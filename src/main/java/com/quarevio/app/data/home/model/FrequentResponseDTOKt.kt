/*
 * Maps the DTO to the domain Frequent by position, so the argument order must match Frequent's
 * constructor.
 */
package com.quarevio.app.data.home.model

import com.quarevio.app.domain.home.model.Frequent

fun FrequentResponseDTO.toDomain() = Frequent(
    exclusive, idArticle, image, imageBackground, imagePlaceholder, main, name
)
