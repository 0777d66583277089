/*
 * Describes one selectable car type; Moshi reads and writes it through CarTypeJsonAdapter, which
 * requires id and isSelected and leaves every string optional.
 */
package com.quarevio.app.domain.profile.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarType(
    val id: Int,
    val type: String?,
    val image: String?,
    val isSelected: Boolean,
    val textColor: String?,
    val textColorSelected: String?,
    val backgroundColor: String?,
    val backgroundColorSelected: String?,
    val borderColorSelected: String?,
    val checkIcon: String?
)
