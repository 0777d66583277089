package com.quarevio.app.data.menu_nav

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.core.network.api.ResponseHandler
import com.quarevio.app.data.local.dao.ModifierDetailDao
import com.quarevio.app.data.local.dao.PresentationV2Dao
import com.quarevio.app.data.local.dao.ToppingDetailDao
import com.quarevio.app.data.menu_nav.model.toDomain
import com.quarevio.app.data.menu_nav.model.toEntity
import com.quarevio.app.data.network.QuarevioApi
import com.quarevio.app.domain.menu_nav.MenuNavRepository
import com.quarevio.app.domain.menu_nav.model.ModifierDetail
import com.quarevio.app.domain.menu_nav.model.PresentationV2
import com.quarevio.app.domain.menu_nav.model.ToppingDetail

// Catalog sync operations: fetch remote data, replace the local cache and
// return the mapped result or the handled exception.
class MenuNavRepositoryImpl(
    private val responseHandler: ResponseHandler,
    private val quarevioApi: QuarevioApi,
    private val toppingDetailDao: ToppingDetailDao,
    private val modifierDetailDao: ModifierDetailDao,
    private val presentationV2Dao: PresentationV2Dao
) : MenuNavRepository {

    override suspend fun getCatalogModifiersDetails(): DataResult<List<ModifierDetail>> {
        return try {
            // The request runs before anything is deleted, so a failed fetch goes to the catch and
            // leaves the cached modifiers as they were.
            val response = quarevioApi.getCatalogModifiersDetails()

            // Persist the fresh catalog before returning it.
            modifierDetailDao.deleteAll()
            // Clearing first stops rows dropped from the remote catalog from staying behind. An
            // empty response empties the table and still returns success with an empty list.
            modifierDetailDao.insertAll(response.map { it.toEntity() })

            responseHandler.handleSuccess(response.map { it.toDomain() })
        } catch (exception: Exception) {
            // Failures from the request, the delete or the insert all come back as the handled
            // result rather than being thrown.
            responseHandler.handleException<List<ModifierDetail>>(exception)
        }
    }

    override suspend fun getCatalogPresentations(): DataResult<List<PresentationV2>> {
        return try {
            // Same order as the modifiers: the old rows survive a failed fetch.
            val response = quarevioApi.getCatalogPresentatios()
            // Persist the fresh catalog before returning it.
            presentationV2Dao.deleteAll()
            presentationV2Dao.insertAll(response.map { it.toEntity() })

            responseHandler.handleSuccess(response.map { it.toDomain() })
        } catch (exception: Exception) {
            responseHandler.handleException<List<PresentationV2>>(exception)
        }
    }

    override suspend fun getCatalogToppingsDetails(): DataResult<List<ToppingDetail>> {
        return try {
            // Same order as the modifiers: the old rows survive a failed fetch.
            val response = quarevioApi.getCatalogToppingDetails()
            // Persist the fresh catalog before returning it.
            toppingDetailDao.deleteAll()
            toppingDetailDao.insertAll(response.map { it.toEntity() })

            responseHandler.handleSuccess(response.map { it.toDomain() })
        } catch (exception: Exception) {
            responseHandler.handleException<List<ToppingDetail>>(exception)
        }
    }

}
