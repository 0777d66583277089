/*
 * Connects the combo edit screen to a Hilt-provided ComboEditViewModel. On each composition it
 * collects the model's UI state, fetch state and navigation events as Compose state, then passes
 * them to ComboEditScreen with the model's onEvent and load handlers.
 */
package com.quarevio.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.quarevio.app.ui.menu_nav.ComboEditScreen
import com.quarevio.app.ui.menu_nav.ComboEditViewModel

/**
 *
 * Represents the Combo Edit destination
 *
 *
 * @param navController Define the navigation controller
 * */

class ComboEditDestination(private val navController: NavHostController) {


    @Composable
    operator fun invoke(contentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        var comboEditViewModel: ComboEditViewModel = hiltViewModel()
        val uiState by comboEditViewModel.uiStateFlow.collectAsStateWithLifecycle()
        val deBounceState by comboEditViewModel.fetchStateFlow.collectAsStateWithLifecycle()
        // Unlike the two lifecycle-aware collections above, this flow is collected with
        // collectAsState and starts as null. The screen therefore receives a null navigation event
        // until the flow first emits.
        val navigationState by
        comboEditViewModel.navigationEventFlow.collectAsState(initial = null)
        ComboEditScreen(navController = navController, uiState = uiState,
            deBounceState = deBounceState, navigationEvent = navigationState,
            onEvent = comboEditViewModel::onEvent, loadCombo = comboEditViewModel::load)
    }

}
