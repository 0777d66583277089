package com.quarevio.app.data.menu_nav.entity

/**
 * All three ids are non-null with no defaults, so each must be supplied.
 */
data class ToppingMenuEntity(
    val articleId: Long,
    val presentationId: Long,
    val presentationToppingId: Long
)
