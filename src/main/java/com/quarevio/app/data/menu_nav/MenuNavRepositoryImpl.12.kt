package com.quarevio.app.data.menu_nav

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.core.network.api.ResponseHandler
import com.quarevio.app.data.local.dao.RecipeDao
import com.quarevio.app.data.local.dao.VersionAppDao
import com.quarevio.app.data.menu_nav.entity.VersionAppEntity
import com.quarevio.app.data.menu_nav.entity.VersionAppEntityV2
import com.quarevio.app.data.menu_nav.model.toDomain
import com.quarevio.app.domain.menu_nav.MenuNavRepository
import com.quarevio.app.domain.menu_nav.model.Recipe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MenuNavRepositoryImpl(
    private val responseHandler: ResponseHandler,
    private val versionAppDao: VersionAppDao,
    private val recipeDao: RecipeDao
) : MenuNavRepository {

    override suspend fun getRecipesByClassificationIdAndRecipeTypeId(
        classificationId: Long,
        recipeTypeId: Int
    ): DataResult<List<Recipe>> {
        // DAO exceptions become a handled result instead of propagating to the caller.
        return try {
            val result = recipeDao.getRecipesByClassificationIdAndRecipeTypeId(
                classificationId,
                recipeTypeId
            )
            responseHandler.handleSuccess(result.map { it.toDomain() })
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    // Each group of catalogs is reloaded only when the server reports a version
    // newer than the one stored locally.
    override suspend fun loadCatalogs() {
        withContext<Unit>(Dispatchers.IO) {
            // Both versions are requested up front, so the second request runs even if the first
            // fails.
            val responseVersionCatalogVersion = getCatalogVersionApp(version = 1)
            val responseVersionFoodsVersion = getCatalogVersionApp(version = 2)

            if (responseVersionCatalogVersion is DataResult.Success) {
                val savedVersion = versionAppDao.getVersionApp()
                // A null server version is compared as 0, so it never triggers a reload over a
                // stored non-negative version.
                val compareVersion = responseVersionCatalogVersion.data ?: 0

                // A missing row or a null stored version counts as outdated, so with nothing
                // stored the catalogs are always reloaded. Only the first row is compared.
                if (savedVersion.firstOrNull()?.version == null || savedVersion.firstOrNull()!!.version!! < compareVersion) {
                    // Clearing first keeps a single version row, the one read above.
                    versionAppDao.deleteAll()
                    versionAppDao.upsertAll(
                        VersionAppEntity(
                            version = compareVersion
                        )
                    )
                    getCatalogClassifications()
                    getCatalogVenuesStatus()
                    getCatalogVenuesDrives()
                    getFlavors()
                    getGrains()
                    getMilks()
                    getRecipeTypes()
                    getToppings()
                    getRecipes()
                    getPresentations()
                }
            }

            if (responseVersionFoodsVersion is DataResult.Success) {
                val savedVersionV2 = versionAppDao.getVersionAppV2()
                val compare = responseVersionFoodsVersion.data ?: 0

                // Only the catalogs below depend on this check. A failed version request, or a
                // stored version equal to or above the server's, returns early and skips them all.
                if (savedVersionV2.firstOrNull()?.version == null || savedVersionV2.firstOrNull()!!.version!! < compare) {
                    versionAppDao.deleteAllV2()
                    versionAppDao.upsertAllV2(
                        VersionAppEntityV2(
                            version = compare
                        )
                    )
                } else return@withContext
            } else return@withContext

            getCatalogArticles()
            getCatalogGroupers()
            getCatalogModifiers()
            getCatalogModifiersDetails()
            getCatalogPresentations()
            getCatalogToppingsDetails()
        }
    }
}
