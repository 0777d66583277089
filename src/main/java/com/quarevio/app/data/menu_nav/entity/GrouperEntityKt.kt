/*
 * Maps a stored GrouperEntity into domain models: a slim filter, a menu with caller-supplied
 * articles, or an article flagged as a sub-grouper; fields are copied unchanged.
 */
@file:JvmName("GrouperEntityKt")

package com.quarevio.app.data.menu_nav.entity

import com.quarevio.app.domain.menu_nav.model.ArticleMenu
import com.quarevio.app.domain.menu_nav.model.GrouperFilter
import com.quarevio.app.domain.menu_nav.model.GrouperMenu

/**
 * Keeps only id, guid and description; the image fields and position are dropped.
 */
fun GrouperEntity.toGrouperFilter() = GrouperFilter(
    grouperId = grouperId,
    grouperGuid = grouperGuid,
    description = description
)

/**
 * The articles come from the caller, not the entity, and position is not carried over.
 */
fun GrouperEntity.toGrouperMenu(articleMenus: List<ArticleMenu>) = GrouperMenu(
    grouperId = grouperId,
    grouperGuid = grouperGuid,
    description =description,
    image = image,
    imageBackground = imageBackground,
    parentGrouper = grouperParent,
    lstArticleMenu = articleMenus
)

/**
 * Lets a grouper appear as an article (a sub-grouper): grouperId becomes articleId.
 *
 */
fun GrouperEntity.toArticleMenu () = ArticleMenu(
    articleId = grouperId,
    articleGuid = grouperGuid,
    description = description,
    largeDescription = null,
    descriptionDetail = null,
    image = image,
    imageDetail = null,
    imageBackground = imageBackground,
    groupers = null,
    position = position,
    isSubgrouper = true,
    isUnique = false
)
