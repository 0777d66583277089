package com.quarevio.app.domain.menu.model

/**
 * idArticle is an Int, so convert it before calling getArticleById.
 */
data class Article(
    val idArticle: Int,
    val name: String,
    val imageUrl: String,
    val imagePlaceholder: String,
    val imageBackground: String,
    val isMain: Boolean
)
