/*
 * Collects the view model's events from a flow and passes each one, together with the navigation
 * controller, to handleEvent.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.navigation.NavController
import kotlinx.coroutines.flow.FlowCollector

private class KingsCoffeeRedeemPointsEventCollector(
    private val navController: NavController
) : FlowCollector<KingsCoffeeRedeemPointsViewModel.Event> {
    override suspend fun emit(value: KingsCoffeeRedeemPointsViewModel.Event) {
        handleEvent(value, navController)
    }
}
