/*
 * Gives the domain layer menu, catalog, price and cart data, taking each result from the remote
 * API or from local DAOs and wrapping it, success or caught exception, in a DataResult from the
 * response handler. Several catalog reads ask a cache reference, by key and sometimes by drive id,
 * whether stored rows may be served; on a miss they fetch, clear the table, insert the fresh rows
 * and return the fetched list. loadCatalogs compares server catalog versions with stored ones to
 * trigger bulk refreshes, and getInfoMenuByDrive fills the menu tables that getMenu and the
 * article, presentation, modifier and topping lookups read afterwards.
 */
package com.quarevio.app.data.menu_nav

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.core.network.api.ResponseHandler
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.data.cache.CacheReferenceRepository
import com.quarevio.app.data.converter.toEntity
import com.quarevio.app.data.converter.toModel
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
import com.quarevio.app.data.menu_nav.entity.VersionAppEntity
import com.quarevio.app.data.menu_nav.entity.VersionAppEntityV2
import com.quarevio.app.data.menu_nav.entity.toArticleMenu
import com.quarevio.app.data.menu_nav.entity.toDomain
import com.quarevio.app.data.menu_nav.entity.toEntity
import com.quarevio.app.data.menu_nav.entity.toGrouperFilter
import com.quarevio.app.data.menu_nav.entity.toGrouperMenu
import com.quarevio.app.data.menu_nav.model.RecommendedProductsResponseDTO
import com.quarevio.app.data.menu_nav.model.combos.toDomain
import com.quarevio.app.data.menu_nav.model.quarevio.SuscriptionRedeemAvailableRequestDTO
import com.quarevio.app.data.menu_nav.model.quarevio.toDomain
import com.quarevio.app.data.menu_nav.model.toDomain
import com.quarevio.app.data.menu_nav.model.toEntity
import com.quarevio.app.data.network.QuarevioApi
import com.quarevio.app.data.network.model.GeneralResponse
import com.quarevio.app.data.network.model.toDomain
import com.quarevio.app.domain.menu_nav.MenuNavRepository
import com.quarevio.app.domain.menu_nav.model.ArticleMenu
import com.quarevio.app.domain.menu_nav.model.Classification
import com.quarevio.app.domain.menu_nav.model.Combo
import com.quarevio.app.domain.menu_nav.model.Favorite
import com.quarevio.app.domain.menu_nav.model.FeatureProducts
import com.quarevio.app.domain.menu_nav.model.Flavor
import com.quarevio.app.domain.menu_nav.model.Grain
import com.quarevio.app.domain.menu_nav.model.Grouper
import com.quarevio.app.domain.menu_nav.model.Menu
import com.quarevio.app.domain.menu_nav.model.MenuDrive
import com.quarevio.app.domain.menu_nav.model.MenuDriveV2
import com.quarevio.app.domain.menu_nav.model.Milk
import com.quarevio.app.domain.menu_nav.model.Modifier
import com.quarevio.app.domain.menu_nav.model.ModifierDetail
import com.quarevio.app.domain.menu_nav.model.OtherMenu
import com.quarevio.app.domain.menu_nav.model.Presentation
import com.quarevio.app.domain.menu_nav.model.PresentationV2
import com.quarevio.app.domain.menu_nav.model.PriceListDrive
import com.quarevio.app.domain.menu_nav.model.Recipe
import com.quarevio.app.domain.menu_nav.model.RecipeType
import com.quarevio.app.domain.menu_nav.model.RecommendedProducts
import com.quarevio.app.domain.menu_nav.model.ShoppingCart
import com.quarevio.app.domain.menu_nav.model.Topping
import com.quarevio.app.domain.menu_nav.model.ToppingDetail
import com.quarevio.app.domain.menu_nav.model.ToppingPriceDrive
import com.quarevio.app.domain.menu_nav.model.VenueDrive
import com.quarevio.app.domain.menu_nav.model.VenueStatus
import com.quarevio.app.domain.menu_nav.model.combos.ComboDetail
import com.quarevio.app.domain.menu_nav.model.quarevio.SuscriptionPlanRecipes
import com.quarevio.app.domain.menu_nav.model.quarevio.SuscriptionRedeemAvailable
import com.quarevio.app.domain.shopping_cart.model.ShoppingCartItem
import com.quarevio.app.domain.shopping_cart.model.toEntity
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

/**
 * Every dependency arrives through the injected constructor. The DAOs hold the local copies of
 * catalogs, menus, prices and carts, quarevioPreferences supplies the current drive id and
 * location guid, and cacheReferenceRepository decides whether stored rows may be reused.
 * Exceptions caught in the methods below are turned into a DataResult by responseHandler rather
 * than rethrown.
 */
