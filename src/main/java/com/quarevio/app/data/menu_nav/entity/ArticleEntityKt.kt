/*
 * Builds the domain ArticleMenu from a stored article row; the caller supplies groupers and
 * isRecipe, which becomes isUnique, because the article table stores neither.
 */
package com.quarevio.app.data.menu_nav.entity

import com.quarevio.app.domain.menu_nav.model.ArticleMenu

fun ArticleEntity.toDomain(
    groupers: List<Long>,
    isRecipe: Boolean
) = ArticleMenu(
    articleId = articleId,
    articleGuid = articleGuid,
    description = description,
    largeDescription = largeDescription,
    descriptionDetail = descriptionDetail,
    image = image,
    imageDetail = imageDetail,
    imageBackground = imageBackground,
    groupers = groupers,
    position = position,
    isUnique = isRecipe
)
