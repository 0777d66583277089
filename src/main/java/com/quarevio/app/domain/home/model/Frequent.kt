/*
 * Immutable article entry whose seven fields are all non-null, unlike the otherwise identical
 * Popular.
 */
package com.quarevio.app.domain.home.model

data class Frequent(
    val exclusive: Boolean,
    val idArticle: Int,
    val image: String,
    val imageBackground: String,
    val imagePlaceholder: String,
    val main: Boolean,
    val name: String
)
