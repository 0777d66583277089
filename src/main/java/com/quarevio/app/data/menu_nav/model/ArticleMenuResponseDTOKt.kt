package com.quarevio.app.data.menu_nav.model

import com.quarevio.app.data.menu_nav.entity.ArticleMenuEntity

/**
 * Copies each field one to one, and groupers stays null when the response had none.
 */
fun ArticleMenuResponseDTO.toEntity(): ArticleMenuEntity {
    return ArticleMenuEntity(
        articleId = articleId,
        isUnique = isUnique,
        groupers = groupers,
    )
}
