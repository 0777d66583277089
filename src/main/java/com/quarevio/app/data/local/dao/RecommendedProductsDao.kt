package com.quarevio.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.quarevio.app.data.menu_nav.entity.RecommendedProductEntity

@Dao
interface RecommendedProductsDao {
    /**
     * Conflicting rows are deleted and inserted again with the incoming values.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(products: List<RecommendedProductEntity>)

    @Query("DELETE FROM recommendedProduct")
    suspend fun deleteAll()

    @Query("SELECT * FROM recommendedProduct")
    suspend fun getAll(): List<RecommendedProductEntity>
}
