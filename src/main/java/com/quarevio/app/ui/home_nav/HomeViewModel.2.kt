package com.quarevio.app.ui.home_nav

import android.content.Context
import android.os.CountDownTimer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarevio.app.SuperApp
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.domain.config_nav.ConfigNavRepository
import com.quarevio.app.domain.menu_nav.MenuNavRepository
import com.quarevio.app.domain.venues.models.Venue
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

// Countdown and timer setup, first-time and drive validation, the action dispatcher,
// and the handlers for order, drive, alert and filter state.
// Members of the class declared elsewhere that this code uses:
//   fun validatePermission(context: Context): Boolean
//   fun validateGPS(context: Context): Boolean
//   fun emitEvent(event: Event): Job
//   private fun load()
//   private fun sendBuzzer()
//   private fun onSaveSurveyAppClick(status: Boolean)
//   private fun onSaveCalificationAppClick(status: Boolean)
//   private fun openGooglePay()
//   private fun onSaveSurveyOrderClick(isVeryGood: Boolean)
//   private fun onShoppingCartClick()
//   private suspend fun getDrive()
//   private fun onShowSurveyAlert(showDialog: Boolean)
//   private fun onShowRatingAlert(showDialog: Boolean)
//   private fun getData()
//   private fun subscribeRoyalty()
//   fun updateUiState(block: UiState.() -> UiState)
//   interface Action, interface Event, class UiState
class HomeViewModel(
    private val applicationContext: Context,
    private val quarevioPreferences: QuarevioPreferences,
    private val configNavRepository: ConfigNavRepository,
    private val menuNavRepository: MenuNavRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    val countDownInterval = 1000L

    private var countDownTimer: CountDownTimer? = null
    private var timer: Timer? = null
    private var timer15: Timer? = null

    private var timerTask: TimerTask? = null
    private var timerTask15: TimerTask? = null

    private fun startCountDownTimer() = viewModelScope.launch {
        // A null timeLeft becomes 0 ms. Android's CountDownTimer then calls onFinish right away on
        // start() and never ticks. Launching in viewModelScope creates the timer on the main
        // thread, whose Looper it needs.
        val timeMillis = uiState.value.timeLeft ?: 0L
        // The new timer replaces the reference held in countDownTimer.
        countDownTimer = object : CountDownTimer(
            timeMillis,
            countDownInterval
        ) {
            override fun onTick(millisUntilFinished: Long) {
                updateUiState { copy(timeLeft = millisUntilFinished) }
            }

            override fun onFinish() {
                updateUiState { copy(timeLeft = 0L) }
            }
        }.start()
    }

    private fun initTimer1And15Min() {
        timer15 = Timer()
        val task = object : TimerTask() {
            override fun run() {
                // TimerTask.run executes on the Timer's own background thread, so the suspend
                // getDrive needs a coroutine. Each run launches a new one without waiting for the
                // previous run, so slow calls can overlap.
                viewModelScope.launch(Dispatchers.IO) {
                    getDrive()
                }
            }
        }
        timerTask15 = task
        // First run happens immediately (delay 0), then every 5000 ms at a fixed rate.
        timer15?.scheduleAtFixedRate(task, 0, 5000)
    }

    private fun initTimer() {
        timer = Timer()
        val task = object : TimerTask() {
            override fun run() {
                viewModelScope.launch(Dispatchers.IO) {
                    getDrive()
                }
            }
        }
        timerTask = task
        // Same schedule as timer15: immediately, then every 5000 ms.
        timer?.scheduleAtFixedRate(task, 0, 5000)
    }

    private fun validateFirstTime() {
        // The recommend-venue alert is skipped on the very first launch. On later launches it
        // shows once, while SuperApp.firstOpenApp is still true, and clearing that flag stops a
        // second showing.
        if (!quarevioPreferences.firtsTime) {
            if (SuperApp.firstOpenApp) {
                updateUiState {
                    copy(showRecommendVenueAlert = true)
                }
                SuperApp.firstOpenApp = false
            }
        }
        // This is reached on every path, so after the first call firtsTime is always false.
        quarevioPreferences.firtsTime = false
    }

    private fun validateIfExistDrive(): Boolean {
        // A driveId of -1 means no drive is selected. The caller gets false after a navigation
        // event is emitted. Permission is checked before GPS, so a missing permission wins over
        // disabled GPS.
        return if (quarevioPreferences.driveId == -1) {
            if (validatePermission(applicationContext)) {
                if (validateGPS(applicationContext) && validatePermission(applicationContext)) {
                    emitEvent(Event.NavigationEvent.OpenChooseVenueScreen)
                } else {
                    emitEvent(Event.NavigationEvent.OpenGpsDisabledHomeScreen)
                }
            } else {
                emitEvent(Event.NavigationEvent.OpenGeoPermissionHomeScreen)
            }
            false
        } else {
            true
        }
    }

    fun onAction(action: Action) {
        when (action) {
            Action.ClearError -> clearError()
            Action.OnCheckChange -> onCheckChange()
            Action.GetAllData -> getData()
            is Action.OnShowChangeDriveAlert -> onShowChangeDriveAlert(action.showAlert)
            is Action.OnSaveSurveyAppClick -> onSaveSurveyAppClick(action.status)
            is Action.OnSaveSurveyOrderClick -> onSaveSurveyOrderClick(action.isVeryGood)
            is Action.OnShowSurveyAlert -> onShowSurveyAlert(action.showDialog)
            is Action.OnShowRatingAlert -> onShowRatingAlert(action.showDialog)
            Action.OnOpenGooglePlayClick -> openGooglePay()
            is Action.OnShowRecommendVenueAlert -> onShowRecommendVenueAlert(action.showDialog)
            Action.OnDontAskAgainChange -> onDontAskAgainChange()
            is Action.OnSelectRecommendDriveClick -> onSelectRecommendDriveClick(action.drive)
            Action.OnLoadScreen -> load()
            is Action.OnShowRingMyArrivalAlert -> onShowRingMyArrivalAlert(action.showDialog)
            is Action.OnSendResponsePress -> onSaveCalificationAppClick(action.status)
            Action.OnShoppingCartClick -> onShoppingCartClick()

            Action.OnPlanPlusPressed -> {
                val customer = uiState.value.customer
                // A null customer is treated like one without a membership.
                if (customer != null && customer.hasMembership) {
                    emitEvent(Event.NavigationEvent.OpenPlusScreen)
                } else {
                    emitEvent(Event.NavigationEvent.OpenMembershipOnboardingScreen)
                }
            }

            Action.OnChangeLocationSelected, Action.OnDriveChangeConfirm -> {
                emitEvent(Event.NavigationEvent.OpenChangeLocationScreen(uiState.value.gpsEnable))
            }

            Action.OnSeeOrderClick -> onSeeOrderClick()

            is Action.OnPlanSelectedEvent -> {
                updateUiState { copy(openOnSelectedPlan = action.planClienteId) }
                emitEvent(Event.NavigationEvent.OpenPlanDetail(action.planClienteId.toString()))
            }

            is Action.OnKingsCoffeeClick -> {
                // When showRoyalty is set, it takes precedence over the Kings Coffee subscription
                // state.
                if (uiState.value.showRoyalty) {
                    subscribeRoyalty()
                } else {
                    emitEvent(
                        if (uiState.value.isKingsCoffeeSubscribed)
                            Event.NavigationEvent.OpenKingsCoffeeDashboardScreen
                        else
                            Event.NavigationEvent.OpenKingsCoffeeOnboardingScreen
                    )
                }
            }
        }
    }

    private fun onSeeOrderClick() {
        val orderData = _uiState.value.orderData
        // A null orderData, or an unset shareLocation, opens the order without GPS.
        if (orderData?.shareLocation == true) {
            emitEvent(Event.NavigationEvent.OpenOrderWithGps)
        } else {
            emitEvent(Event.NavigationEvent.OpenOrderWithoutGps)
        }
    }

    private fun onSelectRecommendDriveClick(venue: Venue) {
        // The drive and location are stored before the fetches are launched. Those fetches take no
        // drive argument. The two launches run concurrently, and the menu is fetched only for
        // restructured venues.
        quarevioPreferences.driveId = venue.driveId
        quarevioPreferences.locationGuid = venue.locationGuid
        viewModelScope.launch {
            menuNavRepository.getCatalogClassificationsByDrive()
        }
        if (venue.restructure) {
            viewModelScope.launch {
                menuNavRepository.getMenu()
            }
        }
    }

    private fun onDontAskAgainChange() {
        updateUiState { copy(isDontAskAgain = !uiState.value.isDontAskAgain) }
        // The recommend-drives preference is always stored as the inverse of the toggled
        // isDontAskAgain.
        if (uiState.value.isDontAskAgain) {
            configNavRepository.setRecommendDrivesPref(false)
        } else {
            configNavRepository.setRecommendDrivesPref(true)
        }
    }

    private fun onShowChangeDriveAlert(showDialog: Boolean) {
        updateUiState { copy(showChangeDriveAlert = showDialog) }
    }

    private fun onShowRingMyArrivalAlert(showDialog: Boolean) {
        // The buzzer is sent only when the alert is opened, not when it is dismissed.
        if (showDialog) {
            sendBuzzer()
        }
        updateUiState { copy(showRingMyArrivalAlert = showDialog) }
    }

    private fun onShowRecommendVenueAlert(showDialog: Boolean) {
        updateUiState { copy(showRecommendVenueAlert = showDialog) }
    }

    private fun onCheckChange() {
        updateUiState { copy(isCheckedDriverType = !isCheckedDriverType) }
        // Persists the value just toggled, so the car-type choice is kept.
        quarevioPreferences.deliveryCarType = uiState.value.isCheckedDriverType
    }

    private fun clearError() {
        updateUiState { copy(errorMessage = null, showError = false) }
    }
}
