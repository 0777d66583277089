/*
 * Tracks movement against the reference point kept in UiState.tempPosition. The first fix only
 * stores that reference. Each later fix is measured from it with calculateDistance. Only a result
 * above 40 moves the reference, then calls sortVenuesByDistance and setBoundsMark with the new
 * coordinates.
 */
package com.quarevio.app.ui.mi_quarevio_nav

import android.location.Location
import com.quarevio.app.core.utils.calculateDistance
import kotlinx.coroutines.flow.FlowCollector

internal class StartLocationPositionCollector(private val viewModel: ChangeLocationViewModel):
    FlowCollector<Pair<ChangeLocationViewModel.UiState, Location>> {
    override suspend fun emit(value: Pair<ChangeLocationViewModel.UiState, Location>) {
        when (val tempPosition = value.first.tempPosition) {

            null -> {
                val newPosition = Location("locationTemp").apply {
                    latitude = value.second.latitude
                    longitude = value.second.longitude
                }
                viewModel.updateUiState {
                    it.copy(tempPosition = newPosition)
                }
            }
            else -> {
                val newPosition = Location("currentPosition").apply {
                    latitude = value.second.latitude
                    longitude = value.second.longitude
                }

                val distance = tempPosition.calculateDistance(newPosition)

                // Small moves leave the reference where it is, so they add up: two steps of 25 in
                // the same direction give 50 at the second fix, which triggers.
                if (distance > 40F/*sensitivity*/) {

                    viewModel.updateUiState {
                        it.copy(tempPosition = newPosition)
                    }

                    // Сортує кофейні по відстані
                    viewModel.sortVenuesByDistance(value.second.latitude, value.second.longitude)

                    // Оновлення меж за маркерами
                    viewModel.setBoundsMark(value.second.latitude, value.second.longitude)
                }
            }
        }
    }
}
