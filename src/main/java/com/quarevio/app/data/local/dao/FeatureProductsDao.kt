/*
 * Keeps the feature_products table, which is filled with insertAll, cleared with deleteAll and
 * read back whole; incoming rows with an existing key overwrite the stored ones.
 */
package com.quarevio.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.quarevio.app.data.menu_nav.entity.FeatureProductEntity

@Dao
interface FeatureProductsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(products: List<FeatureProductEntity>)

    @Query("DELETE FROM feature_products")
    suspend fun deleteAll()

    @Query("SELECT * FROM feature_products")
    suspend fun getAll(): List<FeatureProductEntity>
}
