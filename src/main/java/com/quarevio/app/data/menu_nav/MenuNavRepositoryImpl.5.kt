package com.quarevio.app.data.menu_nav

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.core.network.api.ResponseHandler
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.data.local.dao.VenueDriveDao
import com.quarevio.app.data.local.dao.VenueStatusDao
import com.quarevio.app.data.menu_nav.entity.toDomain
import com.quarevio.app.data.menu_nav.model.toDomain
import com.quarevio.app.data.menu_nav.model.toEntity
import com.quarevio.app.data.menu_nav.model.quarevio.SuscriptionRedeemAvailableRequestDTO
import com.quarevio.app.data.menu_nav.model.quarevio.toDomain
import com.quarevio.app.data.network.QuarevioApi
import com.quarevio.app.domain.menu_nav.MenuNavRepository
import com.quarevio.app.domain.menu_nav.model.VenueDrive
import com.quarevio.app.domain.menu_nav.model.VenueStatus
import com.quarevio.app.domain.menu_nav.model.quarevio.SuscriptionRedeemAvailable
import javax.inject.Inject

// Fetches venue drives, venue statuses and redeemable subscriptions from the API,
// stores them locally where needed, and returns the results.
class MenuNavRepositoryImpl @Inject constructor(
    private val quarevioApi: QuarevioApi,
    private val responseHandler: ResponseHandler,
    private val quarevioPreferences: QuarevioPreferences,
    private val venueDriveDao: VenueDriveDao,
    private val venueStatusDao: VenueStatusDao,
) : MenuNavRepository {

    override suspend fun getCatalogVenuesDrives(): DataResult<List<VenueDrive>> {
        try {
            // The request runs before deleteAll, so a failed fetch leaves the stored drives
            // unchanged.
            val apiResponse = quarevioApi.getCatalogVenuesDrives()

            // Clearing before inserting means drives absent from the latest response no longer
            // stay in the table.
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

        // This read is outside the try, so an exception here propagates to the caller instead of
        // becoming a DataResult.
        val driveId = quarevioPreferences.getDriveId()

        try {
            val apiResponse = quarevioApi.getCatalogVenuesStatus()

            // Unlike getCatalogVenuesStatus, existing rows are not deleted first, so fetched
            // statuses are added to whatever the table already holds.
            venueStatusDao.insertAll(apiResponse.map {
                it.toEntity()
            })

            // The result is read back from the local table rather than taken from the response, so
            // a previously stored row can also match.
            val localData = venueStatusDao.getVenuesStatus()

            // First locally stored status whose drive matches the saved drive id, or null.
            return responseHandler.handleSuccess(localData.firstOrNull { it.driveId == driveId }?.toDomain())

        } catch (exception: Exception) {
            return responseHandler.handleException(exception)
        }
    }

    override suspend fun getSuscriptionsRedeemAvailable(suscriptionRedeemAvailableRequestDTO: SuscriptionRedeemAvailableRequestDTO): DataResult<List<SuscriptionRedeemAvailable>> {

        try {
            val apiResponse = quarevioApi.suscriptionsRedeemAvailable(suscriptionRedeemAvailableRequestDTO)

            // These results are returned without being stored locally.
            return responseHandler.handleSuccess(apiResponse.map { it.toDomain() })

        } catch (exception: Exception) {
            return responseHandler.handleException(exception)
        }
    }
}
