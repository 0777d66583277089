/*
 * Keeps the article_menu table, a set of article rows apart from the article table, with the same
 * batch write, full clear and lookup by articleId.
 */
package com.quarevio.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.quarevio.app.data.menu_nav.entity.ArticleMenuEntity

@Dao
interface ArticleMenuDao {
    /**
     * Rows whose key is already stored are replaced, not rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(articles: List<ArticleMenuEntity>)

    @Query("DELETE FROM article_menu")
    suspend fun deleteAll()

    @Query("SELECT * FROM article_menu")
    suspend fun getAll(): List<ArticleMenuEntity>

    @Query("SELECT * FROM article_menu WHERE articleId = :articleId")
    suspend fun getArticleById(articleId: Long): ArticleMenuEntity
}
