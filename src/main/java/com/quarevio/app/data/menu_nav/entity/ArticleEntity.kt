/*
 * Room table row holding an article's description texts, image URLs and display position, keyed by
 * articleId; every other column is nullable.
 */
package com.quarevio.app.data.menu_nav.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "article"
)
data class ArticleEntity(
    @PrimaryKey
    val articleId: Long,
    val articleGuid: String?,
    val description: String?,
    val largeDescription: String?,
    val descriptionDetail: String?,
    val image: String?,
    val imageDetail: String?,
    val imageBackground: String?,
    val position: Int?
)
