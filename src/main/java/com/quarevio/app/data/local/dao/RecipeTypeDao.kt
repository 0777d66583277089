package com.quarevio.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import com.quarevio.app.data.menu_nav.entity.RecipeTypeEntity

@Dao
interface RecipeTypeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(recipeTypes: List<RecipeTypeEntity>)

    @Query("SELECT * FROM recipeType")
    suspend fun getRecipeTypes(): List<RecipeTypeEntity>

    @Query("SELECT * FROM recipeType where recipeTypeId in (:ids)")
    suspend fun getRecipesByRecipeTypeIds(ids:List<Int>): List<RecipeTypeEntity>

    @Query("DELETE FROM recipeType")
    suspend fun deleteAll()

    /**
     * Inserts one recipe type, or updates the one with the same primary key in place.
     */
    @Transaction
    @Upsert
    suspend fun upsertAll(recipeTypes: RecipeTypeEntity)

}
