/*
 * Link row pairing a presentation with an article; each pair is stored once, and both ids are
 * indexed for lookups from either side.
 */
package com.quarevio.app.data.menu_nav.entity

import androidx.room.Entity
import androidx.room.Index

@Entity(
    tableName = "presentation_menu_v2",
    primaryKeys = ["presentationId", "articleId"],
    indices = [
        Index(value = ["presentationId"]),
        Index(value = ["articleId"])
    ]
)
data class PresentationMenuEntity(
    val presentationId: Long,
    val articleId:      Long
)
