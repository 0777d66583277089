/*
 * Stores article rows in the local database: insertAll writes a batch, deleteAll empties the
 * table, and reads return every row or the one with a given articleId.
 */
package com.quarevio.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.quarevio.app.data.menu_nav.entity.ArticleEntity

@Dao
interface ArticleDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(articles: List<ArticleEntity>)

    @Query("DELETE FROM article")
    suspend fun deleteAll()

    @Query("SELECT * FROM article")
    suspend fun getAll(): List<ArticleEntity>

    @Query("SELECT * FROM article WHERE articleId = :articleId")
    suspend fun getArticleById(articleId: Long): ArticleEntity
}
