/*
 * Room row linking an articleId to its isUnique flag and grouper id list.
 */
package com.quarevio.app.data.menu_nav.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "article_menu",
)
class ArticleMenuEntity(
    @PrimaryKey
    val articleId: Long,
    val isUnique: Boolean,
    val groupers: List<Long>,
)
