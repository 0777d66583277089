@file:JvmName("ArticleResponseDTOKt")

package com.quarevio.app.data.menu_nav.model

import com.quarevio.app.data.menu_nav.entity.ArticleEntity
import com.quarevio.app.domain.menu_nav.model.ArticleMenu

/**
 * Extension function para convertir un ArticleResponseDTO a ArticleMenu.
 */
fun ArticleResponseDTO.toDomain(): ArticleMenu {
    // The response carries no groupers or uniqueness, so the article starts with no groupers and
    // isUnique false; code that needs them must set them after this mapping.
    return ArticleMenu(
        articleId = articleId,
        articleGuid = articleGuid,
        description = description,
        largeDescription = largeDescription,
        descriptionDetail = descriptionDetail,
        image = image,
        imageDetail = imageDetail,
        imageBackground = imageBackground,
        position = position,
        groupers = null,
        isUnique = false
    )
}

/**
 * Extension para mapear a ArticleEntity.
 */
fun ArticleResponseDTO.toEntity(): ArticleEntity {
    // Only the nine scalar fields are copied; cafes and selection state do not reach the entity
    // through this mapping.
    return ArticleEntity(
        articleId = articleId,
        articleGuid = articleGuid,
        description = description,
        largeDescription = largeDescription,
        descriptionDetail = descriptionDetail,
        image = image,
        imageDetail = imageDetail,
        imageBackground = imageBackground,
        position = position
    )
}
