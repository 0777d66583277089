/*
 * Links an article and presentation pair to the presentation topping ids offered with it. Batch
 * inserts replace rows whose keys conflict, and the table can be read or wiped in full.
 */
package com.quarevio.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import com.quarevio.app.data.menu_nav.entity.ToppingMenuEntity

@Dao
interface ToppingMenuDao {

    /**
     * Returns only the ids, or an empty list when the pair has no rows. The List<Long> result has
     * the same type as the id lists that ToppingDetailDao.getToppingDetailByIds takes.
     */
    @Query("SELECT presentationToppingId FROM topping_menu WHERE articleId = (:articleId) AND presentationId = (:presentationId)")
    suspend fun getToppingsByArticleId(articleId: Long, presentationId: Long): List<Long>

    @Insert(onConflict = REPLACE)
    @JvmSuppressWildcards
    suspend fun insertAll(toppings: List<ToppingMenuEntity>)

    @Query("SELECT * FROM topping_menu")
    suspend fun getAll(): List<ToppingMenuEntity>

    @Query("DELETE FROM topping_menu")
    suspend fun deleteAll()

}
