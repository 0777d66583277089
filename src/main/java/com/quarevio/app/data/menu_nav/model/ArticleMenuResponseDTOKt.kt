package com.quarevio.app.data.menu_nav.model

import com.quarevio.app.data.menu_nav.entity.ArticleMenuEntity

/**
 * Copies each field one to one; groupers is empty when the response had none.
 */
fun ArticleMenuResponseDTO.toEntity(): ArticleMenuEntity {
    return ArticleMenuEntity(
        articleId = articleId,
        isUnique = isUnique,
        groupers = groupers ?: emptyList(),
    )
}
