/*
 * Runs the venue-selection screen. The UI sends ChooseVenueEvent values to onAction, which either
 * changes UiState or pushes a NavigationEvent through the base class. Picking a venue stores its
 * driveId and locationGuid in preferences and loads catalog classifications while isLoading is
 * set. If the stored drive still matches after loading, it opens home. Picking manually opens the
 * change-location screen.
 */
package com.quarevio.app.ui.home_nav

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.quarevio.app.SuperApp
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.domain.home.model.NotificationData
import com.quarevio.app.domain.menu_nav.MenuNavRepository
import com.quarevio.app.domain.venues.models.Venue
import com.quarevio.app.ui.base.BaseStateViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The base class gets applicationContext cast to SuperApp, so construction throws
 * ClassCastException unless the Application is a SuperApp.
 */
@HiltViewModel
class ChooseVenueViewModel @Inject constructor(
    val quarevioPreferences: QuarevioPreferences,
    val menuNavRepository: MenuNavRepository,
    @ApplicationContext private val applicationContext: Context,
) : BaseStateViewModel<ChooseVenueViewModel.UiState, ChooseVenueViewModel.NavigationEvent>(
    ChooseVenueViewModel.UiState(),
    applicationContext as SuperApp
) {
    sealed class NavigationEvent {
        object OpenChangeVenueLocation : NavigationEvent()
        object OpenHome : NavigationEvent()
        object Exit : NavigationEvent()
    }

    sealed class ChooseVenueEvent {
        data class OnChooseVenueClick(val drive: Venue) : ChooseVenueEvent()
        object OnChooseVenueManuallyClick : ChooseVenueEvent()
        data class OnShowMandatoryLocationAlert(val showAlert: Boolean) : ChooseVenueEvent()
    }

    /**
     * The defaults describe a visible screen with no notification, no alert and no loading
     * indicator.
     */
    data class UiState(
        override val isVisible: Boolean = true,
        val notification: NotificationData? = null,
        val isShowMandatoryLocationAlert: Boolean = false,
        val isLoading: Boolean = false
    ) : BaseStateViewModel.UiState

    fun onAction(event: ChooseVenueEvent) {
        when (event) {
            is ChooseVenueEvent.OnChooseVenueClick -> onChooseVenueClick(event.drive)
            ChooseVenueEvent.OnChooseVenueManuallyClick -> onChooseVenueManuallyClick()
            is ChooseVenueEvent.OnShowMandatoryLocationAlert -> onShowMandatoryLocationAlert(
                event.showAlert
            )
        }
    }

    /**
     * Only the alert flag changes; the rest of the state is copied as is.
     */
    private fun onShowMandatoryLocationAlert(showDialog: Boolean) {
        setUiState { uiState ->
            uiState.copy(isShowMandatoryLocationAlert = showDialog)
        }
    }

    private fun onChooseVenueClick(venue: Venue) {
        viewModelScope.launch {
            setUiState { state -> state.copy(isLoading = true) }
            // Both values are stored before the load, and getCatalogClassificationsByDrive takes
            // no drive argument.
            quarevioPreferences.driveId = venue.driveId
            quarevioPreferences.locationGuid = venue.locationGuid
            menuNavRepository.getCatalogClassificationsByDrive()
            // Only navigate if the selected drive is still the stored one after loading
            if (quarevioPreferences.driveId == venue.driveId) {
                pushNavigationEvent(NavigationEvent.OpenHome)
            }
            // The loading flag is cleared whether or not navigation happened.
            setUiState { state -> state.copy(isLoading = false) }
        }
    }

    private fun onChooseVenueManuallyClick() {
        viewModelScope.launch {
            pushNavigationEvent(NavigationEvent.OpenChangeVenueLocation)
        }
    }

    /**
     * Nothing is fetched when the screen starts; work begins only from onAction.
     */
    override fun load() {}
}
