/*
 * Room join row tying an article and a presentation to a presentation topping, keyed by all three
 * ids together.
 */
package com.quarevio.app.data.menu_nav.entity

import androidx.room.Entity

@Entity(tableName = "topping_menu", primaryKeys = ["articleId", "presentationId", "presentationToppingId"])
data class ToppingMenuEntity(
    val articleId: Long,
    val presentationId: Long,
    val presentationToppingId: Long
)
