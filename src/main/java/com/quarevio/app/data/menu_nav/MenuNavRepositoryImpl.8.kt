package com.quarevio.app.data.menu_nav

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.core.network.api.ResponseHandler
import com.quarevio.app.data.local.dao.MenuDriveDao
import com.quarevio.app.data.local.dao.RecipeDao
import com.quarevio.app.data.local.dao.ToppingDao
import com.quarevio.app.data.menu_nav.model.toDomain
import com.quarevio.app.data.menu_nav.model.toEntity
import com.quarevio.app.data.network.QuarevioApi
import com.quarevio.app.domain.menu_nav.MenuNavRepository
import com.quarevio.app.domain.menu_nav.model.Topping

/**
 * Only toppings come from the network. Every classification lookup below reads the local database
 * and never calls the API.
 */
class MenuNavRepositoryImpl(
    private val quarevioApi: QuarevioApi,
    private val responseHandler: ResponseHandler,
    private val toppingDao: ToppingDao,
    private val recipeDao: RecipeDao,
    private val menuDriveDao: MenuDriveDao,
) : MenuNavRepository {

    // Replaces the locally cached toppings with the fresh remote list before returning it.
    override suspend fun getToppings(): DataResult<List<Topping>> {
        return try {
            // The request runs before the cache is touched, so a failed fetch leaves the stored
            // toppings as they were.
            val response = quarevioApi.getToppings()
            toppingDao.deleteAll()
            toppingDao.insertAll(response.map { it.toEntity() })
            responseHandler.handleSuccess(data = response.map { it.toDomain() })
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun getRecipeTypeByClassificationId(value: Long): DataResult<List<Int>?> {
        return try {
            // A classification with no menu-drive row gives a successful result carrying null, not
            // an error. Callers must tell null apart from an empty list.
            val response = menuDriveDao.getMenuByClassificationId(value)?.recipeTypes
            responseHandler.handleSuccess(data = response)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    /**
     * Unlike the lookups around it, this one reads recipe types from the recipe table rather than
     * from the menu-drive row.
     */
    override suspend fun getRecipeTypeByClassification(value: Long): DataResult<List<Int>?> {
        return try {
            val response = recipeDao.getRecipeTypesByClassificationId(value)
            responseHandler.handleSuccess(data = response)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun getFlavorsByClassificationId(value: Long): DataResult<List<Int>?> {
        return try {
            val response = menuDriveDao.getMenuByClassificationId(value)?.flavors
            responseHandler.handleSuccess(data = response)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun getFlavorsByClassificationIdMenuDriveRecipeId(value: Long): DataResult<List<Int>?> {
        return try {
            // Returns the menu-drive row's recipesIDs list, not its flavors.
            val response = menuDriveDao.getMenuByClassificationId(value)?.recipesIDs
            responseHandler.handleSuccess(data = response)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun getPresentationsByClassificationId(value: Long): DataResult<List<Int>?> {
        return try {
            val response = menuDriveDao.getMenuByClassificationId(value)?.presentations
            responseHandler.handleSuccess(data = response)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun getGrainsByClassificationId(value: Long): DataResult<List<Int>?> {
        return try {
            val response = menuDriveDao.getMenuByClassificationId(value)?.grainKinds
            responseHandler.handleSuccess(data = response)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }
}
