/*
 * Collects view model events from a flow and forwards each one, together with the held context and
 * navigation controller, to handleEvent.
 */
package com.quarevio.app.ui.kings_of_coffee

import android.content.Context
import androidx.navigation.NavController
import kotlinx.coroutines.flow.FlowCollector

internal class EventCollector(
    private val context: Context,
    private val navController: NavController,
) : FlowCollector<KingsCoffeeSubscribeViewModel.Event> {
    override suspend fun emit(event: KingsCoffeeSubscribeViewModel.Event) {
        handleEvent(event, context, navController)
    }
}
