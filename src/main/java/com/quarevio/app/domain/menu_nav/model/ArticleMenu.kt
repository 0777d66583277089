/*
 * Holds one menu article as the repository returns it from getArticleById and getCatalogArticles.
 */
package com.quarevio.app.domain.menu_nav.model

/**
 * isUnique has no default and must always be given, and urlNutrimental defaults to an empty
 * string, never null.
 */
data class ArticleMenu(
    val articleId: Long,
    val articleGuid: String?,
    val description: String?,
    val largeDescription: String?,
    val descriptionDetail: String?,
    val image: String?,
    val imageDetail: String?,
    val imageBackground: String?,
    val groupers: List<Long>?,
    val position: Int?,
    val isSubgrouper: Boolean = false,
    val urlNutrimental: String = "",
    val isUnique: Boolean
)
