package com.quarevio.app.data.menu_nav

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.core.network.api.ResponseHandler
import com.quarevio.app.data.local.dao.PriceListDriveDao
import com.quarevio.app.data.local.dao.RecipeDao
import com.quarevio.app.data.local.dao.ShoppingCartDao
import com.quarevio.app.data.local.dao.ShoppingCartItemDao
import com.quarevio.app.data.menu_nav.entity.toEntity
import com.quarevio.app.data.menu_nav.model.toDomain
import com.quarevio.app.domain.menu_nav.MenuNavRepository
import com.quarevio.app.domain.menu_nav.model.Recipe
import com.quarevio.app.domain.menu_nav.model.ShoppingCart
import com.quarevio.app.domain.shopping_cart.model.ShoppingCartItem
import com.quarevio.app.domain.shopping_cart.model.toEntity

// Suspending repository functions for grains, milks, shopping cart items and
// recipe and topping prices. Each one queries a data source and maps the
// outcome, or any exception, into a DataResult.
class MenuNavRepositoryImpl(
  private val responseHandler: ResponseHandler,
  private val recipeDao: RecipeDao,
  private val priceListDriveDao: PriceListDriveDao,
  private val shoppingCartDao: ShoppingCartDao,
  private val shoppingCartItemDao: ShoppingCartItemDao
) : MenuNavRepository {
  /**
  * Asynchronously fetches a list of grain identifiers from the recipe data source.
  * This function queries for grain IDs based on the provided recipe and presentation details.
  * @param value The first filter value passed to the query.
  * @param recipeId The identifier for the recipe.
  * @param presentationIds The identifier for the presentation.
  * @param flavorId The identifier for the flavor.
  * @return A [DataResult] containing a list of grain IDs or an exception.
  */
  override suspend fun getGrainsIds(
    value: Int,
    recipeId: Int,
    presentationIds: Int,
    flavorId: Int,
  ): DataResult<List<Int>> {
    // The first filter is an Int here but a Long in getGrainsByClassRecipePresentFlavor, so a
    // caller holding a Long must convert it before asking for ids.
    return try {
      responseHandler.handleSuccess(
        recipeDao.getGrainsIds(value, recipeId, presentationIds, flavorId)
      )
    } catch (e: Exception) {
      // Any Exception from the query is folded into the result, not only database errors, so
      // callers read failures from the DataResult and do not need their own catch.
      responseHandler.handleException(e)
    }
  }

  /**
  * Asynchronously fetches a list of grain entities based on class, recipe, presentation, and flavor criteria.
  * This function queries the recipe data source for grain details, maps them to a domain object, and returns them.
  * @param value The first filter value passed to the query.
  * @param recipeId The identifier for the recipe.
  * @param presentationId The identifier for the presentation.
  * @param flavorId The identifier for the flavor.
  * @return A [DataResult] containing a list of [Recipe] grain objects or an exception.
  */
  override suspend fun getGrainsByClassRecipePresentFlavor(
    value: Long,
    recipeId: Int,
    presentationId: Int,
    flavorId: Int,
  ): DataResult<List<Recipe>>{
    return try {
      responseHandler.handleSuccess(
        recipeDao.getGrainsByClassRecipePresenFlavor(
          value,
          recipeId,
          presentationId,
          flavorId,
        ).map {
          // Mapping runs inside the try, so one row that fails to convert turns the whole call
          // into an error result. The caller never gets a partial list.
          it.toDomain()
        }
      )
    } catch (e: Exception) {
      responseHandler.handleException(e)
    }
  }
  /**
   * Asynchronously fetches a list of milk identifiers from the recipe data source.
   * This function queries for milk IDs based on the provided recipe, presentation,
   * flavor, and selected grain details.
   *
   * @param value The first filter value passed to the query.
   * @param recipeId The identifier for the recipe.
   * @param presentationIds The identifier for the presentation.
   * @param flavorId The identifier for the flavor.
   * @param graindId The identifier for the chosen grain.
   * @return A [DataResult] containing a list of milk IDs or an exception.
   */
  override suspend fun getMilksIds(
    value: Int,
    recipeId: Int,
    presentationIds: Int,
    flavorId: Int,
    graindId: Int
  ): DataResult<List<Int>>{
    return try {
      responseHandler.handleSuccess(
        recipeDao.getMilksIds(
          value,
          recipeId,
          presentationIds,
          flavorId,
          graindId
        )
      )
    } catch (e: Exception) {
      responseHandler.handleException(e)
    }
  }

  /**
   * Asynchronously fetches a list of milk entities from the local data source based on
   * class, recipe, presentation, flavor, and grain details. It maps the entities to the
   * domain model [Recipe] before returning.
   *
   * @param id The first filter value passed to the query.
   * @param recipeId The identifier for the recipe.
   * @param presentationId The identifier for the presentation.
   * @param flavorId The identifier for the flavor.
   * @param grainId The identifier for the selected grain.
   * @return A [DataResult] containing a list of [Recipe] milk objects or an exception.
   */
  override suspend fun getMilksByRecipeParams(
    id: Long,
    recipeId: Int,
    presentationId: Int,
    flavorId: Int,
    grainId: Int
  ): DataResult<List<Recipe>>{
    return try {
      responseHandler.handleSuccess(
        recipeDao.getMilksByClassRecipeTypePresentFlavorGrain(
          id,
          recipeId,
          presentationId,
          flavorId,
          grainId
        ).map {
          // As with grains, a conversion failure on any row yields an error result instead of a
          // shorter list.
          it.toDomain()
        }
      )
    } catch (e: Exception) {
      responseHandler.handleException(e)
    }
  }

  /**
   * The whole cart is written through shoppingCartDao, while addShoppingCartItem writes a single
   * item through shoppingCartItemDao. Nothing here runs the two writes in one transaction.
   */
  override suspend fun insertShoppingCartItem(shoppingCartItem: ShoppingCart): DataResult<String> {
    return try {
      // Whatever insert returns reaches the caller only as its string form. Callers that need the
      // original value must parse it back.
      responseHandler.handleSuccess(
        shoppingCartDao.insert(shoppingCartItem.toEntity()).toString()
      )
    } catch (e: Exception) {
      responseHandler.handleException(e)
    }
  }

  override suspend fun addShoppingCartItem(shoppingCartItem: ShoppingCartItem): DataResult<String> {
    return try {
      responseHandler.handleSuccess(
        shoppingCartItemDao.insert(shoppingCartItem.toEntity()).toString()
      )
    } catch (e: Exception) {
      responseHandler.handleException(e)
    }
  }
  override suspend fun getRecipePrice(recipeId: Int): DataResult<Double> {
    return try {
      responseHandler.handleSuccess(priceListDriveDao.getRecipesPriceById(recipeId))
    } catch (e: Exception) {
      responseHandler.handleException(e)
    }
  }
  override suspend fun getToppingPrices(toppingIds: List<Int>): DataResult<List<Double>> {
    return try {
      // The id list reaches the query exactly as given. An empty list or repeated ids are neither
      // filtered nor rejected here.
      responseHandler.handleSuccess(priceListDriveDao.getToppingPricesByIds(toppingIds))
    } catch (e: Exception) {
      responseHandler.handleException(e)
    }
  }
}
