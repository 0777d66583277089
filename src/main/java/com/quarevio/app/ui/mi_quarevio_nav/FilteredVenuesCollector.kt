/*
 * Turns each UiState into a venue list for a downstream collector, filtered by the state's search
 * text.
 */
package com.quarevio.app.ui.mi_quarevio_nav

import com.quarevio.app.domain.venues.models.Venue
import kotlinx.coroutines.flow.FlowCollector

internal class FilteredVenuesCollector(
    private val collector: FlowCollector<List<Venue>>): FlowCollector<ChangeLocationViewModel.UiState> {
    override suspend fun emit(value: ChangeLocationViewModel.UiState) {
        // Empty or whitespace-only text skips matchSearchQuery and emits the whole list.
        if (value.searchText.isBlank()) collector.emit(value.venuesList)
        else collector.emit(value.venuesList.filter {
            it.matchSearchQuery(value.searchText)
        })
    }
}
