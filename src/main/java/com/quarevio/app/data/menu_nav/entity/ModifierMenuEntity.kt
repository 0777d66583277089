/*
 * Link row pairing an article with a modifier; each pair is stored once, and modifierId is indexed
 * for lookups that start from the modifier.
 */
package com.quarevio.app.data.menu_nav.entity

import androidx.room.Entity
import androidx.room.Index

@Entity(
    tableName = "modifier_menu_v2",
    primaryKeys = ["articleId", "modifierId"],
    indices = [
        Index(value = ["modifierId"])
    ]
)
data class ModifierMenuEntity(
    val articleId:  Long,
    val modifierId: Long
)
