/*
 * Renders the combo plan screen from a Hilt-provided view model, turning its three flows into
 * Compose state and passing their current values and the view model's event and load handlers to
 * the screen.
 */
package com.quarevio.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.quarevio.app.ui.menu_nav.ComboPlanScreen
import com.quarevio.app.ui.menu_nav.ComboPlanViewModel

class ComboPlanDestination(private val navController: NavHostController) {

    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, entry: NavBackStackEntry) {
        val viewModel = hiltViewModel<ComboPlanViewModel>()
        // UI and fetch state collection pauses while the lifecycle is below STARTED, so these
        // values stop updating in the background.
        val uiState = viewModel.uiStateFlow.collectAsStateWithLifecycle()
        val fetchState = viewModel.fetchStateFlow.collectAsStateWithLifecycle()
        // Collected without lifecycle awareness and starting from null, so the screen sees null
        // until the first navigation event arrives.
        val nav = viewModel.navigationEventFlow.collectAsState(null)

        return ComboPlanScreen(
            navController = navController,
            state = uiState.value,
            fetchState = fetchState.value,
            navigation = nav.value,
            onEvent = viewModel::onEvent,
            onLoad = viewModel::load
        )
    }
}
