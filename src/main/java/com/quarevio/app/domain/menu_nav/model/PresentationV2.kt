/*
 * Holds a presentation with a non-null Long id; isSelected defaults to false and the other fields
 * may be null.
 */
package com.quarevio.app.domain.menu_nav.model

data class PresentationV2(
    val isSelected: Boolean = false,
    val presentationId: Long,
    val presentationGuid: String?,
    val description: String?,
    val operationDescription: String?,
    val image: String?,
    val position: Int?,
    val price: Double?
)
