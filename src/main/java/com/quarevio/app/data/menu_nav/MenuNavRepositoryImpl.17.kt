package com.quarevio.app.data.menu_nav

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.core.network.api.ResponseHandler
import com.quarevio.app.data.local.dao.MenuDriveV2Dao
import com.quarevio.app.data.local.dao.ModifierDao
import com.quarevio.app.data.local.dao.ModifierDetailDao
import com.quarevio.app.data.local.dao.ModifierDetailMenuDao
import com.quarevio.app.data.local.dao.ModifierMenuDao
import com.quarevio.app.data.local.dao.PresentationMenuDao
import com.quarevio.app.data.local.dao.PresentationV2Dao
import com.quarevio.app.data.local.dao.ToppingDetailDao
import com.quarevio.app.data.local.dao.ToppingMenuDao
import com.quarevio.app.data.menu_nav.entity.toDomain
import com.quarevio.app.domain.menu_nav.MenuNavRepository
import com.quarevio.app.domain.menu_nav.model.Modifier
import com.quarevio.app.domain.menu_nav.model.PresentationV2
import com.quarevio.app.domain.menu_nav.model.ToppingDetail
import javax.inject.Inject

/**
 * Reads menu navigation data only from local DAOs. The response handler only wraps each outcome in
 * a DataResult.
 */
class MenuNavRepositoryImpl @Inject constructor(
    // Infrastructure
    private val responseHandler: ResponseHandler,

    // Modifier
    private val modifierDao: ModifierDao,
    private val modifierDetailDao: ModifierDetailDao,

    // Presentation V2
    private val presentationV2Dao: PresentationV2Dao,

    // Menu Drive V2
    private val menuDriveV2Dao: MenuDriveV2Dao,

    // Presentation Menu
    private val presentationMenuDao: PresentationMenuDao,

    // Modifier Menu
    private val modifierMenuDao: ModifierMenuDao,

    // Modifier Detail Menu
    private val modifierDetailMenuDao: ModifierDetailMenuDao,

    // Topping Menu
    private val toppingMenuDao: ToppingMenuDao,

    // Topping Detail
    private val toppingDetailDao: ToppingDetailDao
) : MenuNavRepository {

    override suspend fun getPresentationsByArticleId(articleId: Long): DataResult<List<PresentationV2>> {
        return try {
            // Article to presentation links are resolved first. Only those ids are loaded in full.
            val presentationIds = presentationMenuDao.getPresentationsByArticleId(articleId)
            val presentations = presentationV2Dao.getPresentationsByIds(presentationIds)
            responseHandler.handleSuccess(presentations)
        } catch (e: Exception) {
            // Any exception from either query becomes the handler's failure result instead of
            // being thrown to the caller.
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
            val details = mutableListOf<Modifier>()

            // Each modifier costs two more DAO queries, run one after another, so the total is 1 +
            // 1 + 2 per modifier.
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
            // Modifiers with no detail for this article and presentation are dropped, so a result
            // can be an empty list even when the article has modifiers.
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
            val listToppingId = toppingMenuDao.getToppingsByArticleId(
                articleId,
                presentationId
            )

            // The presentation id is passed again, so toppings are matched to this presentation
            // and not only to the ids found above.
            val listToppings = toppingDetailDao.getToppingDetailByIds(
                presentationId,
                listToppingId
            )
            responseHandler.handleSuccess(listToppings)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun getCurrencyMenu(): DataResult<String?> {
        return try {
            // A null currency is still a success. Callers must handle null rather than expect a
            // failure result.
            responseHandler.handleSuccess(
                menuDriveV2Dao.getCurrencyMenu()
            )
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

}
