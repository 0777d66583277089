/*
 * Collects dashboard view-model events as a flow collector, passing each event together with the
 * held context and navigation controller to handleEvent.
 */
package com.quarevio.app.ui.kings_of_coffee

import android.content.Context

import androidx.navigation.NavController

import kotlinx.coroutines.flow.FlowCollector

private class EventCollector(
    private val context: Context,
    private val navController: NavController
) : FlowCollector<KingsCoffeeDashboardViewModel.Event> {
    override suspend fun emit(
        value: KingsCoffeeDashboardViewModel.Event
    ) {
        handleEvent(value, context, navController)
    }
}
