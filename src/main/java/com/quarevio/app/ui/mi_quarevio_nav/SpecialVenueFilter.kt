/*
 * Collects a UiState flow into the given collector as search-filtered venue lists; collectInto
 * suspends until the flow completes.
 */
package com.quarevio.app.ui.mi_quarevio_nav

import com.quarevio.app.domain.venues.models.Venue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SpecialVenueFilter(private val flow: Flow<ChangeLocationViewModel.UiState>) {
    suspend fun collectInto(collector: FlowCollector<List<Venue>>) {
        flow.collect(FilteredVenuesCollector(collector))
    }
}
