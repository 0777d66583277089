/*
 * Join row linking a modifier detail to a modifier, a presentation and an article.
 */
package com.quarevio.app.data.menu_nav.entity

import androidx.room.Entity
import androidx.room.Index

/**
 * The four-id key stores each combination once, and the indices speed lookups by
 * presentation-article pair, by modifier or by detail.
 */
@Entity(
    tableName = "modifier_detail_menu_v2",
    primaryKeys = ["modifierDetailId", "modifierId", "presentationId", "articleId"],
    indices = [
        Index(value = ["presentationId", "articleId"]),
        Index(value = ["modifierId"]),
        Index(value = ["modifierDetailId"])
    ]
)
data class ModifierDetailMenuEntity(
    val modifierDetailId: Long,
    val modifierId:       Long,
    val presentationId:   Long,
    val articleId:        Long
)
