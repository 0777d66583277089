/*
 * Stores modifier_menu_v2 rows that link articles to modifiers, and lists the modifier ids for one
 * article.
 */
package com.quarevio.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.quarevio.app.data.menu_nav.entity.ModifierMenuEntity

@Dao
interface ModifierMenuDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(modifiers: List<ModifierMenuEntity>)

    @Query("DELETE FROM modifier_menu_v2")
    suspend fun deleteAll()

    @Query("SELECT * FROM modifier_menu_v2")
    suspend fun getAll(): List<ModifierMenuEntity>

    /**
     * Returns Long ids, the type ModifierDao.getModifiersByIds takes; an article with no links
     * gives an empty list.
     */
    @Query("select modifierId from modifier_menu_v2 where articleId = :articleId")
    suspend fun getModifiersByArticleId(articleId: Long): List<Long>
}
