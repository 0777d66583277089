package com.quarevio.app.data.menu_nav

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.core.network.api.ResponseHandler
import com.quarevio.app.data.converter.toModel
import com.quarevio.app.data.converter.toEntity
import com.quarevio.app.data.local.dao.FlavorDao
import com.quarevio.app.data.local.dao.RecipeTypeDao
import com.quarevio.app.data.menu_nav.model.toDomain
import com.quarevio.app.data.menu_nav.model.toEntity
import com.quarevio.app.data.menu_nav.model.quarevio.toDomain
import com.quarevio.app.data.network.QuarevioApi
import com.quarevio.app.data.network.model.GeneralResponse
import com.quarevio.app.data.network.model.toDomain
import com.quarevio.app.domain.menu_nav.MenuNavRepository
import com.quarevio.app.domain.menu_nav.model.Favorite
import com.quarevio.app.domain.menu_nav.model.Flavor
import com.quarevio.app.domain.menu_nav.model.RecipeType
import com.quarevio.app.domain.menu_nav.model.quarevio.SuscriptionPlanRecipes

// Menu navigation repository: each operation calls the API, stores results in a local DAO
// where needed, and wraps the outcome in a DataResult through the response handler.
class MenuNavRepositoryImpl(
    private val quarevioApi: QuarevioApi,
    private val responseHandler: ResponseHandler,
    private val flavorDao: FlavorDao,
    private val recipeTypeDao: RecipeTypeDao,
) : MenuNavRepository {

    override suspend fun getCatalogVersionApp(version: Int): DataResult<Long> {
        return try {
            // Only version 1 selects the first endpoint; 0, 2 or any other value goes to the V2
            // one.
            val catalogVersion = if (version == 1) {
                quarevioApi.getCurrentCatalogVersion()
            } else {
                quarevioApi.getCurrentCatalogVersionV2()
            }
            responseHandler.handleSuccess(catalogVersion)
        } catch (exception: Exception) {
            // Any Exception thrown inside the try becomes the handler's result instead of
            // propagating.
            responseHandler.handleException(exception)
        }
    }

    override suspend fun getFavorites(): DataResult<List<Favorite>> {
        return try {
            // Favorites are not stored locally, so every call goes to the API.
            val favorites = quarevioApi.getFavorites()
            responseHandler.handleSuccess(favorites.map { it.toModel() })
        } catch (exception: Exception) {
            responseHandler.handleException(exception)
        }
    }

    override suspend fun deleteFavorites(favId: Int): DataResult<GeneralResponse> {
        return try {
            val req = quarevioApi.deleteFavorite(favId)
            responseHandler.handleSuccess(req.toDomain())
        } catch (exception: Exception) {
            responseHandler.handleException(exception)
        }
    }

    override suspend fun getRecipeTypes(): DataResult<List<RecipeType>> {
        return try {
            val recipeTypes = quarevioApi.getRecipeTypes()
            // The API call above runs first, so a network failure throws before the table is
            // cleared and the stored recipe types stay as they were.
            recipeTypeDao.deleteAll()
            recipeTypeDao.insertAll(recipeTypes.map { it.toEntity() })
            // The caller gets the mapped API response, not rows read back from the DAO.
            responseHandler.handleSuccess(recipeTypes.map { it.toModel() })
        } catch (exception: Exception) {
            responseHandler.handleException(exception)
        }
    }

    override suspend fun getFlavors(): DataResult<List<Flavor>> {
        return try {
            val flavors = quarevioApi.getFlavors()
            // Same order as for recipe types: the flavor table is cleared and refilled only after
            // the fetch has returned.
            flavorDao.deleteAll()
            flavorDao.insertAll(flavors.map { it.toEntity() })
            responseHandler.handleSuccess(flavors.map { it.toDomain() })
        } catch (exception: Exception) {
            responseHandler.handleException(exception)
        }
    }

    override suspend fun getSuscriptionsPlanRecipes(planId: Int): DataResult<SuscriptionPlanRecipes> {
        return try {
            val req = quarevioApi.getSuscriptionsPlanRecipes(planId)
            responseHandler.handleSuccess(req.toDomain())
        } catch (exception: Exception) {
            responseHandler.handleException(exception)
        }
    }
}
