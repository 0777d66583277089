package com.quarevio.app.data.menu_nav

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.core.network.api.ResponseHandler
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.data.cache.CacheReferenceRepository
import com.quarevio.app.data.local.dao.ClassificationDao
import com.quarevio.app.data.local.dao.PriceListDriveDao
import com.quarevio.app.data.local.dao.ToppingPriceDriveDao
import com.quarevio.app.data.menu_nav.entity.toDomain
import com.quarevio.app.data.menu_nav.entity.toEntity
import com.quarevio.app.data.menu_nav.model.toDomain
import com.quarevio.app.data.menu_nav.model.toEntity
import com.quarevio.app.data.menu_nav.model.combos.toDomain
import com.quarevio.app.data.network.QuarevioApi
import com.quarevio.app.domain.menu_nav.MenuNavRepository
import com.quarevio.app.domain.menu_nav.model.PriceListDrive
import com.quarevio.app.domain.menu_nav.model.ToppingPriceDrive
import com.quarevio.app.domain.menu_nav.model.combos.ComboDetail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MenuNavRepositoryImpl(
    private val quarevioApi: QuarevioApi,
    private val responseHandler: ResponseHandler,
    private val quarevioPreferences: QuarevioPreferences,
    private val classificationDao: ClassificationDao,
    private val priceListDriveDao: PriceListDriveDao,
    private val toppingPriceDriveDao: ToppingPriceDriveDao,
    private val cacheReferenceRepository: CacheReferenceRepository
) : MenuNavRepository {

    override suspend fun getComboDetail(comboId: Int): DataResult<ComboDetail> {
        // Read outside the try, so a failure loading classifications is not turned into a
        // DataResult and reaches the caller.
        val localClassifications = classificationDao.getClassifications()
        return try {
            val response = quarevioApi.getComboDetail(comboId)
            val domain = response.toDomain()
            // Each recipe takes the icon of its locally stored classification
            val updatedRecipes = domain.recipes?.map { recipe ->
                val matching = localClassifications.firstOrNull {
                    it.clasificacionId == recipe.idClassification
                }
                // A recipe with no matching classification gets a null icon, replacing any icon
                // the response carried; null recipes stay null.
                recipe.copy(urlIcon = matching?.urlIcon)
            }
            responseHandler.handleSuccess(domain.copy(recipes = updatedRecipes))
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    /**
     * Runs on the IO dispatcher because both the preference read and the DAO and network calls can
     * block.
     */
    override suspend fun getCatalogPriceListDrives(): DataResult<List<PriceListDrive>> = withContext(Dispatchers.IO) {
        val driveId = quarevioPreferences.driveId
        // true: the stored data for this drive can be used, false: fetch it again
        val isCacheValid = cacheReferenceRepository.checkOrUpdate("catalog_price_list_cache_key", driveId)
        return@withContext if (isCacheValid) {
            // This read is outside any try, so a database error here reaches the caller instead of
            // going through handleException.
            val cachedDrives = priceListDriveDao.getPriceListDrives().map { it.toDomain() }
            responseHandler.handleSuccess(cachedDrives)
        } else {
            try {
                // Mapping happens before the table is cleared, so a network or mapping failure
                // keeps the previous rows.
                val domainDrives = quarevioApi.getCatalogPriceListByDrive(driveId).map { it.toDomain() }
                priceListDriveDao.deleteAll()
                priceListDriveDao.insertAll(domainDrives.map { it.toEntity() })
                responseHandler.handleSuccess(domainDrives)
            } catch (e: Exception) {
                responseHandler.handleException(e)
            }
        }
    }

    override suspend fun getCatalogToppingsPrices(): DataResult<List<ToppingPriceDrive>> = withContext(Dispatchers.IO) {
        val driveId = quarevioPreferences.driveId
        // true: the stored data for this drive can be used, false: fetch it again
        val isCacheValid = cacheReferenceRepository.checkOrUpdate(
            "toppings_prices_cache_key",
            driveId
        )

        return@withContext if (isCacheValid) {
            val cached = toppingPriceDriveDao.getToppingPriceDrives().map { it.toDomain() }
            responseHandler.handleSuccess(cached)
        } else {
            try {
                val toppings = quarevioApi.getCatalogToppingsPricesByDrive(driveId)
                // Rows are replaced only after the fetch succeeds; an exception during insert or
                // domain mapping still returns an error after deleteAll has run.
                toppingPriceDriveDao.deleteAll()
                toppingPriceDriveDao.insertAll(toppings.map { it.toEntity() })
                responseHandler.handleSuccess(toppings.map { it.toDomain() })
            } catch (e: Exception) {
                responseHandler.handleException(e)
            }
        }
    }
}
