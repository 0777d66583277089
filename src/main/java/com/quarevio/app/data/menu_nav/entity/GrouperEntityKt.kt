@file:JvmName("GrouperEntityKt")

package com.quarevio.app.data.menu_nav.entity

import com.quarevio.app.domain.menu_nav.model.ArticleMenu
import com.quarevio.app.domain.menu_nav.model.GrouperFilter
import com.quarevio.app.domain.menu_nav.model.GrouperMenu

fun GrouperEntity.toGrouperFilter() = GrouperFilter(
    grouperId = grouperId,
    grouperGuid = grouperGuid,
    description = description
)

/**
 * Articles come from the caller; position is not carried over.
 */
fun GrouperEntity.toGrouperMenu(articleMenus: List<ArticleMenu>) = GrouperMenu(
    grouperId = grouperId,
    grouperGuid = grouperGuid,
    description =description,
    image = image,
    imageBackground = imageBackground,
    grouperParent = grouperParent,
    articles = articleMenus
)

/**
 * Lets a grouper appear as an article. grouperId becomes articleId, and position is carried in
 * price. It is always marked hasGrouperParent and never sell.
 */
fun GrouperEntity.toArticleMenu () = ArticleMenu(
    articleId = grouperId,
    articleGuid = grouperGuid,
    name = description,
    description = null,
    descriptionWeb = "",
    image = image,
    imageWebDescription = "",
    imageWebPrincipal = imageBackground,
    combos = emptyList(),
    price = position,
    hasGrouperParent = true,
    sell = false
)
