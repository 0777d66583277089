/*
 * Persists topping detail rows and reads them back as ToppingDetail models. The reads that return
 * ToppingDetail set quantity to a constant 0 in the SQL itself. Rows go in as a batch that
 * replaces rows with matching keys and are cleared all at once. Lookups go by presentation topping
 * id, either alone or limited to one presentation size.
 */
package com.quarevio.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import androidx.room.Transaction
import com.quarevio.app.data.menu_nav.entity.ToppingDetailEntity
import com.quarevio.app.domain.menu_nav.model.ToppingDetail

@Dao
interface ToppingDetailDao {

    @Insert(onConflict = REPLACE)
    @JvmSuppressWildcards
    suspend fun insertAll(toppingDetails: List<ToppingDetailEntity>)

    /**
     * The LEFT JOIN keeps toppings that have no price_extra row and leaves their price null. A
     * topping with several price_extra rows comes back once per matching row.
     */
    @Transaction
    @Query("SELECT t.*, price.price, 0 AS quantity FROM topping_detail t\n" +
            "LEFT JOIN price_extra price on price.idPresentationTopping = t.presentationToppingId\n" +
            "WHERE t.presentationSizeId = :presentationId AND t.presentationToppingId IN (:ids)")
    @JvmSuppressWildcards
    suspend fun getToppingDetailByIds(presentationId: Long, ids: List<Long>): List<ToppingDetail>

    @Transaction
    @Query("SELECT *, 0 AS quantity FROM topping_detail WHERE presentationToppingId = (:id)")
    suspend fun getToppingDetailById(id: Long): ToppingDetail?

    @Transaction
    @Query("SELECT * FROM topping_detail")
    suspend fun getAll(): List<ToppingDetailEntity>

    @Query("DELETE FROM topping_detail")
    suspend fun deleteAll()

    @Transaction
    @Query("SELECT *, 0 AS quantity FROM topping_detail WHERE presentationToppingId IN (:ids)")
    @JvmSuppressWildcards
    suspend fun getToppingDetailByIds(ids: List<Long>): List<ToppingDetail>
}
