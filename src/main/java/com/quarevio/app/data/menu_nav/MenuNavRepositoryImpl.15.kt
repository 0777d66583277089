package com.quarevio.app.data.menu_nav

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.core.network.api.ResponseHandler
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.data.local.dao.ArticleMenuDao
import com.quarevio.app.data.local.dao.MenuDriveV2Dao
import com.quarevio.app.data.local.dao.ModifierDetailMenuDao
import com.quarevio.app.data.local.dao.ModifierMenuDao
import com.quarevio.app.data.local.dao.PresentationMenuDao
import com.quarevio.app.data.local.dao.PriceExtraDao
import com.quarevio.app.data.local.dao.PricePresentationDao
import com.quarevio.app.data.local.dao.ToppingMenuDao
import com.quarevio.app.data.menu_nav.model.toDomain
import com.quarevio.app.data.menu_nav.model.toEntity
import com.quarevio.app.domain.menu_nav.MenuNavRepository
import com.quarevio.app.domain.menu_nav.model.MenuDriveV2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class MenuNavRepositoryImpl(
    private val responseHandler: ResponseHandler,
    private val quarevioPreferences: QuarevioPreferences,
    private val menuApi: MenuApiService,
    private val menuDriveV2Dao: MenuDriveV2Dao,
    private val articleMenuDao: ArticleMenuDao,
    private val presentationMenuDao: PresentationMenuDao,
    private val modifierMenuDao: ModifierMenuDao,
    private val modifierDetailMenuDao: ModifierDetailMenuDao,
    private val toppingMenuDao: ToppingMenuDao,
    private val pricePresentationDao: PricePresentationDao,
    private val priceExtraDao: PriceExtraDao
) : MenuNavRepository {

    // Loads the drive menu and its price lists in parallel, then replaces the local cache.
    override suspend fun getInfoMenuByDrive(): DataResult<MenuDriveV2> {
        // The non-null assertion runs outside the try, so a missing location guid throws to the
        // caller instead of becoming an error result.
        val locationGuid = quarevioPreferences.locationGuid!!
        return try {
            withContext(Dispatchers.IO) {
                val menusDeferred = async { menuApi.getInfomationMenu(locationGuid) }
                val priceListPresentationsDeferred = async { menuApi.getPriceListPresentation(locationGuid) }
                val priceListExtrasDeferred = async { menuApi.getPriceListExtras(locationGuid) }
                // If any of the three requests fails, withContext cancels the others and the
                // exception reaches the catch below.
                val dto = menusDeferred.await()
                val presentationDtos = priceListPresentationsDeferred.await()
                val priceExtraDtos = priceListExtrasDeferred.await()

                // The cache is cleared only after all three requests have returned, so a failed
                // request leaves the previous menu in place.
                menuDriveV2Dao.deleteAll()
                articleMenuDao.deleteAll()
                presentationMenuDao.deleteAll()
                modifierMenuDao.deleteAll()
                modifierDetailMenuDao.deleteAll()
                toppingMenuDao.deleteAll()
                pricePresentationDao.deleteAll()
                priceExtraDao.deleteAll()

                menuDriveV2Dao.insertAll(dto.toEntity())
                // Unlike the lists below, articlesMenu is mapped without orEmpty; a null there
                // throws.
                articleMenuDao.insertAll(dto.articlesMenu.map { it.toEntity() })
                // A null list from the response is stored as no rows.
                presentationMenuDao.insertAll(dto.presentations.orEmpty().map { it.toEntity() })
                modifierMenuDao.insertAll(dto.modifiers.orEmpty().map { it.toEntity() })
                modifierDetailMenuDao.insertAll(dto.modifiersDetails.orEmpty().map { it.toEntity() })
                toppingMenuDao.insertAll(dto.toppings.orEmpty().map { it.toEntity() })
                pricePresentationDao.insertAll(presentationDtos.map { it.toEntity() })
                priceExtraDao.insertAll(priceExtraDtos.map { it.toEntity() })

                // The result is built from the network response, not read back from the cache.
                responseHandler.handleSuccess(dto.toDomain())
            }
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

}
