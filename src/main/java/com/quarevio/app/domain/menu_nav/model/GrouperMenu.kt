/*
 * Holds one grouper with optional text, images, a parent id and its article list.
 */
package com.quarevio.app.domain.menu_nav.model

data class GrouperMenu (
    val grouperId: Long,
    val grouperGuid: String?,
    val description: String?,
    val image: String?,
    val imageBackground: String?,
    val parentGrouper: Long?,
    val lstArticleMenu: List<ArticleMenu>
)
