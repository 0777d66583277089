/*
 * Keeps the shopping cart as rows identified by recipeId and randomId. Parts of a combo also carry
 * a randomIdCombo tag: setIdComboComplete clears that tag, and deleteCombosIncomplete removes
 * every row that still has it. Quantities, totals and the favorite flag are changed in place by
 * update queries.
 */
package com.quarevio.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Upsert
import com.quarevio.app.data.menu_nav.entity.ShoppingCartEntity

@Dao
interface ShoppingCartDao {

    @Query("select * from shoppingCart")
    suspend fun getShoppingCard(): List<ShoppingCartEntity>

    /**
     * If the new row conflicts with a unique key, the old row is deleted first, so its other
     * columns start again from their defaults.
     */
    @Query("insert or replace into shoppingCart (recipeId,randomId) values (:recetaId,:productId)")
    suspend fun addProduct(recetaId: String, productId: String)

    @Query("Delete from shoppingCart where recipeId = :recetaId and randomId = :productId")
    suspend fun removeProduct(recetaId: String, productId: String)

    @Upsert
    suspend fun upsertAll(shoppingCart: ShoppingCartEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(shoppingCart: List<ShoppingCartEntity>)

    // Toggles the favorite flag; a missing value counts as not favorite
    @Query("update shoppingCart set isFavorite = CASE ifnull(isFavorite,0) WHEN 0 THEN 1 WHEN 1 THEN 0 END where recipeId = :recetaId and randomId = :productId")
    suspend fun makeFavorite(recetaId: String, productId: String)

    @Query("delete from shoppingCart")
    suspend fun deleteAll()

    /**
     * ifnull maps a null combo id to -1 on both sides, so passing null updates only rows whose
     * randomIdCombo is null, which a plain = would never match.
     */
    @Query("update shoppingCart set totalAmount = :totalAmount where recipeId = :recetaId and randomId = :productId  and ifnull(randomIdCombo,-1) = ifnull(:randomIdCombo,-1)")
    suspend fun updateTotal(
        totalAmount: Double,
        recetaId: Int,
        productId: String,
        randomIdCombo: String?,
    )

    /**
     * Only the row for that topping within the given product changes.
     */
    @Query("update shoppingCart set toppingQty = :toppingQty where toppingId = :toppingId  and recipeId = :recetaId and randomId = :productId ")
    suspend fun updateTopping(toppingQty: Int, toppingId: Int, recetaId: Int, productId: String)

    // Combos still carrying a random id were never marked complete
    @Query("delete from shoppingCart where randomIdCombo is not null")
    suspend fun deleteCombosIncomplete()

    /**
     * Once the tag is null, deleteCombosIncomplete no longer removes these rows.
     */
    @Query("update shoppingCart set randomIdCombo = NULL where randomIdCombo = :randomIdCombo")
    suspend fun setIdComboComplete(randomIdCombo: String)

    /**
     * Returns the number of rows deleted.
     */
    @Query("delete from shoppingCart where randomIdCombo = :randomIdCombo and idrelComboReceta = :idrelComboReceta and idrecipeCombo = :idRecipeCombo")
    suspend fun deleteProductsComboByRandomIdComboIdRelComboReIdRecipeCombo(
        randomIdCombo: String,
        idrelComboReceta: Int,
        idRecipeCombo: Int,
    ): Int

    @Query("delete from shoppingCart where randomIdCombo = :randomIdCombo")
    suspend fun deleteProductsComboByRandomIdCombo(
        randomIdCombo: String
    ): Int

    /**
     * Returns the rows still tagged with that combo id; an empty list means no row carries the
     * tag.
     */
    @Query("select * from  shoppingCart where randomIdCombo = :randomIdCombo ")
    suspend fun checkIfComboISComplete(randomIdCombo: String): List<ShoppingCartEntity>

    @Query("delete from shoppingCart where recipeId = :recetaId and randomId = :productId ")
    suspend fun deleteProductByRecetaIdAndProductId(recetaId: String, productId: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(card: ShoppingCartEntity): Long

    /**
     * count(*) always yields a value, which is 0 for an empty cart.
     */
    @Query("select count(*) from shoppingCart")
    suspend fun getShoppingCartCount(): Int?
}
