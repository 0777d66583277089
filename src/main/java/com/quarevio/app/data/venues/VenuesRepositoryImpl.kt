/*
 * Serves venue data from the local database, using the network only when the cache cannot answer.
 * Each Flow method emits Loading first, then returns cached rows if present; otherwise it calls
 * the API, stores the result through the DAO and reads the database again, so callers get what was
 * persisted. List results are sorted by DriveName. An IOException becomes a connectivity message
 * and any other exception a generic one, both emitted as Error instead of being thrown.
 * getSelectedVenueStatus reads only the cached venue whose id equals the drive id held in
 * preferences.
 */
package com.quarevio.app.data.venues

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.core.network.api.Resource
import com.quarevio.app.core.network.api.ResponseHandler
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.data.local.dao.VenueDao
import com.quarevio.app.data.network.QuarevioApi
import com.quarevio.app.data.venues.entity.toDomain
import com.quarevio.app.data.venues.model.toEntity
import com.quarevio.app.domain.venues.VenuesRepository
import com.quarevio.app.domain.venues.models.Venue
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class VenuesRepositoryImpl @Inject constructor(
    private val quarevioApi: QuarevioApi,
    private val venueDao: VenueDao,
    private val quarevioPreferences: QuarevioPreferences,
    private val responseHandler: ResponseHandler
) : VenuesRepository {

    /**
     * This flow has no flowOn, unlike the other two, so the DAO and API calls run on whatever
     * dispatcher collects it.
     */
    override fun getVenues(): Flow<Resource<List<Venue>>> = flow {
        emit(Resource.Loading())

        val result: Resource<List<Venue>> = try {
            // Check local cache first
            val localVenues = venueDao.getAll()
            if (localVenues.isNotEmpty()) {
                Resource.Success(localVenues.sortedBy { it.DriveName }.map { it.toDomain() })
            } else {
                // Fetch from network
                val response = quarevioApi.getVenues()
                // When the response is not a success, nothing is inserted and the re-read below
                // still yields Success; an empty cache plus a failed call emits Success with an
                // empty list, not Error.
                if (response.isSuccess) {
                    val remoteVenues = response.getOrThrow()
                    // Save to local database
                    venueDao.insertAll(remoteVenues.map { it.toEntity() })
                }

                // Return from local database
                Resource.Success(venueDao.getAll().sortedBy { it.DriveName }.map { it.toDomain() })
            }
        } catch (e: IOException) {
            Resource.Error("Could't reach server, check your internet connection")
        } catch (e: Exception) {
            Resource.Error("Opps, something went wrong")
        }
        // The result is built first and emitted once, so a collector sees exactly two values:
        // Loading, then Success or Error.
        emit(result)
    }

    override fun getVenuesStatus(): Flow<Resource<List<Venue>>> = flow {
        emit(Resource.Loading())

        try {
            // Check local cache first
            val localVenues = venueDao.getAll().sortedBy { it.DriveName }.map { it.toDomain() }
            // A non-empty table returns at once, so the status endpoint is called only when no
            // venues are cached.
            if (localVenues.isNotEmpty()) {
                emit(Resource.Success(localVenues))
                return@flow
            }

            // Fetch from network
            val remoteVenues = quarevioApi.getVenuesStatus()
            // Save to local database
            venueDao.insertAll(remoteVenues.map { it.toEntity() })

            // Return from local database
            emit(Resource.Success(venueDao.getAll().sortedBy { it.DriveName }.map { it.toDomain() }))
        } catch (e: IOException) {
            emit(Resource.Error("Could't reach server, check your internet connection"))
        } catch (e: Exception) {
            emit(Resource.Error("Opps, something went wrong"))
        }
    }.flowOn(Dispatchers.IO)

    override fun getVenue(venueId: Int): Flow<Resource<Venue>> = flow {
        emit(Resource.Loading())

        try {
            // Check local cache first
            val localVenue = venueDao.getVenueById(venueId)
            if (localVenue != null) {
                emit(Resource.Success(localVenue.toDomain()))
                return@flow
            }

            // Fetch from network
            val remoteVenues = quarevioApi.getVenuesStatus()
            // Save to local database
            venueDao.insertAll(remoteVenues.map { it.toEntity() })

            // Return from local database
            val venue = venueDao.getVenueById(venueId)
            if (venue != null) {
                emit(Resource.Success(venue.toDomain()))
            } else {
                // Reached when the fetched list did not contain venueId, for example when the API
                // returns an empty list.
                emit(Resource.Error("Venue not found"))
            }
        } catch (e: IOException) {
            emit(Resource.Error("Could't reach server, check your internet connection"))
        } catch (e: Exception) {
            emit(Resource.Error("Opps, something went wrong"))
        }
    }.flowOn(Dispatchers.IO)

    override suspend fun getSelectedVenueStatus(): DataResult<Venue> {
        // The stored drive id is used directly as the venue primary key.
        val driveId = quarevioPreferences.getDriveId()
        return try {
            val entity = venueDao.getVenueById(driveId)

            // A missing row sends null into handleSuccess, and only the cache is consulted, with
            // no network fallback.
            @Suppress("UNCHECKED_CAST")
            (responseHandler.handleSuccess(entity?.toDomain()) as DataResult<Venue>)
        } catch (e: Exception) {
            // Any failure from the preferences-independent DAO read is turned into a DataResult
            // here rather than propagated.
            responseHandler.handleException(e)
        }
    }
}
