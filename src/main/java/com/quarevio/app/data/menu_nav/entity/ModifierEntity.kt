/*
 * Room row for table modifier_v2, holding one modifier keyed by modifierId; its details sit in a
 * separate table and are attached only during domain mapping.
 */
package com.quarevio.app.data.menu_nav.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "modifier_v2",
    indices = [
        Index(value = ["modifierId"], unique = true)
    ]
)
data class ModifierEntity(
    @PrimaryKey   val modifierId:    Long,
    val modifierGuid:                String?,
    val description:                 String?,
    val position:                    Int?,
    val priority:                    Int?
)
