/*
 * Collects home events from a flow and passes each one to its own handleEvent, along with the
 * context and navController.
 */
package com.quarevio.app.ui.home_nav

import android.content.Context
import androidx.navigation.NavController
import kotlinx.coroutines.flow.FlowCollector

internal class HomeEventCollector(
  private val context: Context,
  private val navController: NavController,
) : FlowCollector<HomeViewModel.Event> {
  override suspend fun emit(event: HomeViewModel.Event) {
    event.handleEvent(context, navController)
  }
}
