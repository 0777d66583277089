package com.quarevio.app.data.menu_nav

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.core.network.api.ResponseHandler
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.data.cache.CacheReferenceRepository
import com.quarevio.app.data.local.dao.ArticleDao
import com.quarevio.app.data.local.dao.ArticleMenuDao
import com.quarevio.app.data.local.dao.ClassificationDao
import com.quarevio.app.data.local.dao.FeatureProductsDao
import com.quarevio.app.data.local.dao.FlavorDao
import com.quarevio.app.data.local.dao.GrainDao
import com.quarevio.app.data.local.dao.GrouperDao
import com.quarevio.app.data.local.dao.MenuDriveDao
import com.quarevio.app.data.local.dao.MenuDriveV2Dao
import com.quarevio.app.data.local.dao.MilkDao
import com.quarevio.app.data.local.dao.ModifierDao
import com.quarevio.app.data.local.dao.ModifierDetailDao
import com.quarevio.app.data.local.dao.ModifierDetailMenuDao
import com.quarevio.app.data.local.dao.ModifierMenuDao
import com.quarevio.app.data.local.dao.PresentationDao
import com.quarevio.app.data.local.dao.PresentationMenuDao
import com.quarevio.app.data.local.dao.PresentationV2Dao
import com.quarevio.app.data.local.dao.PriceExtraDao
import com.quarevio.app.data.local.dao.PriceListDriveDao
import com.quarevio.app.data.local.dao.PricePresentationDao
import com.quarevio.app.data.local.dao.RecipeDao
import com.quarevio.app.data.local.dao.RecipeTypeDao
import com.quarevio.app.data.local.dao.RecommendedProductsDao
import com.quarevio.app.data.local.dao.ShoppingCartDao
import com.quarevio.app.data.local.dao.ShoppingCartItemDao
import com.quarevio.app.data.local.dao.ToppingDao
import com.quarevio.app.data.local.dao.ToppingDetailDao
import com.quarevio.app.data.local.dao.ToppingMenuDao
import com.quarevio.app.data.local.dao.ToppingPriceDriveDao
import com.quarevio.app.data.local.dao.VenueDriveDao
import com.quarevio.app.data.local.dao.VenueStatusDao
import com.quarevio.app.data.local.dao.VersionAppDao
import com.quarevio.app.data.menu_nav.entity.toDomain
import com.quarevio.app.data.menu_nav.entity.toEntity
import com.quarevio.app.data.menu_nav.model.RecommendedProductsResponseDTO
import com.quarevio.app.data.menu_nav.model.toDomain
import com.quarevio.app.data.network.QuarevioApi
import com.quarevio.app.domain.menu_nav.MenuNavRepository
import com.quarevio.app.domain.menu_nav.model.RecommendedProducts
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MenuNavRepositoryImpl @Inject constructor(
    private val quarevioApi: QuarevioApi,
    private val responseHandler: ResponseHandler,
    private val quarevioPreferences: QuarevioPreferences,
    private val versionAppDao: VersionAppDao,
    private val classificationDao: ClassificationDao,
    private val venueDriveDao: VenueDriveDao,
    private val presentationDao: PresentationDao,
    private val flavorDao: FlavorDao,
    private val toppingDao: ToppingDao,
    private val milkDao: MilkDao,
    private val recipeDao: RecipeDao,
    private val recipeTypeDao: RecipeTypeDao,
    private val grainDao: GrainDao,
    private val venueStatusDao: VenueStatusDao,
    private val menuDriveDao: MenuDriveDao,
    private val priceListDriveDao: PriceListDriveDao,
    private val toppingPriceDriveDao: ToppingPriceDriveDao,
    private val shoppingCartDao: ShoppingCartDao,
    private val articleDao: ArticleDao,
    private val grouperDao: GrouperDao,
    private val modifierDao: ModifierDao,
    private val modifierDetailDao: ModifierDetailDao,
    private val presentationV2Dao: PresentationV2Dao,
    private val menuDriveV2Dao: MenuDriveV2Dao,
    private val articleMenuDao: ArticleMenuDao,
    private val presentationMenuDao: PresentationMenuDao,
    private val modifierMenuDao: ModifierMenuDao,
    private val modifierDetailMenuDao: ModifierDetailMenuDao,
    private val toppingMenuDao: ToppingMenuDao,
    private val toppingDetailDao: ToppingDetailDao,
    private val pricePresentationDao: PricePresentationDao,
    private val priceExtraDao: PriceExtraDao,
    private val shoppingCartItemDao: ShoppingCartItemDao,
    private val recommendedProductsDao: RecommendedProductsDao,
    private val featureProductsDao: FeatureProductsDao,
    private val cacheReferenceRepository: CacheReferenceRepository
) : MenuNavRepository {


    // Recomendaciones
    override suspend fun getRecommendedProducts(
    ): DataResult<List<RecommendedProducts>> {
        // All preference, cache-reference, DAO and network work runs on the IO dispatcher, so
        // callers may invoke this from the main thread; the early return leaves only this block.
        return withContext(Dispatchers.IO) {
            // The drive id keys both the cache reference and the API request, so stored products
            // are only reused for the drive they were checked against.
            val driveId = quarevioPreferences.getDriveId()
            val hasCache =
                cacheReferenceRepository.checkOrUpdate(
                    "recommended_products_cache_key",
                    driveId
                )
            // A valid cache reference for this drive serves the locally stored products
            if (hasCache) {
                // Whatever the table holds is returned, so an empty table yields an empty success
                // without any network call.
                val localData = recommendedProductsDao.getAll().map { it.toDomain() }
                return@withContext responseHandler.handleSuccess(localData)
            }

            // The API call, the mapping and both DAO writes share this try, so a failure in any of
            // them becomes an error result instead of propagating.
            try {
                val response: List<RecommendedProductsResponseDTO> =
                    quarevioApi.getRecommendedProducts(driveId)
                // Mapping happens before any write, so a mapping failure leaves the previously
                // stored products untouched.
                val domainList = response.map { it.toDomain() }

                // Clearing first replaces the whole set rather than merging, so rows from an
                // earlier response are never mixed with the new ones; an empty response leaves the
                // table empty.
                recommendedProductsDao.deleteAll()
                recommendedProductsDao.insertAll(domainList.map { it.toEntity() })

                // The freshly fetched list is returned directly instead of being re-read from the
                // DAO.
                responseHandler.handleSuccess(domainList)
            } catch (e: Exception) {
                responseHandler.handleException<List<RecommendedProducts>>(e)
            }
        }
    }


}
