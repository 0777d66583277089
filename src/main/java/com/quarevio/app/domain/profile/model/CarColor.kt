/*
 * Describes one selectable car color; only id and isSelected are non-null.
 */
package com.quarevio.app.domain.profile.model

data class CarColor(
    val id: Int,
    val name: String?,
    val color: String?,
    val iconCheck: String?,
    val isSelected: Boolean,
    val borderColorSelected: String?,
    val borderColorNormal: String?
)
