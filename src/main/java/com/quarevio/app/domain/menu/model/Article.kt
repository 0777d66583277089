package com.quarevio.app.domain.menu.model

/**
 * IdArticle is an Int, so convert it before calling getArticleById.
 */
data class Article(
    val IdArticle: Int,
    val name: String,
    val imageUrl: String,
    val imagePlaceholder: String,
    val imageBackground: String,
    val isMain: Boolean
)
