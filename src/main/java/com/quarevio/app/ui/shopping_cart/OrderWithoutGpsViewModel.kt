/*
 * Tracks an order placed without location data: it loads the selected venue, reads the stored
 * buzzer order JSON from preferences and counts down to the expected arrival. load() calls
 * loadCount only after the venue result succeeds. loadCount parses the order, and getRemainingTime
 * seeds timeLeft. It then starts an Android CountDownTimer from that value and, when isRestructure
 * is false, a java.util.Timer that polls order status every five seconds. The screen sends
 * OrderWithoutGpsEvent values to onEvent. onCleared cancels both timers.
 */
package com.quarevio.app.ui.shopping_cart

import android.content.Context
import android.os.CountDownTimer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.quarevio.app.SuperApp
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.core.utils.TimeFormatExt.timeFormat
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.domain.config_nav.ConfigNavRepository
import com.quarevio.app.domain.home.model.BuzzerData
import com.quarevio.app.domain.home.model.Customer
import com.quarevio.app.domain.shopping_cart.ShoppingCartRepository
import com.quarevio.app.domain.shopping_cart.model.OrderStatus
import com.quarevio.app.domain.venues.VenuesRepository
import com.quarevio.app.domain.venues.models.Venue
import com.quarevio.app.ui.base.BaseStateViewModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.Duration
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class OrderWithoutGpsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val quarevioPreferences: QuarevioPreferences,
    private val venuesRepository: VenuesRepository,
    private val shoppingCartRepository: ShoppingCartRepository,
    private val configNavRepository: ConfigNavRepository,
    @ApplicationContext private val applicationContext: Context,
    private val preferences: QuarevioPreferences
) : BaseStateViewModel<OrderWithoutGpsViewModel.UiState, OrderWithoutGpsViewModel.NavigationEvent>(
    initialUiState = OrderWithoutGpsViewModel.UiState(),
    application = applicationContext as SuperApp
) {
    /**
     * Drives the visible countdown; startCountDownTimer cancels the previous instance before
     * replacing it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Tick length in milliseconds, so onTick fires about once per second.
     */
    val countDownInterval = 1000L

    /**
     * Status polling timer; it is stopped when polling sees a final status, and in onCleared.
     */
    private var timer: java.util.Timer? = null
    private var timerTask: TimerTask? = null
    /**
     * Holds the running buzzer request so taps made while it is still active are ignored.
     */
    private var buzzerJob: Job? = null


    /**
     * timeLeft is milliseconds until arrival, timerText is its formatted form, and arriveTime
     * holds the remaining whole minutes as text.
     */
    data class UiState(
        override val isVisible: Boolean = true,
        val isPlaying: Boolean? = false,
        val timeLeft: Long? = 0L,
        val timerText: String? = "",
        val orderData: BuzzerData? = null,
        val arriveTime: String? = "",
        val venue: Venue? = null,

        val showSuccessClose: Boolean? = false,
        val orderStatus: OrderStatus? = null,

        val isShowDialogOrderCanceled: Boolean = false,
        val customer: Customer? = null,
        val showNotifyArrival: Boolean = false,
    ) : BaseStateViewModel.UiState

    sealed class NavigationEvent {
        object Exit : NavigationEvent()
    }


    sealed class OrderWithoutGpsEvent {

        object OnTestClick : OrderWithoutGpsEvent()
        object OnBuzzerClick : OrderWithoutGpsEvent()
        object OnCloseScreen : OrderWithoutGpsEvent()

        data class OnShowOrderCanceledAlert(val showAlert: Boolean) : OrderWithoutGpsEvent()


    }

    /**
     * Only a successful venue result starts the countdown setup; an error puts its message in the
     * fetch state, and any other result changes nothing.
     */
    override fun load() {
        viewModelScope.launch {
            setUiState { copy(showNotifyArrival = preferences.showNotifyArrival) }
            when (val result = venuesRepository.getSelectedVenueStatus()) {
                is DataResult.Success -> {
                    setUiState { copy(venue = result.data) }
                    loadCount()
                    setFetchState(FetchState.None())
                }
                is DataResult.Error -> setFetchState(FetchState.Error(result.exception.message))
                else -> Unit
            }
        }

    }

    /**
     * When no buzzer data is stored, the text "{}" is parsed instead of skipping parsing.
     */
    private fun loadCount() {
        val orderData =
            Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
                .adapter(BuzzerData::class.java)
                .fromJson(quarevioPreferences.buzzerData ?: "{}")

        orderData?.let { data ->
            setUiState { copy(orderData = data, arriveTime = getRemainingTime(data, true)) }
        }
        // The timeLeft read here is the state value that getRemainingTime has just set, if the
        // arrival is still ahead.
        setUiState { copy(timerText = timeLeft?.timeFormat()) }

        // The timer starts from uiState.timeLeft; with zero it finishes at once, and onFinish
        // shows 00:00:00.
        startCountDownTimer()
        // Polling runs only when the flag is explicitly false; a null order or null flag skips it.
        if (orderData?.isRestructure == false) {
            initTimer()
        }
    }

    /**
     * Cancels any earlier timer first, so two pollers never run at once.
     */
    private fun initTimer() {
        timer?.cancel()
        timer = Timer()
        val task = object : TimerTask() {
            override fun run() {
                // The TimerTask runs on the Timer's own thread; each run launches a separate IO
                // coroutine for the network call.
                viewModelScope.launch(Dispatchers.IO) {

                    // The order id comes from orderData.Order converted to Int, and is 0 when
                    // absent.
                    when (val result =
                        shoppingCartRepository.orderStatus(uiState.orderData?.Order?.toInt() ?: 0)) {
                        is DataResult.Success -> {
                            setUiState { copy(orderStatus = result.data) }
                            // Both status checks ignore case, and a null status matches neither,
                            // so polling then continues.
                            if (uiState.orderStatus?.currentStatus.equals(
                                    "EnPuntoVenta",
                                    ignoreCase = true
                                )
                            ) {
                                timer?.cancel()
                            }

                            if (uiState.orderStatus?.currentStatus.equals(
                                    "Cancelada",
                                    ignoreCase = true
                                )
                            ) {
                                // A canceled order raises the dialog flag and also ends polling;
                                // "EnPuntoVenta" above ends it without a dialog.
                                setUiState { copy(isShowDialogOrderCanceled = true) }
                                timer?.cancel()
                            }
                            setFetchState(FetchState.None())
                        }

                        is DataResult.Error -> {
                        }

                        else -> Unit
                    }
                }
            }
        }
        timerTask = task
        // The first run happens immediately (delay 0), then every 5000 ms at a fixed rate.
        timer?.scheduleAtFixedRate(
            task,
            0,
            5000
        )
    }

    /**
     * The arrival time is timeOrder in epoch millis plus timeToArriveSec in whole minutes, so
     * leftover seconds are dropped. Example: an order placed 2 minutes ago with 610 s to arrive
     * gets 10 minutes added, which leaves 8 minutes minus a few milliseconds. toMinutes gives 7,
     * but after plusMinutes(1) the result is 8, so it returns "8".
     */
    fun getRemainingTime(orderData: BuzzerData?, startCountDown: Boolean = false): String {
        val calendar = java.util.Calendar.getInstance()


        val calendarArriveTime = java.util.Calendar.getInstance()
        val timeArriveTime = (orderData?.timeOrder ?: 0)

        calendarArriveTime.timeInMillis = timeArriveTime
        calendarArriveTime.add(
            java.util.Calendar.MINUTE,
            ((orderData?.timeToArriveSec ?: 0) / 60).toInt()
        )


        val duration = Duration.between(calendar.toInstant(), calendarArriveTime.toInstant())

        // Only calls with startCountDown true write state; onTick uses the default false and just
        // takes the string.
        if (startCountDown) {
            // toMinutes truncates toward zero, so a duration that is overdue by less than a minute
            // still takes the else branch.
            if (duration.toMinutes().toInt() < 0) {
                // Update the ViewModel state to reflect time completion
                setUiState { copy(timerText = "00:00:00") }
                return "0"

            } else {
                setUiState { copy(timeLeft = duration.toMillis()) }
            }
        }


        return duration.plusMinutes(1).toMinutes().toString()
    }

    fun onEvent(event: OrderWithoutGpsEvent) {
        when (event) {
            is OrderWithoutGpsEvent.OnTestClick -> {
                TODO()
            }
            is OrderWithoutGpsEvent.OnBuzzerClick -> {

                onBuzzerClick()
            }
            is OrderWithoutGpsEvent.OnCloseScreen -> {
                onCloseScreen()
            }

            is OrderWithoutGpsEvent.OnShowOrderCanceledAlert -> {
                onShowOrderCanceledAlert(event.showAlert)
            }
        }
    }

    /**
     * Presses are capped at three by a counter kept in preferences. The counter only grows after a
     * successful response, whose message goes out through the same fetch state used for failures.
     */
    private fun onBuzzerClick() {
        if (buzzerJob?.isActive == true) return
        buzzerJob = viewModelScope.launch {

            if (quarevioPreferences.buzzerPressedTimes >= 3) return@launch
            // Nothing is sent when no order data has been loaded.
            uiState.orderData?.let {
                when (val result = configNavRepository.setBuzzer(it)) {
                    is DataResult.Success -> {
                        quarevioPreferences.buzzerPressedTimes += 1
                        val data = result.data
                        setFetchState(FetchState.Error(data?.message))
                    }
                    is DataResult.Error -> {
                        setFetchState(FetchState.Error(result.exception.message))
                    }
                    else -> Unit
                }
            }
        }
    }

    private fun onCloseScreen() {
        viewModelScope.launch {
            pushNavigationEvent(NavigationEvent.Exit)
        }
    }

    /**
     * Clears any message or error so the screen does not show it again.
     */
    fun resetFetchState() {
        setFetchState(FetchState.None())
    }


    /**
     * Each tick stores the new remaining time and recomputes arriveTime from the current order
     * data. This uses the no-state form of getRemainingTime, so timeLeft is set only by the timer.
     */
    private fun startCountDownTimer(): Job {
        return viewModelScope.launch {
            setUiState { copy(isPlaying = true) }
            countDownTimer?.cancel()
            countDownTimer = object : CountDownTimer(uiState.timeLeft ?: 0L, countDownInterval) {
                override fun onTick(millisUntilFinished: Long) {
                    setUiState {
                        copy(
                            timeLeft = millisUntilFinished,
                            timerText = millisUntilFinished.timeFormat(),
                            arriveTime = getRemainingTime(orderData)
                        )
                    }
                }

                // When the countdown ends it clears isPlaying and shows a zero timer and zero
                // minutes.
                override fun onFinish() {
                    setUiState { copy(isPlaying = false, timerText = "00:00:00", arriveTime = "0") }
                }
            }.start()

        }
    }

    private fun onShowOrderCanceledAlert(showDialog: Boolean) {
        setUiState { copy(isShowDialogOrderCanceled = showDialog) }
    }

    /**
     * Keeps timeLeft and timerText as they were at the last tick, and only stops ticking.
     */
    fun stopCountDownTimer(): Job {
        return viewModelScope.launch {
            setUiState { copy(isPlaying = false) }
            countDownTimer?.cancel()
        }
    }

    /**
     * Unlike stopCountDownTimer, this sets the remaining time back to zero and shows 00:00:00.
     */
    fun resetCountDownTimer(): Job {
        return viewModelScope.launch {
            setUiState { copy(timeLeft = 0L, isPlaying = false, timerText = "00:00:00") }
            countDownTimer?.cancel()
        }
    }

    /**
     * Cancelling the java.util.Timer also ends its background thread, which would otherwise keep
     * polling after the view model is gone.
     */
    override fun onCleared() {
        timer?.cancel()
        countDownTimer?.cancel()
        super.onCleared()
    }


}
