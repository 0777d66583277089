/*
 * Keeps only the id, guid and description of Grouper, and here grouperId must not be null.
 */
package com.quarevio.app.domain.menu_nav.model

data class GrouperFilter(
    val grouperId: Long,
    val grouperGuid: String?,
    val description: String?
)
