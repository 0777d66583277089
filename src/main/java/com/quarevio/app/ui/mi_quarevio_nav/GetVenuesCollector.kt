/*
 * Applies each stage of the venue-list request to UiState. On success it stores the list, then
 * calls startLocationCollect and setBoundsMarkWithoutGps.
 */
package com.quarevio.app.ui.mi_quarevio_nav

import com.quarevio.app.core.network.api.Resource
import com.quarevio.app.domain.venues.models.Venue
import kotlinx.coroutines.flow.FlowCollector

internal class GetVenuesCollector(private val viewModel: ChangeLocationViewModel):
    FlowCollector<Resource<List<Venue>>> {
    override suspend fun emit(value: Resource<List<Venue>>) {
        when (value) {
            is Resource.Error -> {
                // A null error message is stored as an empty string.
                viewModel.updateUiState { it.copy(isLoading = false, requestError = value.message.orEmpty()) }
            }
            is Resource.Loading -> {
                viewModel.updateUiState { it.copy(isLoading = value is Resource.Loading) }
            }
            is Resource.Success -> {
                viewModel.updateUiState {
                    it.copy(isLoading = false, venuesList = value.data)
                }

                // These calls run only after the list update above.
                viewModel.startLocationCollect()
                viewModel.setBoundsMarkWithoutGps()
            }
        }
    }
}
