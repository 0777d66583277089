package com.quarevio.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import androidx.room.Upsert
import com.quarevio.app.data.menu_nav.entity.ToppingEntity

@Dao
interface ToppingDao {
    /**
     * A topping whose key already exists is replaced.
     */
    @Insert(onConflict = REPLACE)
    @JvmSuppressWildcards
    suspend fun insertAll(toppings: List<ToppingEntity>)

    @Query("SELECT * FROM topping")
    suspend fun getRecipes(): List<ToppingEntity>

    /**
     * Takes one entity: updates the row with a matching key, otherwise inserts it.
     */
    @Upsert
    @JvmSuppressWildcards
    suspend fun upsertAll(topping: ToppingEntity)

    @Query("DELETE FROM topping")
    suspend fun deleteAll()

    /**
     * The toppings of the given recipe ids; ids without a row are skipped, an empty list returns nothing.
     */
    @Query("SELECT * FROM topping WHERE recetaId IN (:ids)")
    @JvmSuppressWildcards
    suspend fun getToppingsByIds(ids: List<Int>): List<ToppingEntity>
}
