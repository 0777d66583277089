/*
 * One presentation per row, keyed by presentationId, with guid, description, operation
 * description, image and position all nullable, so readers must handle any of them being missing.
 */
package com.quarevio.app.data.menu_nav.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Entidad que mapea "presentation_v2" de Room.
 */
@Entity(
    tableName = "presentation_v2",
    indices = [
        Index(value = ["presentationId"], unique = true)
    ]
)
data class PresentationV2Entity(
    @PrimaryKey val presentationId:      Long,
    val presentationGuid:                String?,
    val description:                     String?,
    val operationDescription:            String?,
    val image:                           String?,
    val position:                        Int?
)
