/*
 * Stores shoppingCartCard rows: a single insert fails on a key that already exists, batch inserts
 * replace such rows, and reads return every row or just their count.
 */
package com.quarevio.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.quarevio.app.data.shopping_cart.entity.ShoppingCartItemEntity

@Dao
interface ShoppingCartItemDao {

    /**
     * Returns the new rowId.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insert(card: ShoppingCartItemEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(shoppingCart: List<ShoppingCartItemEntity>)

    @Query("delete from shoppingCartCard")
    suspend fun deleteAll()


    /**
     * Runs the same query as getAll.
     */
    @Query("select * from shoppingCartCard")
    suspend fun getAllArticlesWithName(): List<ShoppingCartItemEntity>

    @Query("select count(*) from shoppingCartCard")
    suspend fun getShoppingCartCount(): Int

    @Query("select * from shoppingCartCard")
    suspend fun getAll(): List<ShoppingCartItemEntity>
}
