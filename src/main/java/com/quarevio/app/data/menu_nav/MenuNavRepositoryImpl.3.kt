package com.quarevio.app.data.menu_nav

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.core.network.api.ResponseHandler
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.data.cache.CacheReferenceRepository
import com.quarevio.app.data.local.dao.ClassificationDao
import com.quarevio.app.data.local.dao.MenuDriveDao
import com.quarevio.app.data.menu_nav.entity.toDomain
import com.quarevio.app.data.menu_nav.entity.toEntity
import com.quarevio.app.data.menu_nav.model.toDomain
import com.quarevio.app.data.network.QuarevioApi
import com.quarevio.app.domain.menu_nav.MenuNavRepository
import com.quarevio.app.domain.menu_nav.model.Classification
import com.quarevio.app.domain.menu_nav.model.Combo
import com.quarevio.app.domain.menu_nav.model.MenuDrive
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MenuNavRepositoryImpl(
    private val quarevioApi: QuarevioApi,
    private val responseHandler: ResponseHandler,
    private val quarevioPreferences: QuarevioPreferences,
    private val classificationDao: ClassificationDao,
    private val menuDriveDao: MenuDriveDao,
    private val cacheReferenceRepository: CacheReferenceRepository
) : MenuNavRepository {

    override suspend fun getCatalogClassificationsByDrive(): DataResult<List<Classification>> {
        return try {
            // Refresh the cached catalogs before reading the classifications of the drive's menus.
            getRecipes()
            // Failures inside this call are caught and returned rather than thrown. They do not
            // abort this flow, which then reads whatever rows are stored.
            getCatalogMenusDrives()
            getCatalogPriceListDrives()

            getCatalogToppingsPrices()

            getCatalogClassifications()

            // Read from the local table after the refresh above. Menu drives without a
            // classification id are dropped.
            val classificationIds = menuDriveDao.getMenuDrive().mapNotNull {
                it.classificationId
            }

            val classifications = classificationDao.getClassificationsByIds(classificationIds)

            responseHandler.handleSuccess(classifications.map { it.toDomain() })
        } catch (exception: Exception) {
            responseHandler.handleException(exception)
        }
    }

    override suspend fun getClassificationsById(classificationId: Long): DataResult<Classification> {
        return try {
            // first() throws on an empty list, so an unknown id ends in handleException.
            val classification = classificationDao.getClassificationsByIds(listOf(classificationId))
                .first()

            responseHandler.handleSuccess(classification.toDomain())
        } catch (exception: Exception) {
            responseHandler.handleException(exception)
        }
    }

    override suspend fun getCatalogMenusDrives(): DataResult<List<MenuDrive>> = withContext(Dispatchers.IO) {
        val driveId = quarevioPreferences.getDriveId()
        // A false result from the check triggers a network fetch. Otherwise the stored rows for
        // this drive are served.
        val checkReference = cacheReferenceRepository.checkOrUpdate("catalog_menus_cache_key", driveId)
        if (checkReference.not()) {
            try {
                val result = quarevioApi.getCatalogMenuDrives(driveId).map { it.toDomain() }
                // The request runs before the delete, so a failed fetch leaves the previously
                // stored menu drives in place.
                menuDriveDao.deleteAll()
                menuDriveDao.insertAll(result.map { it.toEntity() })
                responseHandler.handleSuccess(result)
            } catch (exception: Exception) {
                responseHandler.handleException(exception)
            }
        } else {
            val result = menuDriveDao.getMenuDrive().map { it.toDomain() }
            responseHandler.handleSuccess(result)
        }
    }

    override suspend fun getCombos(): DataResult<List<Combo>> {
        // Read outside the try, so a failure here reaches the caller instead of the handler.
        val driveId = quarevioPreferences.getDriveId()
        return try {
            val result = quarevioApi.getCombos(driveId)

            responseHandler.handleSuccess(result.map { it.toDomain() })
        } catch (exception: Exception) {
            responseHandler.handleException(exception)
        }
    }
}
