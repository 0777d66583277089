/*
 * Immutable record with ids, text and two image fields; grouperParent is a nullable Long, the same
 * type as grouperId.
 */
package com.quarevio.app.domain.menu_nav.model

data class Grouper (
    val grouperId: Long?,
    val grouperGuid: String?,
    val description: String?,
    val image: String?,
    val imageBackground: String?,
    val grouperParent: Long?
)
