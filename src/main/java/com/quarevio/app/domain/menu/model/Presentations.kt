/*
 * One entry of ArticleDetail.presentations; name, icon and ounces are nullable strings.
 */
package com.quarevio.app.domain.menu.model

data class Presentations(
    val presentationId: Int,
    val name: String?,
    val icon: String?,
    val ounces: String?
)
