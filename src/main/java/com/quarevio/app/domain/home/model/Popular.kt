/*
 * Same fields as Frequent, but each is nullable, so the Boolean flags can be null rather than only
 * true or false.
 */
package com.quarevio.app.domain.home.model

data class Popular(
    val exclusive: Boolean?,
    val idArticle: Int?,
    val image: String?,
    val imageBackground: String?,
    val imagePlaceholder: String?,
    val main: Boolean?,
    val name: String?
)
