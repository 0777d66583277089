/*
 * Immutable id-and-text pair whose two fields, unlike the sibling models, cannot be null.
 */
package com.quarevio.app.domain.menu_nav.model

data class FilterItem(
    val id: Long,
    val text: String,
)