class MenuNavRepositoryImpl @Inject constructor(
    val quarevioApi: QuarevioApi,
    val responseHandler: ResponseHandler,
    private val quarevioPreferences: QuarevioPreferences,
    private val versionAppDao: VersionAppDao,
    private val classificationDao: ClassificationDao,
    private val venueDriveDao: VenueDriveDao,
    private val presentationDao: PresentationDao,
    private val flavorDao: FlavorDao,
    private val toppingDao: ToppingDao,
    private val milkDao: MilkDao,
    val recipeDao: RecipeDao,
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
        // The cache check, the local read and the network path all run on the IO dispatcher, so
        // the blocking DAO and network work leaves the caller's dispatcher.
        return withContext(Dispatchers.IO) {
            val driveId = quarevioPreferences.getDriveId()
            // checkOrUpdate gets the drive id as well as the key, so its answer is tied to the
            // current drive; a true result means the stored rows may be served.
            val hasCache =
                cacheReferenceRepository.checkOrUpdate(
                    "recommended_products_cache_key",
                    driveId
                )
            // A valid cache reference for this drive serves the locally stored products
            if (hasCache) {
                val localData = recommendedProductsDao.getAll().map { it.toDomain() }
                // return@withContext ends the block here, so the fetch below runs only when the
                // cache answer was false.
                return@withContext responseHandler.handleSuccess(localData)
            }

            // Only the fetch-and-store path sits inside try; an exception from the cache check or
            // the local read above is not caught by this method.
            try {
                val response: List<RecommendedProductsResponseDTO> =
                    quarevioApi.getRecommendedProducts(driveId)
                val domainList = response.map { it.toDomain() }

                // The old rows are cleared before the new ones are inserted, so the table holds
                // exactly the latest response; if insertAll throws after deleteAll, the table
                // stays empty and the error goes to handleException.
                recommendedProductsDao.deleteAll()
                recommendedProductsDao.insertAll(domainList.map { it.toEntity() })

                responseHandler.handleSuccess(domainList)
            } catch (e: Exception) {
                responseHandler.handleException<List<RecommendedProducts>>(e)
            }
        }
    }



    override suspend fun getFeatureProducts(): DataResult<List<FeatureProducts>> {
        return withContext(Dispatchers.IO){
            val featureCacheKey = "feature_products_cache_key"

            // Only the key is passed here, with no drive id, unlike the recommended-products check
            // above.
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
                    // The response is mapped to domain objects before the table is touched, so a
                    // failed request or mapping leaves the stored feature products as they were.
                    val apiResponse = quarevioApi.getFeatureProducts().map { it.toDomain() }

                    featureProductsDao.deleteAll()
                    featureProductsDao.insertAll(apiResponse.map { it.toEntity() })

                    responseHandler.handleSuccess(data = apiResponse)
                }catch (e: Exception){
                    responseHandler.handleException(e = e)
                }
            }
        }
    }

    // No cache check, no DAO and no withContext: every call goes to the API and the result is not
    // stored anywhere.
    override suspend fun getOtherMenu(): DataResult<List<OtherMenu>> {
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

            // As with feature products, only the key is checked; a true answer serves the
            // classifications table as it currently stands.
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

                    // Deleting then inserting makes the table mirror the latest response;
                    // getCatalogClassificationsByDrive and getClassificationsById both read it
                    // afterwards.
                    classificationDao.deleteAll()
                    classificationDao.insertAll(apiResponse.map { it.toEntity() })

                    responseHandler.handleSuccess(data = apiResponse)

                }catch (e: Exception){
                    responseHandler.handleException(e = e)
                }
            }
        }
    }


    override suspend fun getCatalogClassificationsByDrive(): DataResult<List<Classification>> {
        return try {
            // Refresh the cached catalogs before reading the classifications of the drive's menus.
            getRecipes()
            getCatalogMenusDrives()
            getCatalogPriceListDrives()

            getCatalogToppingsPrices()

            getCatalogClassifications()

            // The DataResults of the refresh calls above are ignored, so a failed refresh does not
            // stop this method, which then reads whatever menu drives are stored.
            // getCatalogMenusDrives must run before this read for the drive's rows to be present.
            // Menu drives with no classification id are skipped: ids 3, null and 7 give the list
            // [3, 7].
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
            // first() throws NoSuchElementException when no row has this id; the catch turns that
            // into a failure DataResult rather than a success with no data.
            val classification = classificationDao.getClassificationsByIds(listOf(classificationId))
                .first()

            responseHandler.handleSuccess(classification.toDomain())
        } catch (exception: Exception) {
            responseHandler.handleException(exception)
        }
    }

    // Same cache pattern as the other drive-scoped catalogs, with the branches written the other
    // way round: a false answer from checkOrUpdate fetches the menu drives for the current drive,
    // a true one reads menuDriveDao.
    override suspend fun getCatalogMenusDrives(): DataResult<List<MenuDrive>> = withContext(Dispatchers.IO) {
        val driveId = quarevioPreferences.getDriveId()
        val checkReference = cacheReferenceRepository.checkOrUpdate("catalog_menus_cache_key", driveId)
        if (checkReference.not()) {
            try {
                val result = quarevioApi.getCatalogMenuDrives(driveId).map { it.toDomain() }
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
        // Combos are fetched for the current drive on every call and are not stored locally; the
        // drive id is read before the try.
        val driveId = quarevioPreferences.getDriveId()
        return try {
            val result = quarevioApi.getCombos(driveId)

            responseHandler.handleSuccess(result.map { it.toDomain() })
        } catch (exception: Exception) {
            responseHandler.handleException(exception)
        }
    }


    override suspend fun getComboDetail(comboId: Int): DataResult<ComboDetail> {
        // The local classifications are read once, before the network call and outside the try,
        // and reused for every recipe in the response.
        val localClassifications = classificationDao.getClassifications()
        return try {
            val response = quarevioApi.getComboDetail(comboId)
            val domain = response.toDomain()
            // Each recipe takes the icon of its locally stored classification
            val updatedRecipes = domain.recipes?.map { recipe ->
                val matching = localClassifications.firstOrNull {
                    // Example: a recipe with idClassification 4 takes the urlIcon of the stored
                    // classification whose clasificacionId is 4; if two stored rows share that id,
                    // the first one in DAO order wins.
                    it.clasificacionId == recipe.idClassification
                }
                // A recipe with no matching classification gets a null image, replacing any image
                // the response carried; null recipes stay null.
                recipe.copy(urlImage = matching?.urlIcon)
            }
            // copy keeps every other field of the combo detail; only the recipe list is replaced.
            responseHandler.handleSuccess(domain.copy(recipes = updatedRecipes))
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun getCatalogPriceListDrives(): DataResult<List<PriceListDrive>> = withContext(Dispatchers.IO) {
        val driveId = quarevioPreferences.driveId
        // true: the stored data for this drive can be used, false: fetch it again
        val isCacheValid = cacheReferenceRepository.checkOrUpdate("catalog_price_list_cache_key", driveId)
        return@withContext if (isCacheValid) {
            val cachedDrives = priceListDriveDao.getPriceListDrives().map { it.toDomain() }
            responseHandler.handleSuccess(cachedDrives)
        } else {
            try {
                val domainDrives = quarevioApi.getCatalogPriceListByDrive(driveId).map { it.toDomain() }
                // getRecipePrice and getToppingPrices read this table, so the prices they return
                // come from the last successful refresh stored here.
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
                // The DTO list is mapped twice, to entities for storage and to domain objects for
                // the result; the entity mapping runs after deleteAll, inside insertAll's
                // argument.
                val toppings = quarevioApi.getCatalogToppingsPricesByDrive(driveId)
                toppingPriceDriveDao.deleteAll()
                // getToppingsByIds uses these rows both to drop toppings without a price and to
                // attach the price to the rest.
                toppingPriceDriveDao.insertAll(toppings.map { it.toEntity() })
                responseHandler.handleSuccess(toppings.map { it.toDomain() })
            } catch (e: Exception) {
                responseHandler.handleException(e)
            }
        }
    }


    // No cache reference is checked: venue drives are fetched from the network on every call and
    // the local table is cleared and refilled on each successful response.
    override suspend fun getCatalogVenuesDrives(): DataResult<List<VenueDrive>> {
        try {
            val apiResponse = quarevioApi.getCatalogVenuesDrives()

            // The response is mapped twice, to entities for storage and to domain objects for the
            // result.
            venueDriveDao.deleteAll()

            venueDriveDao.insertAll(apiResponse.map { it.toEntity() })

            return responseHandler.handleSuccess(apiResponse.map { it.toDomain() })

        } catch (exception: Exception) {
            return responseHandler.handleException(exception)
        }
    }

    override suspend fun getCatalogVenuesStatus(): DataResult<List<VenueStatus>> {
        try {
            val apiResponse = quarevioApi.getCatalogVenuesStatus()

            // Unlike getCatalogVenuesStatusById, this clears the status table first, so the table
            // ends up holding only the statuses of this response.
            venueStatusDao.deleteAll()

            venueStatusDao.insertAll(apiResponse.map {
                it.toEntity()
            })

            return responseHandler.handleSuccess(apiResponse.map { it.toDomain() })

        } catch (exception: Exception) {
            return responseHandler.handleException(exception)
        }
    }

    override suspend fun getCatalogVenuesStatusById(): DataResult<VenueStatus> {

        // Read outside the try; it is compared below with the driveId of each stored status.
        val driveId = quarevioPreferences.getDriveId()

        try {
            val apiResponse = quarevioApi.getCatalogVenuesStatus()

            // No deleteAll precedes this insert, so rows already stored stay; what happens to rows
            // with an existing key depends on the DAO's insert conflict rule.
            venueStatusDao.insertAll(apiResponse.map {
                it.toEntity()
            })

            // The status is picked from the local table after the insert, not from the response,
            // using firstOrNull in DAO order. When none matches, the success carries null; the
            // unchecked cast lets that through because generic types are erased at runtime.
            val localData = venueStatusDao.getVenuesStatus()

            // First locally stored status whose drive matches the saved drive id, or null.
            @Suppress("UNCHECKED_CAST")
            return responseHandler.handleSuccess(localData.firstOrNull { it.driveId == driveId }?.toDomain()) as DataResult<VenueStatus>

        } catch (exception: Exception) {
            return responseHandler.handleException(exception)
        }
    }

    // The request object is passed straight to the API; nothing is read from or written to local
    // storage.
    override suspend fun getSuscriptionsRedeemAvailable(suscriptionRedeemAvailableRequestDTO: SuscriptionRedeemAvailableRequestDTO): DataResult<List<SuscriptionRedeemAvailable>> {

        try {
            val apiResponse = quarevioApi.suscriptionsRedeemAvailable(suscriptionRedeemAvailableRequestDTO)

            return responseHandler.handleSuccess(apiResponse.map { it.toDomain() })

        } catch (exception: Exception) {
            return responseHandler.handleException(exception)
        }
    }


    // version 1 selects the first catalog version endpoint and any other value, such as 2, selects
    // the V2 one; loadCatalogs calls it with both.
    override suspend fun getCatalogVersionApp(version: Int): DataResult<Long> {
        return try {
            val catalogVersion = if (version == 1) {
                quarevioApi.getCurrentCatalogVersion()
            } else {
                quarevioApi.getCurrentCatalogVersionV2()
            }
            responseHandler.handleSuccess(catalogVersion)
        } catch (exception: Exception) {
            responseHandler.handleException(exception)
        }
    }

    // Favorites are not cached; each call hits the API and maps each entry with toModel.
    override suspend fun getFavorites(): DataResult<List<Favorite>> {
        return try {
            val favorites = quarevioApi.getFavorites()
            responseHandler.handleSuccess(favorites.map { it.toModel() })
        } catch (exception: Exception) {
            responseHandler.handleException(exception)
        }
    }

    // Only the API is called; no local favorite data is touched, and the response is mapped to a
    // GeneralResponse domain object.
    override suspend fun deleteFavorites(favId: Int): DataResult<GeneralResponse> {
        return try {
            val req = quarevioApi.deleteFavorite(favId)
            responseHandler.handleSuccess(req.toDomain())
        } catch (exception: Exception) {
            responseHandler.handleException(exception)
        }
    }

    // Like the other plain catalog loaders, it has no cache check: each call refreshes the recipe
    // type table, which getRecipesByRecipeTypeIds later reads.
    override suspend fun getRecipeTypes(): DataResult<List<RecipeType>> {
        return try {
            val recipeTypes = quarevioApi.getRecipeTypes()
            recipeTypeDao.deleteAll()
            recipeTypeDao.insertAll(recipeTypes.map { it.toEntity() })
            responseHandler.handleSuccess(recipeTypes.map { it.toModel() })
        } catch (exception: Exception) {
            responseHandler.handleException(exception)
        }
    }

    // Refreshes the flavor table on every call; getFlavorsByIds serves later lookups from it.
    override suspend fun getFlavors(): DataResult<List<Flavor>> {
        return try {
            val flavors = quarevioApi.getFlavors()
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


    // Fills the presentation table that getPresentationsByIds reads.
    override suspend fun getPresentations(): DataResult<List<Presentation>> {
        return try {
            val response = quarevioApi.getPresentations()
            presentationDao.deleteAll()
            presentationDao.insertAll(response.map { it.toEntity() })
            responseHandler.handleSuccess(response.map { it.toDomain() })
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    // Fills the milk table that getMilksByIds reads.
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

    // Fills the grain table that getGrainByIds reads.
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
            // Recipes are scoped to the drive: the key together with the current drive id decides
            // whether recipeDao is served as it is.
            val currentDriveId = quarevioPreferences.driveId
            if (cacheReferenceRepository.checkOrUpdate(
                    "recipes_cache_key",
                    currentDriveId
                )
            ) {
                val recipes = recipeDao.getRecipes()
                responseHandler.handleSuccess(recipes.map { it.toDomain() })
            } else {
                // Inside supervisorScope a failing child coroutine does not cancel its siblings or
                // the scope; an exception thrown by the block itself still reaches the caller,
                // since no try surrounds it here.
                supervisorScope { loadRecipes(currentDriveId) }
            }
        }



    // Replaces the locally cached toppings with the fresh remote list before returning it.
    override suspend fun getToppings(): DataResult<List<Topping>> {
        return try {
            val response = quarevioApi.getToppings()
            // getToppingsByIds reads this table and prices its rows with the drive's topping price
            // rows.
            toppingDao.deleteAll()
            toppingDao.insertAll(response.map { it.toEntity() })
            responseHandler.handleSuccess(data = response.map { it.toDomain() })
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    // This and the other menu-based lookups by classification share one query, the menu drive row
    // of the classification, and each returns a different id list from it.
    override suspend fun getRecipeTypeByClassificationId(value: Long): DataResult<List<Int>> {
        return try {
            // A classification with no menu-drive row gives a successful, empty result, not an error.
            val response = menuDriveDao.getMenuByClassificationId(value)?.recipeTypes.orEmpty()
            responseHandler.handleSuccess(data = response)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    // Unlike the sibling above, the recipe type ids come from the recipe table rather than from
    // the menu drive row.
    override suspend fun getRecipeTypeByClassification(value: Long): DataResult<List<Int>> {
        return try {
            val response = recipeDao.getRecipeTypesByClassificationId(value)
            responseHandler.handleSuccess(data = response)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun getFlavorsByClassificationId(value: Long): DataResult<List<Int>> {
        return try {
            val response = menuDriveDao.getMenuByClassificationId(value)?.flavors.orEmpty()
            responseHandler.handleSuccess(data = response)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    // Despite the flavor name, it returns the menu row's recipesIDs, the same list getRecipesByIds
    // filters against.
    override suspend fun getFlavorsByClassificationIdMenuDriveRecipeId(value: Long): DataResult<List<Int>> {
        return try {
            val response = menuDriveDao.getMenuByClassificationId(value)?.recipesIDs.orEmpty()
            responseHandler.handleSuccess(data = response)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun getPresentationsByClassificationId(value: Long): DataResult<List<Int>> {
        return try {
            val response = menuDriveDao.getMenuByClassificationId(value)?.presentations.orEmpty()
            responseHandler.handleSuccess(data = response)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun getGrainsByClassificationId(value: Long): DataResult<List<Int>> {
        return try {
            val response = menuDriveDao.getMenuByClassificationId(value)?.grainKinds.orEmpty()
            responseHandler.handleSuccess(data = response)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }


    // The values are recipe type ids, and the result is recipe types from recipeTypeDao, mapped
    // with toModel.
    override suspend fun getRecipesByRecipeTypeIds(values: List<Int>): DataResult<List<RecipeType>> {
        return try {
            val result = recipeTypeDao.getRecipesByRecipeTypeIds(values).map { it.toModel() }
            responseHandler.handleSuccess(result)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun getMilksByClassificationId(value: Long): DataResult<List<Int>> {
        return try {
            // When no menu matches the classification, this still reports success, with no ids.
            val result = menuDriveDao.getMenuByClassificationId(value)?.milkTypes.orEmpty()
            responseHandler.handleSuccess(result)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    // Ids that match no stored row are simply absent from the result; the order is whatever the
    // DAO query returns.
    override suspend fun getPresentationsByIds(values: List<Int>): DataResult<List<Presentation>> {
        return try {
            val result = presentationDao.getPresentationsByIds(values).map { it.toDomain() }
            responseHandler.handleSuccess(result)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun getFlavorsByIds(values: List<Int>): DataResult<List<Flavor>> {
        return try {
            val result = flavorDao.getFlavorsByIds(values).map { it.toDomain() }
            responseHandler.handleSuccess(result)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun getMilksByIds(values: List<Int>): DataResult<List<Milk>> {
        return try {
            val result = milkDao.getMilksByIds(values).map { it.toDomain() }
            responseHandler.handleSuccess(result)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun getGrainByIds(values: List<Int>): DataResult<List<Grain>> {
        return try {
            val result = grainDao.getGrainByIds(values).map { it.toDomain() }
            responseHandler.handleSuccess(result)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }


    override suspend fun getToppingsByIds(values: List<Int>): DataResult<List<Topping>> {
        return try {
            val toppings = toppingDao.getToppingsByIds(values)
            // All stored topping price rows are loaded, not only those for the requested ids.
            val priceDrives = toppingPriceDriveDao.getToppingPriceDrives().toMutableList()

            // Keep only toppings that have a price entry
            val filteredToppings = toppings.filter { toppingEntity ->
                priceDrives.any { it.inventoryItemId == toppingEntity.articuloInventarioId }
            }

            // associateBy keeps the last row for an inventory item id that appears more than once,
            // while the filter above only needs any matching row.
            val map = priceDrives.associateBy { it.inventoryItemId }

            val items = filteredToppings.map { entity ->
                val toppingPriceDriveEntity =
                    map[entity.articuloInventarioId]

                // Example: toppings with articuloInventarioId 10 and 11 and a single price row for
                // 10 at 12.5 give one topping, 10, with price 12.5f; a price row whose price is
                // null gives a null price.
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
            // Null when the classification has no menu drive row; the filter below then removes
            // nothing.
            val menuEntity = menuDriveDao.getMenuByClassificationId(classificationId)


            // The DAO applies the classification and all five id lists; the menu list check below
            // narrows its result further.
            val recipes = recipeDao.getRecipesByIds(
                classificationId,
                recipeTypeIds,
                presentation,
                milksIds,
                flavorIds,
                grainIds
            )

            // Example for the filter: menu recipesIDs [1, 2] and DAO recipes 1 and 3 leave only
            // recipe 1. If menuEntity or its recipesIDs is null, let is skipped, the expression is
            // null and ?: false keeps every recipe.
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

    // With the presentation, flavor, grain and milk lookups that follow, each step passes the
    // earlier choices along with one more filter argument to recipeDao, so callers carry every
    // previous selection forward.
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

    // Returns whole recipe rows mapped to domain rather than ids, for callers that need more than
    // the flavor id.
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
    return try {
      responseHandler.handleSuccess(
        recipeDao.getGrainsIds(value, recipeId, presentationIds, flavorId)
      )
    } catch (e: Exception) {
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
          it.toDomain()
        }
      )
    } catch (e: Exception) {
      responseHandler.handleException(e)
    }
  }

  // Whatever the cart insert returns is turned into a string with toString for the success result.
  override suspend fun insertShoppingCartItem(shoppingCartItem: ShoppingCart): DataResult<String> {
    return try {
      responseHandler.handleSuccess(
        shoppingCartDao.insert(shoppingCartItem.toEntity()).toString()
      )
    } catch (e: Exception) {
      responseHandler.handleException(e)
    }
  }

  // Writes a line item through shoppingCartItemDao, separately from the cart row written by
  // insertShoppingCartItem.
  override suspend fun addShoppingCartItem(shoppingCartItem: ShoppingCartItem): DataResult<String> {
    return try {
      responseHandler.handleSuccess(
        shoppingCartItemDao.insert(shoppingCartItem.toEntity()).toString()
      )
    } catch (e: Exception) {
      responseHandler.handleException(e)
    }
  }
  // The price comes from the local price list table, not from the network; the DAO's value is
  // wrapped as it is.
  override suspend fun getRecipePrice(recipeId: Int): DataResult<Double> {
    return try {
      responseHandler.handleSuccess(priceListDriveDao.getRecipesPriceById(recipeId))
    } catch (e: Exception) {
      responseHandler.handleException(e)
    }
  }
  // Topping prices are read from priceListDriveDao too, not from the topping price table that
  // getToppingsByIds uses.
  override suspend fun getToppingPrices(toppingIds: List<Int>): DataResult<List<Double>> {
    return try {
      responseHandler.handleSuccess(priceListDriveDao.getToppingPricesByIds(toppingIds))
    } catch (e: Exception) {
      responseHandler.handleException(e)
    }
  }


    override suspend fun getRecipesByClassificationIdAndRecipeTypeId(
        classificationId: Long,
        recipeTypeId: Int
    ): DataResult<List<Recipe>> {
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
        // The explicit Unit type lets the bare return@withContext calls below end the block
        // without a value.
        withContext<Unit>(Dispatchers.IO) {
            // Both versions are requested up front, before either is compared, so the outcome of
            // the second request does not affect the first group's refresh.
            val responseVersionCatalogVersion = getCatalogVersionApp(version = 1)
            val responseVersionFoodsVersion = getCatalogVersionApp(version = 2)

            if (responseVersionCatalogVersion is DataResult.Success) {
                val savedVersion = versionAppDao.getVersionApp()
                // A Success whose data is null compares as 0.
                val compareVersion = responseVersionCatalogVersion.data ?: 0

                // Example: stored 5 and server 7 refresh; stored 7 and server 7 skip; no stored
                // row or a null stored version always refreshes. The !! calls are reached only
                // after the null check on the same first row.
                if (savedVersion.firstOrNull()?.version == null || savedVersion.firstOrNull()!!.version!! < compareVersion) {
                    // The new version is written before the catalogs below run, and their
                    // DataResults are not inspected, so a failed catalog load is not repeated by a
                    // later call while the server keeps reporting the same version.
                    versionAppDao.deleteAll()
                    versionAppDao.upsertAll(
                        VersionAppEntity(
                            version = compareVersion
                        )
                    )
                    // These ten loads run one after another and their results are discarded.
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

                // Same comparison for the V2 catalogs; when the V2 request failed or its version
                // is not newer, return@withContext skips the six loads below, whatever happened to
                // the first group.
                if (savedVersionV2.firstOrNull()?.version == null || savedVersionV2.firstOrNull()!!.version!! < compare) {
                    versionAppDao.deleteAllV2()
                    versionAppDao.upsertAllV2(
                        VersionAppEntityV2(
                            version = compare
                        )
                    )
                } else return@withContext
            } else return@withContext

            // Reached only after the new V2 version was stored; these six loaders fetch without
            // any cache check.
            getCatalogArticles()
            getCatalogGroupers()
            getCatalogModifiers()
            getCatalogModifiersDetails()
            getCatalogPresentations()
            getCatalogToppingsDetails()
        }
    }


    // An empty table or a null stored version both give 0; when a row exists, the DAO is queried a
    // second time to read it.
    override suspend fun getCatalogVersionLocalApp(): Long {
        return if (versionAppDao.getVersionApp().isEmpty()) {
            0
        } else {
            versionAppDao.getVersionApp().first().version ?: 0
        }
    }

    // Same rule for the V2 version table: an empty table or a null version gives 0.
    override suspend fun getCatalogVersionLocalAppV2(): Long {
        return if (versionAppDao.getVersionAppV2().isEmpty()) {
            0
        } else {
            versionAppDao.getVersionAppV2().first().version ?: 0
        }
    }

    override suspend fun getCatalogArticles(): DataResult<List<ArticleMenu>> {
        // The fetch, the store and the mapping each have their own try, so each step's exception
        // returns a failure DataResult at that point; a failure while storing comes after
        // deleteAll, leaving the article table empty.
        val listArticle = try {
            quarevioApi.getCatalogArticles()
        } catch (ex: Exception) {
            return responseHandler.handleException(ex)
        }
        try {
            articleDao.deleteAll()
            articleDao.insertAll(listArticle.map{ it.toEntity() })
        } catch (ex: Exception) {
            return responseHandler.handleException(ex)
        }
        return try {
            responseHandler.handleSuccess(listArticle.map{ article-> article.toDomain() })
        } catch (ex: Exception) {
            responseHandler.handleException(ex)
        }
    }

    // Same three-step pattern as getCatalogArticles, for the groupers that getMenu later reads.
    override suspend fun getCatalogGroupers(): DataResult<List<Grouper>> {
        val listGrouper = try {
            quarevioApi.getCatalogGroupers()
        } catch (ex: Exception) {
            return responseHandler.handleException(ex)
        }
        try {
            grouperDao.deleteAll()
            grouperDao.insertAll(listGrouper.map{ it.toEntity() })
        } catch (ex: Exception) {
            return responseHandler.handleException(ex)
        }
        return try {
            responseHandler.handleSuccess(listGrouper.map{ grouper -> grouper.toDomain() })
        } catch (ex: Exception) {
            responseHandler.handleException(ex)
        }
    }

    // Same three-step pattern; getModifiersByPresentationId reads the modifier rows stored here.
    override suspend fun getCatalogModifiers(): DataResult<List<Modifier>> {
        val listModifier = try {
            quarevioApi.getCatalogModifiers()
        } catch (ex: Exception) {
            return responseHandler.handleException(ex)
        }
        try {
            modifierDao.deleteAll()
            modifierDao.insertAll(listModifier.map{ it.toEntity() })
        } catch (ex: Exception) {
            return responseHandler.handleException(ex)
        }
        return try {
            responseHandler.handleSuccess(listModifier.map{ modifier -> modifier.toDomain() })
        } catch (ex: Exception) {
            responseHandler.handleException(ex)
        }
    }


    // Replace-then-return in a single try; the entity mapping runs after deleteAll, inside
    // insertAll's argument.
    override suspend fun getCatalogModifiersDetails(): DataResult<List<ModifierDetail>> {
        return try {
            val response = quarevioApi.getCatalogModifiersDetails()

            // Persist the fresh catalog before returning it.
            modifierDetailDao.deleteAll()
            modifierDetailDao.insertAll(response.map { it.toEntity() })

            responseHandler.handleSuccess(response.map { it.toDomain() })
        } catch (exception: Exception) {
            responseHandler.handleException<List<ModifierDetail>>(exception)
        }
    }

    // getPresentationsByArticleId resolves presentation ids against the table filled here.
    override suspend fun getCatalogPresentations(): DataResult<List<PresentationV2>> {
        return try {
            val response = quarevioApi.getCatalogPresentatios()
            // Persist the fresh catalog before returning it.
            presentationV2Dao.deleteAll()
            presentationV2Dao.insertAll(response.map { it.toEntity() })

            responseHandler.handleSuccess(response.map { it.toDomain() })
        } catch (exception: Exception) {
            responseHandler.handleException<List<PresentationV2>>(exception)
        }
    }

    // getToppingsByPresentationId reads the topping detail rows stored here.
    override suspend fun getCatalogToppingsDetails(): DataResult<List<ToppingDetail>> {
        return try {
            val response = quarevioApi.getCatalogToppingDetails()
            // Persist the fresh catalog before returning it.
            toppingDetailDao.deleteAll()
            toppingDetailDao.insertAll(response.map { it.toEntity() })

            responseHandler.handleSuccess(response.map { it.toDomain() })
        } catch (exception: Exception) {
            responseHandler.handleException<List<ToppingDetail>>(exception)
        }
    }



    // Loads the drive menu and its price lists in parallel, then replaces the local cache.
    override suspend fun getInfoMenuByDrive(): DataResult<MenuDriveV2> {
        // The !! sits outside the try, so a missing location guid throws NullPointerException to
        // the caller instead of returning a failure DataResult.
        val locationGuid = quarevioPreferences.locationGuid!!
        return try {
            withContext(Dispatchers.IO) {
                // The three requests run concurrently as children of the withContext scope; if one
                // fails, the scope cancels the others and rethrows, and the outer catch turns that
                // into a failure.
                val menusDeferred = async { fetchMenuDrives(locationGuid) }
                val priceListPresentationsDeferred = async { fetchPriceListPresentations(locationGuid) }
                val priceListExtrasDeferred = async { fetchPriceListExtras(locationGuid) }
                val dto = menusDeferred.await()
                val presentationDtos = priceListPresentationsDeferred.await()
                val priceExtraDtos = priceListExtrasDeferred.await()

                // Clearing starts only after all three awaits have succeeded, so a failed fetch
                // leaves the previous menu tables untouched.
                menuDriveV2Dao.deleteAll()
                articleMenuDao.deleteAll()
                presentationMenuDao.deleteAll()
                modifierMenuDao.deleteAll()
                modifierDetailMenuDao.deleteAll()
                toppingMenuDao.deleteAll()
                pricePresentationDao.deleteAll()
                priceExtraDao.deleteAll()

                // articlesMenu is mapped without orEmpty, while the other lists go through orEmpty
                // and the price DTO lists drop null entries with filterNotNull.
                menuDriveV2Dao.insertAll(dto.toEntity())
                articleMenuDao.insertAll(dto.articlesMenu.map { it.toEntity() })
                presentationMenuDao.insertAll(dto.presentations.orEmpty().map { it.toEntity() })
                modifierMenuDao.insertAll(dto.modifiers.orEmpty().map { it.toEntity() })
                modifierDetailMenuDao.insertAll(dto.modifiersDetails.orEmpty().map { it.toEntity() })
                toppingMenuDao.insertAll(dto.toppings.orEmpty().map { it.toEntity() })
                pricePresentationDao.insertAll(presentationDtos.filterNotNull().map { it.toEntity() })
                priceExtraDao.insertAll(priceExtraDtos.filterNotNull().map { it.toEntity() })

                // The domain result is built from the fetched DTO, not read back from the tables
                // just written.
                responseHandler.handleSuccess(dto.toDomain())
            }
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }



	override suspend fun getMenu(grouperId: Long?): DataResult<Menu> {
		return try {
			// Both reads come from tables filled by getInfoMenuByDrive; with no menu drive row,
			// menuDriveV2 is null and its grouper list is treated as empty.
			val menuDriveV2 = menuDriveV2Dao.getMenuDriveV2()?.toDomain()
			val articleMenu = articleMenuDao.getAll()
			// A positive grouper id selects that grouper; otherwise the parent groupers of the menu drive are used
			val groupers =
				if(grouperId != null && grouperId > 0) grouperDao.getGrouperById(grouperId)
				else grouperDao.getGroupersParentByIds(menuDriveV2?.groupers ?: emptyList())

			// One filter entry per selected grouper, in the order the DAO returned them.
			val grouperFilters = groupers.map { grouper -> grouper.toGrouperFilter() }
			val grouperMenu = groupers.map { grouper ->

				val articleGrouper = articleMenu.filter { article ->
					article.groupers?.isNotEmpty() == true && article.groupers.contains(grouper.grouperId)
						
				}

				val articles = articleGrouper.map { aG->
					articleDao.getArticleById(aG.articleId).toDomain(
						aG.groupers,
						aG.isUnique
					)
				}

				// Children are limited to groupers listed in the menu drive whose parent is the
				// current grouper.
				val groupersChild = grouperDao.getGroupersByParentId(menuDriveV2?.groupers ?: emptyList(), grouper.grouperId)

				// Example: articles at positions 1 and 3 and a child at 2 give article, child,
				// article; sortedBy is stable, so on equal positions articles stay ahead of
				// children.
				val grouperChildMenu = groupersChild.map {
					it.toArticleMenu()
				}

				// Articles and child groupers share one list sorted by position, so children
				// interleave with articles rather than following them.
				grouper.toGrouperMenu((articles + grouperChildMenu).sortedBy { it.position })
			}

			// Filters and grouper sections both come from the same groupers list, so they share
			// its order and length.
			responseHandler.handleSuccess(Menu(grouperFilters, grouperMenu))

		} catch (e: Exception) {
			responseHandler.handleException(e)
		}
	}

	override suspend fun getArticleById(articleId: Long): DataResult<ArticleMenu> {
		return try {
			// The menu row supplies only isUnique; the grouper ids are passed as an empty list,
			// unlike getMenu, which passes the row's groupers.
			val articleEntity = articleMenuDao.getArticleById(articleId)
			val articleMenu = articleDao.getArticleById(articleId).toDomain(emptyList(), articleEntity.isUnique)
			
			responseHandler.handleSuccess(articleMenu)

		} catch (e: Exception) {
			responseHandler.handleException(e)
		}
	}


    override suspend fun getPresentationsByArticleId(articleId: Long): DataResult<List<PresentationV2>> {
        return try {
            // Two steps: the article's presentation ids from the menu table, then their rows from
            // the V2 presentation catalog; the DAO result is returned without further mapping.
            val presentationIds = presentationMenuDao.getPresentationsByArticleId(articleId)
            val presentations = presentationV2Dao.getPresentationsByIds(presentationIds)
            responseHandler.handleSuccess(presentations)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun getModifiersByPresentationId(
        articleId: Long,
        presentationId: Long
    ): DataResult<List<Modifier>> {
        return try {
            // get modifier ids from article id
            val modifierEntities =
                modifierMenuDao.getModifiersByArticleId(articleId)

            val modifiersList = modifierDao.getModifiersByIds(
                modifierEntities
            )
            // Filled in the order modifierDao returned the modifiers.
            val details = mutableListOf<Modifier>()

            // Example: modifiers 5 and 6, where only 5 has detail ids for this article and
            // presentation, give a list holding only modifier 5.
            modifiersList.forEach { modifier ->
                // get details id from Modifier id by Presentation id
                val detailsId = modifierDetailMenuDao.getDetailsByModifierId(
                    articleId, presentationId, modifier.modifierId
                )
                val modifiersDetailEntities =
                    modifierDetailDao.getModifierDetailsByModifierIdAndModifierDetailIds(
                        modifier.modifierId, detailsId
                    )
                details.add(
                    modifier.toDomain(modifiersDetailEntities)
                )
            }
            // Filter modifiers that have details
            val filteredDetails = details.filter { it.details.isNotEmpty() }
            responseHandler.handleSuccess(filteredDetails)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun getToppingsByPresentationId(
        articleId: Long,
        presentationId: Long
    ): DataResult<List<ToppingDetail>> {
        return try {
            // The topping ids depend on both the article and the presentation, and presentationId
            // is applied again when the detail rows are read.
            val listToppingId = toppingMenuDao.getToppingsByArticleId(
                articleId,
                presentationId
            )

            val listToppings = toppingDetailDao.getToppingDetailByIds(
                presentationId,
                listToppingId
            )
            responseHandler.handleSuccess(listToppings)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    // Reads the currency of the stored menu drive that getInfoMenuByDrive writes.
    override suspend fun getCurrencyMenu(): DataResult<String> {
        return try {
            responseHandler.handleSuccess(
                menuDriveV2Dao.getCurrencyMenu()
            )
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

}

// Feature products and catalog classifications are read from the local store while their
// cache entry is valid; otherwise they are fetched from the network and saved locally.
// The other menu is always fetched from the network.


// Fetches venue drives, venue statuses and redeemable subscriptions from the API,
// stores them locally where needed, and returns the results.


// Menu navigation repository: each operation calls the API, stores results in a local DAO
// where needed, and wraps the outcome in a DataResult through the response handler.


// Fetches presentations, milks, grains and recipes from the API, stores them locally
// and returns domain results; recipes are read from the local cache while it is current.




/**
 * Fetches menu, recipe type, presentation, flavor, milk and grain data
 * through the DAOs and wraps each outcome in a DataResult.
 */




// Suspending repository functions for grains, milks, shopping cart items and
// recipe and topping prices. Each one queries a data source and maps the
// outcome, or any exception, into a DataResult.


// Catalog methods: they read the locally stored version numbers and refresh
// articles, groupers and modifiers from the network into the local database.


// Catalog sync operations: fetch remote data, replace the local cache and
// return the mapped result or the handled exception.



