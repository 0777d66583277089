package com.quarevio.app.ui.home_nav

import androidx.lifecycle.ViewModel
import com.quarevio.app.domain.venues.models.Venue

class HomeViewModel : ViewModel() {

    // User clicks and dialog toggles sent from the home screen.
    interface Action {
        /**
         * Action is a plain interface, not sealed, so a when over it cannot be exhaustive and
         * needs an else branch; a new action is not flagged by the compiler.
         */
        data class OnShowRecommendVenueAlert(val showDialog: Boolean) : Action
        data object OnShoppingCartClick : Action
        data class OnSendResponsePress(val status: Boolean) : Action
        data class OnShowRatingAlert(val showDialog: Boolean) : Action
        data class OnSaveSurveyAppClick(val status: Boolean) : Action
        data class OnShowChangeDriveAlert(val showAlert: Boolean) : Action
        data class OnSelectRecommendDriveClick(val drive: Venue) : Action
        data class OnSaveSurveyOrderClick(val isVeryGood: Boolean) : Action
        data class OnShowRingMyArrivalAlert(val showDialog: Boolean) : Action
        data object OnSeeOrderClick : Action
        data class OnShowSurveyAlert(val showDialog: Boolean) : Action
    }

    // One-off events emitted to the home screen, including navigation requests.
    sealed interface Event {
        /**
         * Sealed inside the sealed Event, so a when over Event or NavigationEvent is exhaustive
         * and each added screen must be handled wherever these are consumed.
         */
        sealed interface NavigationEvent : Event {
            object OpenGeoPermissionHomeScreen : NavigationEvent
            data class OpenChangeLocationScreen(val gpsEnable: Boolean) : NavigationEvent
            object OpenChooseVenueScreen : NavigationEvent
            object OpenOrderWithGps : NavigationEvent
            object OpenShoppingCartScreen : NavigationEvent
            object OpenShoppingCartV2Screen : NavigationEvent
            object OpenKingsCoffeeDashboardScreen : NavigationEvent
            object OpenKingsCoffeeOnboardingScreen : NavigationEvent
            object OpenMembershipOnboardingScreen : NavigationEvent
            object OpenGpsDisabledHomeScreen : NavigationEvent
            object OpenOrderWithoutGps : NavigationEvent
            data class OpenPlanDetail(val planClientId: String) : NavigationEvent
            data class OpenKingsCoffeeRules(val urlBases: String, val titleImg: Int?) : NavigationEvent
            object  OpenPlusScreen: NavigationEvent
        }

        /**
         * The only event that is not navigation.
         */
        data object EmptyCart : Event
    }
}
