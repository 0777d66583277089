/*
 * Collects the venues screen's navigation controller, UI state, filtered venues, camera state and
 * keyboard controller. Composing Content hands all of them to VenuesContent.
 */
package com.quarevio.app.ui.venues

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.NavController
import com.quarevio.app.domain.venues.models.Venue
import com.google.maps.android.compose.CameraPositionState

class VenuesScreenBody(
    private val navController: NavController,
    private val uiState: VenuesViewModel.UiState,
    private val venusFiltered: List<Venue>,
    private val viewModel: VenuesViewModel,
    private val cameraPositionState: CameraPositionState,
    private val keyboardController: SoftwareKeyboardController?,
) {
    @Composable
    fun Content() {
        // A bound method reference, so every action VenuesContent emits goes to handleAction on
        // this specific view model instance.
        val handleAction = viewModel::handleAction
        VenuesContent(
            controller = navController,
            stateUi = uiState,
            venues = venusFiltered,
            action = handleAction,
            cameraGoogleMapsState = cameraPositionState,
            keyboardController = keyboardController,
        )
    }
}
