/*
 * Answers a step-by-step product choice from cached recipe rows: first the distinct recipe types
 * for a classification, then presentations, flavors, grains and milks, with each query narrowed by
 * the values already chosen. Full recipe rows can be read with the same filters once the choice is
 * narrowed. It also reads the shoppingCart table and the shopping product view.
 */
package com.quarevio.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Upsert
import com.quarevio.app.data.menu_nav.entity.RecipeEntity
import com.quarevio.app.data.menu_nav.entity.ShoppingCartEntity
import com.quarevio.app.data.shopping_cart.entity.ShoppingProductsDatabaseView

@Dao
interface RecipeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(recipes: List<RecipeEntity>)

    @Query("DELETE FROM recipe")
    suspend fun deleteAll()

    /**
     * A row matches only if each list contains its value for that column, so an empty list in any
     * position returns no recipes.
     */
    @Query("SELECT * FROM recipe where clasificacionId = :classificationId and recipeTypeId in (:recipeTypeIds) and presentacionId in (:presentations) and milkTypeId in (:milksIds) and saborId in (:flavorIds) and grainKindId in (:grainIds)")
    suspend fun getRecipesByIds(classificationId: Long, recipeTypeIds:List<Int>,presentations:List<Int>,milksIds:List<Int>,flavorIds:List<Int>,grainIds:List<Int>): List<RecipeEntity>

    /**
     * Returns whole recipe rows for the chosen classification, type, presentation and flavor, from
     * which the grain options can be read.
     */
    @Query("SELECT * FROM recipe where clasificacionId = :classificationId and recipeTypeId = :recipeTypeIds and presentacionId = :presentationIds and saborId = :flavorId")
    suspend fun getGrainsByClassRecipePresenFlavor(classificationId: Long,recipeTypeIds:Int,presentationIds:Int,flavorId:Int): List<RecipeEntity>

    @Query("SELECT * FROM recipe where clasificacionId = :classificationId and recipeTypeId = :recipeTypeIds and presentacionId = :presentationIds and saborId = :flavorId and grainKindId = :grainIds")
    suspend fun getMilksByClassRecipeTypePresentFlavorGrain(classificationId: Long,recipeTypeIds:Int,presentationIds:Int,flavorId:Int,grainIds:Int): List<RecipeEntity>

    @Upsert
    suspend fun upsertAll(recipes: RecipeEntity)

    @Query("SELECT * FROM recipe")
    suspend fun getRecipes(): List<RecipeEntity>

    /**
     * The query is not distinct, so a presentation offered by several recipes appears once per
     * recipe.
     */
    @Query("SELECT presentacionId FROM recipe where clasificacionId = :classificationId and recipeTypeId = :recipeTypeIds")
    suspend fun getPresentationsIds(classificationId: Long, recipeTypeIds: Int): List<Int>

    /**
     * limit 1 returns at most one recetaId, even when several recipes match.
     */
    @Query("SELECT recetaId FROM recipe where clasificacionId = :classificationId and recipeTypeId = :recipeTypeIds  limit 1")
    suspend fun getRecipeIds(classificationId: Long, recipeTypeIds: Int): List<Int>

    @Query("SELECT distinct (saborId) FROM recipe where clasificacionId = :classificationId and recipeTypeId = :recipeTypeIds and presentacionId = :presentationIds")
    suspend fun getFlavorsIds(classificationId: Int, recipeTypeIds: Int, presentationIds: Int): List<Int>

    /**
     * Example: recipes with class 3, type 1, presentation 10 and flavor 5, whose grains are 2, 4
     * and 4, give [2, 4].
     */
    @Query("SELECT distinct (grainKindId) FROM recipe where clasificacionId = :classificationId and recipeTypeId = :recipeTypeIds and presentacionId = :presentationIds and saborId = :flavorId")
    suspend fun getGrainsIds(classificationId: Int, recipeTypeIds: Int, presentationIds: Int, flavorId: Int): List<Int>

    /**
     * This is the last step of the choice: every earlier value is fixed and only the milk varies.
     */
    @Query("SELECT distinct (milkTypeId) FROM recipe where clasificacionId = :classificationId and recipeTypeId = :recipeTypeIds and presentacionId = :presentationIds and saborId = :flavorId and grainKindId = :grainIds ")
    suspend fun getMilksIds(
        classificationId: Int,
        recipeTypeIds: Int,
        presentationIds: Int,
        flavorId: Int,
        grainIds: Int
    ): List<Int>

    @Query("SELECT distinct (recipeTypeId) FROM recipe where clasificacionId = :classificationId")
    suspend fun getRecipeTypesByClassificationId(classificationId: Long): List<Int>

    /**
     * Runs the same query as getRecipeTypesByClassificationId but takes an Int classification id.
     */
    @Query("SELECT distinct (recipeTypeId) FROM recipe where clasificacionId = :classificationId")
    suspend fun getRecipeTypesByClassificationIdWithPrice(classificationId: Int): List<Int>

    @Query("SELECT * FROM recipe where clasificacionId = :classificationId and recipeTypeId = :recipeTypeId limit 1")
    suspend fun getRecipesByClassificationIdAndRecipeTypeId(classificationId: Long, recipeTypeId: Int):List<RecipeEntity>

    /**
     * With a single presentation id, the IN clause matches only that presentation.
     */
    @Query("SELECT * FROM recipe where clasificacionId = :classificationId and recipeTypeId = :recipeTypeIds and presentacionId in (:presentationIds) ")
    suspend fun getRecipeEntityByFlavor(classificationId: Long, recipeTypeIds: Int, presentationIds: Int): List<RecipeEntity>

    /**
     * Reads the shoppingCart table directly, which holds the same rows
     * ShoppingCartDao.getShoppingCard returns.
     */
    @Query("SELECT * FROM shoppingCart")
    suspend fun getProductShoppingCart(): List<ShoppingCartEntity>

    @Query("SELECT * FROM shoppingProductDatabaseView")
    suspend fun getProductShoppingCartView(): List<ShoppingProductsDatabaseView>
}
