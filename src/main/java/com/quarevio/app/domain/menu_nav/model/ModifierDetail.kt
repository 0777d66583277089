/*
 * Holds one modifier option: modifierDetailId is non-null, every other field may be null, and
 * isSelected defaults to false.
 */
package com.quarevio.app.domain.menu_nav.model

data class ModifierDetail(
    val modifierDetailId: Long,
    val modifierDetailGuid: String?,
    val position: Int?,
    val modifierId: Long?,
    val description: String?,
    val operationDescription: String?,
    val image: String?,
    val price: Double?,
    val isSelected: Boolean = false
)
