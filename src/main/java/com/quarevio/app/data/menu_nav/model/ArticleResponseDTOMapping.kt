@file:JvmName("ArticleResponseDTOKt")

package com.quarevio.app.data.menu_nav.model

import com.quarevio.app.data.menu_nav.entity.ArticleEntity
import com.quarevio.app.domain.menu_nav.model.ArticleMenu

/**
 * Extension function para convertir un ArticleResponseDTO a ArticleMenu.
 */
fun ArticleResponseDTO.toDomain(): ArticleMenu {
    // The domain article always starts with an empty cafes list and isSelected false, so any code
    // that needs cafes or selection must set them after this mapping.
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
        cafes = emptyList(),
        isSelected = false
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
