package com.quarevio.app.ui.home_nav

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.CountDownTimer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.core.utils.TimeFormatExt
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.domain.config_nav.ConfigNavRepository
import com.quarevio.app.domain.home.HomeRepository
import com.quarevio.app.domain.home.model.BuzzerData
import com.quarevio.app.domain.kings_of_coffee.KingsCoffeeRepository
import com.quarevio.app.domain.menu_nav.MenuNavRepository
import com.quarevio.app.domain.mi_quarevio_nav.MiQuarevioRepository
import com.quarevio.app.domain.shopping_cart.ShoppingCartRepository
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.Duration
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class HomeViewModel @Inject constructor(
    private val homeRepository: HomeRepository,
    private val miQuarevioRepository: MiQuarevioRepository,
    private val configNavRepository: ConfigNavRepository,
    private val menuNavRepository: MenuNavRepository,
    private val quarevioPreferences: QuarevioPreferences,
    private val shoppingCartRepository: ShoppingCartRepository,
    private val kingsCoffeeRepository: KingsCoffeeRepository,
    @ApplicationContext private val applicationContext: Context
) : ViewModel() {

    internal var countDownTimer: CountDownTimer? = null
    private var timer: Timer? = null
    private var timer15: Timer? = null
    private var timerTask: TimerTask? = null
    private var timerTask15: TimerTask? = null

    internal val _uiState = MutableStateFlow<UiState>(initUiState())
    val uiState =
        _uiState.asStateFlow()

    /**
     * No replay buffer, so an event emitted while nothing collects is lost.
     */
    private val _event = MutableSharedFlow<Event>()
    val event = _event.asSharedFlow()

    /**
     * Tick length in milliseconds for the countdown.
     */
    val countDownInterval: Long = 1000

    fun initScreen() {
        updateUiState {
            it.copy(
                carType = quarevioPreferences.deliveryCarType,
                canOrder = true
            )
        }
        // A missing preference is parsed as an empty object; fromJson yields null only for a
        // literal JSON null.
        val str: String = quarevioPreferences.buzzerData ?: "{}"
        // addLast keeps Moshi's built-in adapters ahead of the reflection-based Kotlin factory.
        val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
        val jsonAdapter: JsonAdapter<BuzzerData> = moshi.adapter(BuzzerData::class.java)
        val data: BuzzerData? = jsonAdapter.fromJson(str)

        data?.let { buzzerData ->
            updateUiState {
                it.copy(
                    buzzerData = buzzerData
                )
            }
        }

        load()
    }

    fun checkCurrentOrder() {
        // Cancel any running timers first so repeated calls never stack a second countdown on top
        // of the first.
        timer?.cancel()
        countDownTimer?.cancel()
        timer15?.cancel()

        // Exactly three presses clears the buzzer state instead of resuming the countdown.
        if (quarevioPreferences.buzzerPressedTimes == 3) {
            dismissTimbre()
        } else {
            loadCount()

            updateUiState {
                it.copy(
                    showTimerDialog = quarevioPreferences.pickupTime != null
                )
            }
        }
    }

    fun onNotificationRead(notificationId: Int) {
        viewModelScope.launch {
            val dataResult = homeRepository.notificationRead(notificationId)

            when (dataResult) {
                is DataResult.Success -> {
                }

                is DataResult.Error -> {

                }
            }
        }
    }

    fun validatePermission(context: Context): Boolean {
        val permissionCheck = context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
        val validate: Boolean = (permissionCheck == PackageManager.PERMISSION_GRANTED)

        updateUiState {
            it.copy(
                isValidateLocation = validate
            )
        }

        return validate
    }

    fun validateGPS(context: Context): Boolean {
        // Only the GPS provider is checked; network-based location does not count as on.
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val isGpsProviderEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

        updateUiState {
            it.copy(
                isGPSOn = isGpsProviderEnabled
            )
        }

        return isGpsProviderEnabled
    }

    private fun loadCount() {
        if (quarevioPreferences.pickupTime != null) {
            val str: String = quarevioPreferences.buzzerData ?: "{}"
            val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
            val jsonAdapter: JsonAdapter<BuzzerData> = moshi.adapter(BuzzerData::class.java)
            val data: BuzzerData? = jsonAdapter.fromJson(str)

            data?.let { buzzerData ->
                updateUiState {
                    it.copy(
                        buzzerData = buzzerData,
                        remainingTime = getRemainingTime(buzzerData, true)
                    )
                }

                getRemainingTime(data, true)
            }

            updateUiState {
                // Must run after getRemainingTime has stored timeLeft, since the resume text is
                // formatted from that value.
                it.copy(timeLeftResume = it.timeLeft?.let { timeLeft -> TimeFormatExt.timeFormat(timeLeft) })
            }

            // Only a positive remaining time restarts the countdown; zero or past arrival clears
            // the buzzer state.
            if (_uiState.value.timeLeft!! > 0) {
                startCountDownTimer()

                data?.let {
                    // Restructured orders get the countdown only, without the repeating timer from
                    // initTimer.
                    if (!it.isRestructure) {
                        initTimer()
                    }
                }
            } else {
                dismissTimbre()
            }
        }
    }

    fun emitEvent(event: Event) = viewModelScope.launch {
        _event.emit(event)
    }

    private fun load() {
        updateUiState {
            it.copy(
                recommendDrivesPref = configNavRepository.getRecommendDrivesPref()
            )
        }

        viewModelScope.launch {
            // First-time checks and data loading run only when validateIfExistDrive returns true.
            if (validateIfExistDrive()) {
                validateFirstTime()
                getData()
            }
        }
    }

    private fun sendBuzzer() {
        val data: String? = quarevioPreferences.buzzerData

        data?.let {
            // The stored JSON string is sent as is, off the main thread.
            viewModelScope.launch(Dispatchers.IO) {
                homeRepository.sendBuzzer(it)
            }
        }
    }

    /**
     * Clearing pickupTime means a later checkCurrentOrder skips the countdown and keeps the dialog
     * hidden.
     */
    private fun dismissTimbre() {
        quarevioPreferences.buzzerPressedTimes = 0
        quarevioPreferences.buzzerRemainingTime = 0
        quarevioPreferences.buzzerData = null
        quarevioPreferences.pickupTime = null
        timer15?.cancel()

        updateUiState {
            it.copy(
                showTimerDialog = false
            )
        }
    }

    // Minutes left until the order's arrival time; with startCountDown it also stores the
    // remaining milliseconds, or a zero countdown once the time has passed.
    private fun getRemainingTime(orderData: BuzzerData?, startCountDown: Boolean = false): String {
        val now = Calendar.getInstance()
        val arrival = Calendar.getInstance()
        arrival.timeInMillis = orderData?.timeOrder ?: 0L
        val timeToArriveSec: Long = orderData?.timeToArriveSec ?: 0L
        arrival.add(Calendar.MINUTE, (timeToArriveSec / 60).toInt())
        val duration = Duration.between(now.toInstant(), arrival.toInstant())

        if (startCountDown) {
            // toMinutes truncates toward zero, so up to 59 seconds past arrival still reads as 0
            // minutes and falls through, storing a negative timeLeft that loadCount treats as
            // expired.
            if (duration.toMinutes().toInt() < 0) {
                updateUiState {
                    it.copy(
                        timeLeftResume = "00:00:00"
                    )
                }
                return "0"
            }

            updateUiState {
                it.copy(
                    timeLeft = duration.toMillis()
                )
            }
        }

        // One minute is added before truncating so a partial minute rounds up: 4m30s left returns
        // "5".
        return duration.plus(Duration.ofMinutes(1L)).toMinutes().toString()
    }
}
