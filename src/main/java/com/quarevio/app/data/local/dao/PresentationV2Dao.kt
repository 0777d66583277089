/*
 * Stores presentation_v2 rows and reads them back as PresentationV2 models that carry a price from
 * price_presentation and an isSelected of 0.
 */
package com.quarevio.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.quarevio.app.data.menu_nav.entity.PresentationV2Entity
import com.quarevio.app.domain.menu_nav.model.PresentationV2

@Dao
interface PresentationV2Dao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(presentation: List<PresentationV2Entity>)

    @Query("DELETE FROM presentation_v2")
    suspend fun deleteAll()

    @Query("SELECT * FROM presentation_v2")
    suspend fun getAll(): List<PresentationV2Entity>

    /**
     * The LEFT JOIN keeps presentations with no price row, and their price is then null; several
     * price rows for one presentation give several results.
     */
    @Query("SELECT p.*, price.price, 0 AS isSelected FROM presentation_v2 p\n" +
            "LEFT JOIN price_presentation price on price.presentationId = p.presentationId\n" +
            "WHERE p.presentationId in (:ids)")
    suspend fun getPresentationsByIds(ids: List<Long>): List<PresentationV2>
}
