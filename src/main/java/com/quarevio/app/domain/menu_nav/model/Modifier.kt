/*
 * A modifier with a Long id, an optional guid, description, position and priority, and its
 * details.
 */
package com.quarevio.app.domain.menu_nav.model

/**
 * Leaving out details gives an empty list, so details is never null.
 */
data class Modifier(
    val modifierId: Long,
    val modifierGuid: String?,
    val description: String?,
    val position: Int?,
    val priority: Int?,
    val details: List<ModifierDetail> = emptyList()
)
