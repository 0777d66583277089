/*
 * Stores presentation_menu_v2 rows that link articles to presentations, and lists the presentation
 * ids for one article.
 */
package com.quarevio.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.quarevio.app.data.menu_nav.entity.PresentationMenuEntity

@Dao
interface PresentationMenuDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(presentations: List<PresentationMenuEntity>)

    @Query("DELETE FROM presentation_menu_v2")
    suspend fun deleteAll()

    @Query("SELECT * FROM presentation_menu_v2")
    suspend fun getAll(): List<PresentationMenuEntity>

    /**
     * Returns Long ids, the type PresentationV2Dao.getPresentationsByIds takes; an article with no
     * links gives an empty list.
     */
    @Query("select presentationId from presentation_menu_v2 where articleId = :articleId")
    suspend fun getPresentationsByArticleId(articleId: Long): List<Long>
}
