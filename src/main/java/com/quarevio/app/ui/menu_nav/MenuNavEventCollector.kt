/*
 * Collects view model events from a flow and hands each one to handleEvent, together with the
 * stored context and nav controller.
 */
package com.quarevio.app.ui.menu_nav

import android.content.Context
import androidx.navigation.NavController
import kotlinx.coroutines.flow.FlowCollector

internal class MenuNavEventCollector(
    private val context: Context,
    private val navController: NavController,
) : FlowCollector<MenuNavViewModel.Event> {
    override suspend fun emit(value: MenuNavViewModel.Event) {
        handleEvent(value, context, navController)
    }
}
