/*
 * Declares venue queries: the venue list, a single venue by id and the status list come as Flows
 * of Resource, while the selected venue's status is one suspend call.
 */
package com.quarevio.app.domain.venues

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.core.network.api.Resource
import com.quarevio.app.domain.venues.models.Venue
import kotlinx.coroutines.flow.Flow

interface VenuesRepository {
    fun getVenues(): Flow<Resource<List<Venue>>>
    fun getVenue(venueId: Int): Flow<Resource<Venue>>
    fun getVenuesStatus(): Flow<Resource<List<Venue>>>
    suspend fun getSelectedVenueStatus(): DataResult<Venue>
}
