/*
 * One entry of ArticleDetail.flavors; name and icon may be null.
 */
package com.quarevio.app.domain.menu.model

data class Flavors(
    val flavorId: Int,
    val name: String?,
    val urlIcon: String?
)
