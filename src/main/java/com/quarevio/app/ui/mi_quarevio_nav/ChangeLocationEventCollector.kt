/*
 * Turns change-location view-model events into navigation: when a venue is selected, the current
 * destination is popped off the navigation back stack.
 */
package com.quarevio.app.ui.mi_quarevio_nav

import androidx.navigation.NavController

import kotlinx.coroutines.flow.FlowCollector

internal class ChangeLocationEventCollector(
    private val navController: NavController,
) : FlowCollector<ChangeLocationViewModel.Event> {
    override suspend fun emit(value: ChangeLocationViewModel.Event) {
        when (value) {
            is ChangeLocationViewModel.Event.OnVenueSelected -> navController.popBackStack()
        }
    }
}
