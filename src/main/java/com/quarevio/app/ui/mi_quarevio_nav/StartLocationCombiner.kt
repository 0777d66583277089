/*
 * Pairs a UiState with a Location unchanged, so both travel downstream as one value.
 */
package com.quarevio.app.ui.mi_quarevio_nav

import android.location.Location

internal class  StartLocationCombiner {
    suspend operator fun invoke(state: ChangeLocationViewModel.UiState, location: Location): Pair<ChangeLocationViewModel.UiState, Location> {
        return Pair(state, location)
    }
}
