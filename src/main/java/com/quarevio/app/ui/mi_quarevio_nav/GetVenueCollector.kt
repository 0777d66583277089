/*
 * Applies each stage of a single-venue request to the view model's UiState. Error and Loading only
 * change the loading flag and error text. Success stores the venue and sets showDialogDetail, then
 * calls getDeviceLocation with the view model's fusedLocationClient.
 */
package com.quarevio.app.ui.mi_quarevio_nav

import com.quarevio.app.core.network.api.Resource
import com.quarevio.app.domain.venues.models.Venue
import kotlinx.coroutines.flow.FlowCollector

internal class GetVenueCollector(private val viewModel: ChangeLocationViewModel): FlowCollector<Resource<Venue>> {
    override suspend fun emit(value: Resource<Venue>) {
        when (value) {
            is Resource.Error -> {
                // On error the loading flag is cleared and the message is kept in requestError.
                viewModel.updateUiState { it.copy(isLoading = false, requestError = value.message.orEmpty()) }
            }
            is Resource.Loading -> {
                // Only Loading reaches this branch, so isLoading is set to true.
                viewModel.updateUiState { it.copy(isLoading = value is Resource.Loading) }
            }
            is Resource.Success -> {
                viewModel.updateUiState {
                    it.copy(isLoading = false, venueDetail = value.data, showDialogDetail = true)
                }
                viewModel.getDeviceLocation(viewModel.fusedLocationClient)
            }
        }
    }
}
