package com.quarevio.app.data.menu_nav

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.core.network.api.ResponseHandler
import com.quarevio.app.data.cache.CacheReferenceRepository
import com.quarevio.app.data.local.dao.ClassificationDao
import com.quarevio.app.data.local.dao.FeatureProductsDao
import com.quarevio.app.data.menu_nav.entity.toDomain
import com.quarevio.app.data.menu_nav.entity.toEntity
import com.quarevio.app.data.menu_nav.model.toDomain
import com.quarevio.app.data.network.QuarevioApi
import com.quarevio.app.domain.menu_nav.MenuNavRepository
import com.quarevio.app.domain.menu_nav.model.Classification
import com.quarevio.app.domain.menu_nav.model.FeatureProducts
import com.quarevio.app.domain.menu_nav.model.OtherMenu
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Feature products and catalog classifications are read from the local store while their
// cache entry is valid; otherwise they are fetched from the network and saved locally.
// The other menu is always fetched from the network.
class MenuNavRepositoryImpl(
    private val quarevioApi: QuarevioApi,
    private val responseHandler: ResponseHandler,
    private val classificationDao: ClassificationDao,
    private val featureProductsDao: FeatureProductsDao,
    private val cacheReferenceRepository: CacheReferenceRepository,
) : MenuNavRepository{
    override suspend fun getFeatureProducts(): DataResult<List<FeatureProducts>> {
        return withContext(Dispatchers.IO){
            // Each cached data set needs its own key, since sharing one with the catalog would tie
            // their validity together.
            val featureCacheKey = "feature_products_cache_key"

            // Local rows are served only when checkOrUpdate returns true for this key; any other
            // result goes to the network.
            val isFeatureProductDataLocalValid = cacheReferenceRepository.checkOrUpdate(
                id = featureCacheKey,
            )

            if(isFeatureProductDataLocalValid){
                val dataFromLocal = featureProductsDao.getAll().map {
                    it.toDomain()
                }
                responseHandler.handleSuccess(data = dataFromLocal)

            }else{
                try {
                    val apiResponse = quarevioApi.getFeatureProducts().map { it.toDomain() }

                    // The fetch and mapping finish before the delete, so a failed request leaves
                    // the existing rows in place. Clearing first drops rows missing from the new
                    // response, and an empty response leaves the table empty.
                    featureProductsDao.deleteAll()
                    featureProductsDao.insertAll(apiResponse.map { it.toEntity() })

                    // The caller gets the freshly fetched list, not a re-read of the table.
                    responseHandler.handleSuccess(data = apiResponse)
                }catch (e: Exception){
                    responseHandler.handleException(e = e)
                }
            }
        }
    }

    override suspend fun getOtherMenu(): DataResult<List<OtherMenu>> {
        // There is no IO dispatcher switch here, so this runs on the caller's context.
        return try {
            val apiResponse = quarevioApi.getOtherMenu().map { it.toDomain() }
            responseHandler.handleSuccess(data = apiResponse)
        }catch (e: Exception){
            responseHandler.handleException(e = e)
        }
    }

    override suspend fun getCatalogClassifications(): DataResult<List<Classification>> {
        return withContext(Dispatchers.IO){
            val catalogCacheKey = "catalog_classification_cache_key"

            val isCatalogLocalDataValid = cacheReferenceRepository.checkOrUpdate(
                id = catalogCacheKey,
            )

            if(isCatalogLocalDataValid){
                val dataFromLocal = classificationDao.getClassifications().map {
                    it.toDomain()
                }
                responseHandler.handleSuccess(data = dataFromLocal)
            }else{
                try {
                    val apiResponse = quarevioApi.getCatalogClassifications().map { it.toDomain() }

                    // Same order as feature products: old rows are replaced only after the fetch
                    // succeeds.
                    classificationDao.deleteAll()
                    classificationDao.insertAll(apiResponse.map { it.toEntity() })

                    responseHandler.handleSuccess(data = apiResponse)

                }catch (e: Exception){
                    responseHandler.handleException(e = e)
                }
            }
        }
    }
}
