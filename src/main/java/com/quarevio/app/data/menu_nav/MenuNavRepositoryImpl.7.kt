package com.quarevio.app.data.menu_nav

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.core.network.api.ResponseHandler
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.data.cache.CacheReferenceRepository
import com.quarevio.app.data.local.dao.GrainDao
import com.quarevio.app.data.local.dao.MilkDao
import com.quarevio.app.data.local.dao.PresentationDao
import com.quarevio.app.data.local.dao.RecipeDao
import com.quarevio.app.data.menu_nav.model.toDomain
import com.quarevio.app.data.menu_nav.model.toEntity
import com.quarevio.app.data.network.QuarevioApi
import com.quarevio.app.domain.menu_nav.MenuNavRepository
import com.quarevio.app.domain.menu_nav.model.Grain
import com.quarevio.app.domain.menu_nav.model.Milk
import com.quarevio.app.domain.menu_nav.model.Presentation
import com.quarevio.app.domain.menu_nav.model.Recipe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

// Fetches presentations, milks, grains and recipes from the API, stores them locally
// and returns domain results; recipes are read from the local cache while it is current.
class MenuNavRepositoryImpl(
    private val quarevioApi: QuarevioApi,
    private val responseHandler: ResponseHandler,
    private val quarevioPreferences: QuarevioPreferences,
    private val presentationDao: PresentationDao,
    private val milkDao: MilkDao,
    private val recipeDao: RecipeDao,
    private val grainDao: GrainDao,
    private val cacheReferenceRepository: CacheReferenceRepository
) : MenuNavRepository {

    override suspend fun getPresentations(): DataResult<List<Presentation>> {
        return try {
            val response = quarevioApi.getPresentations()
            // The table is cleared only after the request has returned, so a failed fetch leaves
            // the stored presentations untouched; the whole list is replaced, so rows the server
            // no longer sends are dropped.
            presentationDao.deleteAll()
            presentationDao.insertAll(response.map { it.toEntity() })
            // The result is mapped from the response itself rather than read back from the table.
            responseHandler.handleSuccess(response.map { it.toDomain() })
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun getMilks(): DataResult<List<Milk>> {
        return try {
            val response = quarevioApi.getMilks()
            milkDao.deleteAll()
            milkDao.insertAll(response.map { it.toEntity() })
            responseHandler.handleSuccess(response.map { it.toDomain() })
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun getGrains(): DataResult<List<Grain>> {
        return try {
            val response = quarevioApi.getGrains()
            grainDao.deleteAll()
            grainDao.insertAll(response.map { it.toEntity() })
            responseHandler.handleSuccess(response.map { it.toDomain() })
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun getRecipes(): DataResult<List<Recipe>> =
        withContext(Dispatchers.IO) {
            // Read once so the cache check and any update use the same drive id.
            val currentDriveId = quarevioPreferences.driveId
            // A true result serves recipes from the local table with no network call.
            if (cacheReferenceRepository.checkOrUpdate(
                    "recipes_cache_key",
                    currentDriveId
                )
            ) {
                val recipes = recipeDao.getRecipes()
                responseHandler.handleSuccess(recipes.map { it.toDomain() })
            } else {
                // supervisorScope keeps one failing child coroutine started here from cancelling
                // the others.
                supervisorScope { updateRecipes(currentDriveId) }
            }
        }

}
