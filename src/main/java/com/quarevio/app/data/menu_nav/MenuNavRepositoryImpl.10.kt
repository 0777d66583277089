package com.quarevio.app.data.menu_nav

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.core.network.api.ResponseHandler
import com.quarevio.app.data.local.dao.MenuDriveDao
import com.quarevio.app.data.local.dao.RecipeDao
import com.quarevio.app.data.local.dao.ToppingDao
import com.quarevio.app.data.local.dao.ToppingPriceDriveDao
import com.quarevio.app.data.menu_nav.model.toDomain
import com.quarevio.app.domain.menu_nav.MenuNavRepository
import com.quarevio.app.domain.menu_nav.model.Recipe
import com.quarevio.app.domain.menu_nav.model.Topping
import javax.inject.Inject

/**
 * Reads menu navigation data from the local DAOs. Every method wraps its result in the handler's
 * success result, and any exception is turned into the handler's error result instead of being
 * thrown.
 */
class MenuNavRepositoryImpl @Inject constructor(
    private val responseHandler: ResponseHandler,
    private val toppingDao: ToppingDao,
    private val recipeDao: RecipeDao,
    private val menuDriveDao: MenuDriveDao,
    private val toppingPriceDriveDao: ToppingPriceDriveDao
) : MenuNavRepository {
    override suspend fun getToppingsByIds(values: List<Int>): DataResult<List<Topping>> {
        return try {
            val toppings = toppingDao.getToppingsByIds(values)
            val priceDrives = toppingPriceDriveDao.getToppingPriceDrives().toMutableList()

            // Keep only toppings that have a price entry
            val filteredToppings = toppings.filter { toppingEntity ->
                priceDrives.any { it.inventoryItemId == toppingEntity.articuloInventarioId }
            }

            // When several price entries share an inventoryItemId, associateBy keeps the last one,
            // so that entry's price is the one used.
            val map = priceDrives.associateBy { it.inventoryItemId }

            // Toppings keep the order returned by the DAO. Toppings without a price entry were
            // already dropped above.
            val items = filteredToppings.map { entity ->
                val toppingPriceDriveEntity =
                    map[entity.articuloInventarioId]

                // Price is null only when the matched entry's own price is null. Otherwise it is
                // converted to Float.
                entity.toDomain().copy(price = toppingPriceDriveEntity?.price?.toFloat())
            }
            responseHandler.handleSuccess(items.map { it })
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun getRecipesByIds(
        classificationId: Long,
        recipeTypeIds: List<Int>,
        presentation: List<Int>,
        milksIds: List<Int>,
        flavorIds: List<Int>,
        grainIds: List<Int>
    ): DataResult<List<Recipe>> {
        return try {
            // A null result is allowed here. It means no menu filtering is applied below.
            val menuEntity = menuDriveDao.getMenuByClassificationId(classificationId)


            val recipes = recipeDao.getRecipesByIds(
                classificationId,
                recipeTypeIds,
                presentation,
                milksIds,
                flavorIds,
                grainIds
            )

            // If no menu exists for the classification, or its recipesIDs is null, nothing is
            // removed and every recipe from the DAO is returned.
            val mutableList = recipes.toMutableList()

            // Drop recipes not listed in the menu for this classification
            mutableList.removeIf { recipe ->
                menuEntity?.recipesIDs?.let { idsSet ->
                    !idsSet.contains(recipe.recetaId)
                } ?: false
            }

            responseHandler.handleSuccess(mutableList.map { it.toDomain() })
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun getRecipeIds(
        classificationId: Long, recipeId: Int
    ): DataResult<List<Int>> {
        return try {
            responseHandler.handleSuccess(
                recipeDao.getRecipeIds(
                    classificationId, recipeId
                )
            )
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun getPresentationIds(
        value: Long, recipeId: Int
    ): DataResult<List<Int>> {
        return try {
            responseHandler.handleSuccess(
                recipeDao.getPresentationsIds(
                    value, recipeId
                )
            )
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun getFlavorsIds(
        value: Int,
        recipeTypeId: Int,
        presentationIds: Int
    ): DataResult<List<Int>> {
        return try {
            responseHandler.handleSuccess(
                recipeDao.getFlavorsIds(
                    value, recipeTypeId, presentationIds
                )
            )
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun getFlavorsByClassRecipePresentation(
        value: Long, recipeTypeId: Int, presentationId: Int
    ): DataResult<List<Recipe>> {
        return try {
            val list =
                recipeDao.getRecipeEntityByFlavor(value, recipeTypeId, presentationId).map { it.toDomain() }
            responseHandler.handleSuccess(list)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

}
