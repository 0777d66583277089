/*
 * Drives the home screen through one StateFlow of immutable UiState snapshots and one SharedFlow
 * of one-off events, with every user intent entering through onAction. On startup, initScreen
 * restores saved preferences and calls load, which only fetches home data once a drive is stored
 * and otherwise emits a navigation event toward venue choice, location permission or GPS settings.
 * getData merges the repository flows and hands each emission to a handler built with this view
 * model. A stored pickup order is tracked by a one-second countdown plus two 5000 ms
 * java.util.Timer loops, and checkCurrentOrder restarts them while dismissTimbre clears the saved
 * order.
 */
package com.quarevio.app.ui.home_nav

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.CountDownTimer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarevio.app.R
import com.quarevio.app.SuperApp
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.core.network.api.Resource
import com.quarevio.app.core.utils.TimeFormatExt
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.data.home.model.RateAppRequestDTO
import com.quarevio.app.data.home.model.SurveyRequestDTO
import com.quarevio.app.domain.config_nav.ConfigNavRepository
import com.quarevio.app.domain.home.HomeRepository
import com.quarevio.app.domain.home.model.BuzzerData
import com.quarevio.app.domain.home.model.Customer
import com.quarevio.app.domain.home.model.DeliveryType
import com.quarevio.app.domain.home.model.Frequent
import com.quarevio.app.domain.home.model.Membership
import com.quarevio.app.domain.home.model.NotificationCounter
import com.quarevio.app.domain.home.model.Popular
import com.quarevio.app.domain.home.model.Promotion
import com.quarevio.app.domain.home.model.Shortcuts
import com.quarevio.app.domain.home.model.Survey
import com.quarevio.app.domain.home.model.SuscriptionList
import com.quarevio.app.domain.kings_of_coffee.KingsCoffeeRepository
import com.quarevio.app.domain.menu_nav.MenuNavRepository
import com.quarevio.app.domain.menu_nav.model.VenueDrive
import com.quarevio.app.domain.mi_quarevio_nav.MiQuarevioRepository
import com.quarevio.app.domain.mi_quarevio_nav.model.AvailablePlan
import com.quarevio.app.domain.mi_quarevio_nav.model.CustomerSuscriptions
import com.quarevio.app.domain.shopping_cart.ShoppingCartRepository
import com.quarevio.app.domain.shopping_cart.model.OrderStatus
import com.quarevio.app.domain.venues.models.Venue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.Duration
import java.util.Calendar
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Several dependencies and members are internal rather than private so helper classes created with
 * this instance (the timer tasks, loaders and handlers) can read them and update state through
 * them.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    internal val homeRepository: HomeRepository,
    internal val miQuarevioRepository: MiQuarevioRepository,
    internal val configNavRepository: ConfigNavRepository,
    private val menuNavRepository: MenuNavRepository,
    internal val quarevioPreferences: QuarevioPreferences,
    internal val shoppingCartRepository: ShoppingCartRepository,
    private val kingsCoffeeRepository: KingsCoffeeRepository,
    @ApplicationContext private val applicationContext: Context
) : ViewModel() {

    /**
     * Created in startCountDownTimer and cancelled by checkCurrentOrder and onCleared before it is
     * replaced or dropped.
     */
    internal var countDownTimer: CountDownTimer? = null
    /**
     * A cancelled java.util.Timer cannot schedule again, so initTimer builds a new Timer each time
     * instead of reusing this one.
     */
    internal var timer: Timer? = null
    /**
     * Set by initTimer1And15Min; dismissTimbre cancels it along with checkCurrentOrder and
     * onCleared.
     */
    private var timer15: Timer? = null
    private var timerTask: TimerTask? = null
    private var timerTask15: TimerTask? = null

    /**
     * Seeded by initUiState, so showNotifyArrival reflects the preference at construction time;
     * internal so helpers can read the current value directly.
     */
    internal val _uiState = MutableStateFlow<UiState>(initUiState())
    val uiState =
        _uiState.asStateFlow()

    /**
     * Created with no replay and no buffer: emit waits for every active subscriber, and with none
     * subscribed the event is dropped, so the screen only sees events while it is collecting.
     */
    private val _event = MutableSharedFlow<Event>()
    val event = _event.asSharedFlow()

    /**
     * Tick length in milliseconds handed to HomeCountDownTimer along with the remaining time.
     */
    val countDownInterval: Long = 1000

    /**
     * Entry point when the screen opens: restores the car-type choice, enables ordering and any
     * saved order data before load runs, so later steps already see orderData.
     */
    fun initScreen() {
        updateUiState {
            copy(
                isCheckedDriverType = quarevioPreferences.deliveryCarType,
                canOrder = true
            )
        }
        // The "{}" fallback keeps fromJson working on a JSON object when no order has been saved.
        val str: String = quarevioPreferences.buzzerData ?: "{}"
        val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
        val jsonAdapter: JsonAdapter<BuzzerData> = moshi.adapter(BuzzerData::class.java)
        val data: BuzzerData? = jsonAdapter.fromJson(str)

        // Only a successful parse replaces orderData; a null result leaves the current value
        // untouched.
        data?.let { buzzerData ->
            updateUiState {
                copy(
                    orderData = buzzerData
                )
            }
        }

        load()
    }

    /**
     * All three timers are cancelled first because the fields are overwritten when loadCount
     * starts new ones, and an uncancelled old timer would keep firing next to the new one.
     */
    fun checkCurrentOrder() {
        timer?.cancel()
        countDownTimer?.cancel()
        timer15?.cancel()

        // When the pressed-times counter is exactly 3 the saved order is cleared and no countdown
        // is restarted.
        if (quarevioPreferences.buzzerPressedTimes == 3) {
            dismissTimbre()
        } else {
            loadCount()

            // If loadCount ended in dismissTimbre, pickupTime is already null here, so this also
            // leaves the dialog hidden.
            updateUiState {
                copy(
                    showTimerDialog = quarevioPreferences.pickupTime != null
                )
            }
        }
    }

    /**
     * Marks a notification read in the background; neither the success nor the error branch
     * changes UI state.
     */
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

    /**
     * Only fine location is checked; the result is both stored in permissionEnable and returned so
     * callers can branch at once without reading the state flow.
     */
    fun validatePermission(context: Context): Boolean {
        val permissionCheck = context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
        val validate: Boolean = (permissionCheck == PackageManager.PERMISSION_GRANTED)

        updateUiState {
            copy(
                permissionEnable = validate
            )
        }

        return validate
    }

    /**
     * Only the GPS provider counts; the answer is stored in gpsEnable, which
     * OnChangeLocationSelected later passes to navigation.
     */
    fun validateGPS(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val isGpsProviderEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

        updateUiState {
            copy(
                gpsEnable = isGpsProviderEnabled
            )
        }

        return isGpsProviderEnabled
    }

    /**
     * Rebuilds the pickup countdown from preferences, and does nothing when no pickup time is
     * saved. getRemainingTime with startCountDown sets arriveTime and timeLeft, timerText is
     * formatted from that timeLeft, and then either the countdown starts or the saved order is
     * dismissed.
     */
    private fun loadCount() {
        if (quarevioPreferences.pickupTime != null) {
            val str: String = quarevioPreferences.buzzerData ?: "{}"
            val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
            val jsonAdapter: JsonAdapter<BuzzerData> = moshi.adapter(BuzzerData::class.java)
            val data: BuzzerData? = jsonAdapter.fromJson(str)

            data?.let { buzzerData ->
                updateUiState {
                    copy(
                        orderData = buzzerData,
                        arriveTime = getRemainingTime(buzzerData, true)
                    )
                }

                getRemainingTime(data, true)
            }

            updateUiState {
                // Inside copy the receiver is the current state, so timeLeft here is the value
                // getRemainingTime just stored; a null timeLeft yields a null timerText.
                copy(timerText = timeLeft?.let { timeLeft -> with(TimeFormatExt) { timeLeft.timeFormat() } })
            }

            // For example, 600000 ms left starts the countdown, while 0 or a negative value (an
            // arrival less than a minute past) dismisses the order.
            if (_uiState.value.timeLeft!! > 0) {
                startCountDownTimer()

                // The extra 5000 ms timer only runs when the order data parsed and isRestructure
                // is false.
                data?.let {
                    if (!it.isRestructure) {
                        initTimer()
                    }
                }
            } else {
                dismissTimbre()
            }
        }
    }

    /**
     * Launching lets non-suspending callers emit; the returned Job is not awaited anywhere here.
     */
    fun emitEvent(event: Event) = viewModelScope.launch {
        _event.emit(event)
    }

    /**
     * Reads the recommend-drives preference synchronously, then fetches data only when
     * validateIfExistDrive finds a stored drive; otherwise that check has already emitted a
     * navigation event and nothing is loaded.
     */
    private fun load() {
        updateUiState {
            copy(
                isRecommendNearestDriveEnable = configNavRepository.getRecommendDrivesPref()
            )
        }

        viewModelScope.launch {
            if (validateIfExistDrive()) {
                validateFirstTime()
                getData()
            }
        }
    }

    /**
     * Forwards the raw saved JSON string to the suspending sendBuzzer overload on the IO
     * dispatcher; with nothing saved no request is made.
     */
    private fun sendBuzzer() {
        val data: String? = quarevioPreferences.buzzerData

        data?.let {
            viewModelScope.launch(Dispatchers.IO) {
                sendBuzzer(it)
            }
        }
    }

    /**
     * Clears all four buzzer preferences so a later checkCurrentOrder or loadCount finds no pickup
     * time and skips the countdown.
     */
    internal fun dismissTimbre() {
        quarevioPreferences.buzzerPressedTimes = 0
        quarevioPreferences.buzzerRemainingTime = 0
        quarevioPreferences.buzzerData = null
        quarevioPreferences.pickupTime = null
        timer15?.cancel()

        updateUiState {
            copy(
                showTimerDialog = false
            )
        }
    }

    // Minutes left until the order's arrival time; with startCountDown it also stores the
    // remaining milliseconds, or a zero countdown once the time has passed.
    internal fun getRemainingTime(orderData: BuzzerData?, startCountDown: Boolean = false): String {
        // Worked example: timeOrder at 10:00 with timeToArriveSec 900 gives an arrival of 10:15;
        // at 10:05 the duration is 10 minutes. A null orderData puts arrival at the epoch, so the
        // duration is negative.
        val now = Calendar.getInstance()
        val arrival = Calendar.getInstance()
        arrival.timeInMillis = orderData?.timeOrder ?: 0L
        val timeToArriveSec: Long = orderData?.timeToArriveSec ?: 0L
        // Integer division drops leftover seconds: 90 s adds one minute and 59 s adds none.
        arrival.add(Calendar.MINUTE, (timeToArriveSec / 60).toInt())
        val duration = Duration.between(now.toInstant(), arrival.toInstant())

        if (startCountDown) {
            // toMinutes truncates toward zero, so a duration of -30 s reads as 0 and passes;
            // timeLeft then becomes -30000 and loadCount dismisses the order.
            if (duration.toMinutes().toInt() < 0) {
                updateUiState {
                    copy(
                        timerText = "00:00:00"
                    )
                }
                return "0"
            }

            updateUiState {
                copy(
                    timeLeft = duration.toMillis()
                )
            }
        }

        // Adding a minute before truncating rounds partial minutes up: 10 min 30 s returns "11".
        // Without startCountDown a past arrival returns a negative count, e.g. -5 min gives "-4".
        return duration.plus(Duration.ofMinutes(1L)).toMinutes().toString()
    }

    /**
     * CountDownTimer needs a Looper for its handler; launching in viewModelScope runs the
     * construction on the main dispatcher and so on the main Looper.
     */
    private fun startCountDownTimer() = viewModelScope.launch {
        val timeMillis = uiState.value.timeLeft ?: 0L
        countDownTimer = HomeCountDownTimer(this@HomeViewModel, timeMillis, countDownInterval).start()
    }

    /**
     * The first run is immediate and then every 5000 ms; each tick launches a new IO coroutine
     * without waiting for the previous one, so runs can overlap if one takes longer than the
     * period.
     */
    internal fun initTimer1And15Min() {
        timer15 = Timer()
        val task = object : TimerTask() {
            override fun run() {
                viewModelScope.launch(Dispatchers.IO) {
                    Timer1And15MinRunTask(this@HomeViewModel).run()
                }
            }
        }
        timerTask15 = task
        timer15?.scheduleAtFixedRate(task, 0, 5000)
    }

    /**
     * Same scheduling as initTimer1And15Min but running InitTimerRunTask; loadCount starts it only
     * for non-restructure orders.
     */
    private fun initTimer() {
        timer = Timer()
        val task = object : TimerTask() {
            override fun run() {
                viewModelScope.launch(Dispatchers.IO) {
                    InitTimerRunTask(this@HomeViewModel).run()
                }
            }
        }
        timerTask = task
        timer?.scheduleAtFixedRate(task, 0, 5000)
    }

    /**
     * The Timer threads and the CountDownTimer live outside viewModelScope, so they are not
     * cancelled with it and have to be stopped here.
     */
    override fun onCleared() {
        countDownTimer?.cancel()
        timer?.cancel()
        timer15?.cancel()
        super.onCleared()
    }

    /**
     * Trace: on the very first load firtsTime is true, so no alert is shown and the flag is
     * cleared; on later loads the alert appears only while SuperApp.firstOpenApp is still true,
     * which is then reset so it shows once.
     */
    private fun validateFirstTime() {
        if (!quarevioPreferences.firtsTime) {
            if (SuperApp.firstOpenApp) {
                updateUiState {
                    copy(isShowRecommendVenueAlert = true)
                }
                SuperApp.firstOpenApp = false
            }
        }
        quarevioPreferences.firtsTime = false
    }

    /**
     * Returns true only when a drive id is stored. With driveId -1 it emits exactly one event
     * (permission screen, GPS-disabled screen or venue chooser) and returns false so load skips
     * fetching.
     */
    private fun validateIfExistDrive(): Boolean {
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

    /**
     * The when covers a sealed interface, so the compiler requires a branch for every Action;
     * adding an Action means adding a case here.
     */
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

            // A customer not yet loaded counts as having no membership and goes to onboarding.
            Action.OnPlanPlusPressed -> {
                val customer = uiState.value.customer
                if (customer != null && customer.hasMembership) {
                    emitEvent(Event.NavigationEvent.OpenPlusScreen)
                } else {
                    emitEvent(Event.NavigationEvent.OpenMembershipOnboardingScreen)
                }
            }

            // gpsEnable is whatever validateGPS last stored, false until it has run.
            Action.OnChangeLocationSelected, Action.OnDriveChangeConfirm -> {
                emitEvent(Event.NavigationEvent.OpenChangeLocationScreen(uiState.value.gpsEnable))
            }

            Action.OnSeeOrderClick -> onSeeOrderClick()

            is Action.OnPlanSelectedEvent -> {
                // The id is kept in state and also sent as a String to the plan detail route.
                updateUiState { copy(planClienteId = action.planClienteId) }
                emitEvent(Event.NavigationEvent.OpenPlanDetail(action.planClienteId.toString()))
            }

            is Action.OnKingsCoffeeClick -> {
                // showRoyalty takes priority and starts the subscription; otherwise the subscribed
                // flag picks dashboard or onboarding.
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

    /**
     * A null orderData or a shareLocation that is false or null both lead to the screen without
     * GPS.
     */
    private fun onSeeOrderClick() {
        val orderData = _uiState.value.orderData
        if (orderData?.shareLocation == true) {
            emitEvent(Event.NavigationEvent.OpenOrderWithGps)
        } else {
            emitEvent(Event.NavigationEvent.OpenOrderWithoutGps)
        }
    }

    /**
     * Saves the chosen drive and location before the fetches start; the catalog request always
     * runs and the menu request only for restructured venues, in separate coroutines whose results
     * are not read here.
     */
    private fun onSelectRecommendDriveClick(venue: Venue) {
        quarevioPreferences.driveId = venue.DriveId
        quarevioPreferences.locationGuid = venue.LocationGuid
        viewModelScope.launch {
            menuNavRepository.getCatalogClassificationsByDrive()
        }
        if (venue.Restructure) {
            viewModelScope.launch {
                menuNavRepository.getMenu()
            }
        }
    }

    /**
     * Trace: isDontAskAgain false becomes true, so the recommend-drives preference is written
     * false, and toggling back writes true.
     */
    private fun onDontAskAgainChange() {
        updateUiState { copy(isDontAskAgain = !uiState.value.isDontAskAgain) }
        if (uiState.value.isDontAskAgain) {
            configNavRepository.setRecommendDrivesPref(false)
        } else {
            configNavRepository.setRecommendDrivesPref(true)
        }
    }

    private fun onShowChangeDriveAlert(showDialog: Boolean) {
        updateUiState { copy(isShowChangeDriveAlert = showDialog) }
    }

    /**
     * Showing the alert also sends the saved buzzer data; hiding it only updates the flag.
     */
    private fun onShowRingMyArrivalAlert(showDialog: Boolean) {
        if (showDialog) {
            sendBuzzer()
        }
        updateUiState { copy(isShowRingMyArrivalAlert = showDialog) }
    }

    private fun onShowRecommendVenueAlert(showDialog: Boolean) {
        updateUiState { copy(isShowRecommendVenueAlert = showDialog) }
    }

    /**
     * The toggled value is persisted so initScreen restores it next time.
     */
    private fun onCheckChange() {
        updateUiState { copy(isCheckedDriverType = !isCheckedDriverType) }
        quarevioPreferences.deliveryCarType = uiState.value.isCheckedDriverType
    }

    private fun clearError() {
        updateUiState { copy(anyError = null) }
    }

    /**
     * Ids are sent as 0 and the date as Date().toString(); both outcomes are ignored and, unlike
     * onSaveCalificationAppClick, no dialog flag changes.
     */
    private fun onSaveSurveyAppClick(
        status: Boolean
    ) {
        val request = RateAppRequestDTO(
            clientId = 0,
            date = Date().toString(),
            rateAppClientId = 0,
            response = status
        )
        viewModelScope.launch {
            when (val result = homeRepository.saveSurveyApp(request)) {
                is DataResult.Error -> {
                    Unit
                }
                is DataResult.Success -> {
                    Unit
                }
            }
        }
    }

    /**
     * The rating alert closes whatever the outcome, and the store page opens only when the request
     * succeeds with a positive status.
     */
    private fun onSaveCalificationAppClick(
        status: Boolean
    ) {
        val request = RateAppRequestDTO(
            clientId = 0,
            date = Date().toString(),
            rateAppClientId = 0,
            response = status
        )

        viewModelScope.launch {
            when (val result = homeRepository.saveSurveyApp(request)) {
                is DataResult.Error -> {
                    updateUiState {
                        copy(isShowRatingAlert = false)
                    }
                }
                is DataResult.Success -> {
                    if (status) openGooglePay()
                    updateUiState {
                        copy(isShowRatingAlert = false)
                    }
                }
            }
        }
    }

    // Opens the store listing in the market app, falling back to the web page.
    private fun openGooglePay() {
        val googlePlayAppUrl = "market://details?id="
        val packageName = applicationContext.packageName
        val packageUri = Uri.parse("${googlePlayAppUrl}$packageName")
        val googlePlayIntent = Intent(Intent.ACTION_VIEW, packageUri)
        // The activity is started from the application context, not an Activity, which needs
        // FLAG_ACTIVITY_NEW_TASK.
        googlePlayIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            applicationContext.startActivity(googlePlayIntent)
        } catch (e: ActivityNotFoundException) {
            val googlePlayWeb = "https://play.google.com/store/apps/details?id="
            val weblink = Uri.parse("${googlePlayWeb}$packageName")
            val webIntent = Intent(Intent.ACTION_VIEW, weblink).addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
            )
            applicationContext.startActivity(webIntent)
        }
    }

    /**
     * Mapping: very good sends status 1 with response true; otherwise status 2 with a null
     * response. orderId is null when no survey has been loaded.
     */
    private fun onSaveSurveyOrderClick(
        isVeryGood: Boolean
    ) {
        val rateOrder = if (isVeryGood) 1 else 2
        val request = SurveyRequestDTO(
            orderId = uiState.value.survey?.order?.orderId,
            null,
            null,
            surveyResponse = if (isVeryGood) true else null,
            surveyStatusId = rateOrder
        )

        viewModelScope.launch {
            when (val result = homeRepository.saveSurvayOrder(request)) {
                is DataResult.Error -> {
                    Unit
                }
                is DataResult.Success -> {
                    Unit
                }
            }
        }
    }

    /**
     * The V2 count is used when the loaded drive is restructured. A count of 0 emits EmptyCart,
     * any other count opens the matching cart screen, and any non-success result emits nothing.
     */
    private fun onShoppingCartClick() {
        viewModelScope.launch {
            val isRestructured = uiState.value.venueDrive?.restructure == true
            val isRestructuredResult = if (isRestructured)
                shoppingCartRepository.getShoppingCartCountV2()
            else
                shoppingCartRepository.getShoppingCartCount()

            when (isRestructuredResult) {
                is DataResult.Success -> {
                    val needGetEvent: Event = if (isRestructuredResult.data == 0)
                        Event.EmptyCart
                    else
                        if (isRestructured)
                            Event.NavigationEvent.OpenShoppingCartV2Screen
                        else
                            Event.NavigationEvent.OpenShoppingCartScreen
                    emitEvent(needGetEvent)
                }

                else -> Unit
            }
        }
    }


    // Each withContext block only returns once its async child has finished,
    // so the requests complete one after another.
    internal suspend fun getCustomerSuscriptions() {
        val customerDef = withContext(Dispatchers.IO) {
            async { customerRespCustomer() }
        }
        val subscriptionDef = withContext(Dispatchers.IO) { customerSuscriptionAsync() }
        val shoppingCartDef = withContext(Dispatchers.IO) { shoppingCartCountAsync() }
        val notificationDef = withContext(Dispatchers.IO) { notificationCounterAsync() }

        val notificationResult = notificationDef.await()
        // The notification result gates the rest: if it did not succeed, no customer, subscription
        // or cart data is applied.
        if (notificationResult !is DataResult.Success<NotificationCounter>) {
            return
        }
        updateUiState {
            copy(
                notificationCount = notificationResult.data()?.counter ?: 0,
            )
        }

        val subscriptionResult = subscriptionDef.await()
        val shoppingCartResult = shoppingCartDef.await()
        val customerResult = customerDef.await()

        // Returns only when all three remaining requests failed; otherwise every field below is
        // taken from data() of its result, whether or not that particular request succeeded.
        val hasAnyCustomerData =
            subscriptionResult is DataResult.Success ||
                shoppingCartResult is DataResult.Success ||
                customerResult is DataResult.Success

        if (!hasAnyCustomerData) {
            return
        }

        updateUiState {
            copy(
                customer = customerResult.data(),
                showMemberships = customerResult.data()?.showMemberships == true,
                showSubscriptions = customerResult.data()?.showSuscriptions == true,
            )
        }

        updateUiState {
            copy(
                customerSuscriptions = subscriptionResult.data(),
            )
        }

        // Names match by case-insensitive substring: a name containing two keywords fills two
        // slots, a later matching plan overwrites an earlier one, and plans without a name are
        // skipped.
        val availablePlans = subscriptionResult.data()?.availablePlans
        if (availablePlans != null) {
            for (plan in availablePlans) {
                val name = plan.name ?: continue
                if (name.contains("agua", ignoreCase = true)) {
                    updateUiState {
                        copy(
                            availablePlanAgua = plan,
                        )
                    }
                }
                if (name.contains("americano", ignoreCase = true)) {
                    updateUiState {
                        copy(
                            availablePlanAmercano = plan,
                        )
                    }
                }
                if (name.contains("recargas", ignoreCase = true)) {
                    updateUiState {
                        copy(
                            availablePlanRecargas = plan,
                        )
                    }
                }
            }
        }

        // A missing count is shown as 0 products.
        updateUiState {
            copy(
                shoppingCartProductsCount = shoppingCartResult.data() ?: 0,
            )
        }
    }

    /**
     * Refreshes only the notification badge; a failed request leaves the previous count.
     */
    suspend fun getPushQty() {
        val notificationDef = withContext(Dispatchers.IO) {
            async { NotificationCounterLoader(this@HomeViewModel).load() }
        }
        val notificationResult = notificationDef.await()
        if (notificationResult !is DataResult.Success<NotificationCounter>) {
            return
        }
        updateUiState {
            copy(
                notificationCount = notificationResult.data()?.counter ?: 0,
            )
        }
    }

    /**
     * Only a successful response replaces venueDrive, which onShoppingCartClick uses to choose
     * between cart versions; a failure keeps the old drive.
     */
    internal suspend fun getDrive() {
        withContext(Dispatchers.IO) {
            val driveResult = homeRepository.getDrive()
            if (driveResult is DataResult.Success) {
                updateUiState {
                    copy(
                        venueDrive = driveResult.data,
                    )
                }
            }
        }
    }

    /**
     * Runs in the background; a successful response always stores the survey even when no alert is
     * shown.
     */
    internal fun getAnswer() {
        viewModelScope.launch(Dispatchers.IO) {
            when (val response = homeRepository.getSurveyPending("1")) {
                is DataResult.Success -> {
                    updateUiState {
                        copy(
                            survey = response.data
                        )
                    }

                    // A pending survey with answers and an order shows the survey alert
                    if (response.data?.answers != null && response.data.order != null) {
                        updateUiState { copy(isShowSurveyAlert = true) }
                        // The rating alert is only raised together with the survey alert.
                        if (response.data.rateApp == true) {
                            updateUiState { copy(isShowRatingAlert = true) }
                        }
                    }
                }
                else -> {}
            }
        }
    }

    private fun onShowSurveyAlert(show: Boolean) {
        updateUiState { copy(isShowSurveyAlert = show) }
    }

    private fun onShowRatingAlert(show: Boolean) {
        updateUiState { copy(isShowRatingAlert = show) }
    }

    /**
     * deleteCombosIncomplete finishes before the merged flows start. merge collects all seven
     * flows at once and each emission is handled in arrival order; onCompletion runs once after
     * every flow ends or the collection fails or is cancelled. launchIn starts its own coroutine,
     * so the outer one ends right after launching it.
     */
    private fun getData() {
        viewModelScope.launch {
            shoppingCartRepository.deleteCombosIncomplete()
            merge(
                homeRepository.getSuscription(),
                homeRepository.getMembership(),
                homeRepository.getPromotions(),
                homeRepository.getShortcuts(),
                homeRepository.getFrequents(),
                homeRepository.getPopular(),
                kingsCoffeeRepository.subscribe,
            )
                .onEach { GetDataResourceHandler(this@HomeViewModel).handle(it) }
                .onCompletion { GetDataErrorHandler(this@HomeViewModel).run() }
                .launchIn(viewModelScope)
        }
    }

    /**
     * The suspend call returns a single Resource: Loading shows the full-screen loader, while
     * Success and Error both hide it and open the rules screen. urlBasesKingsCoffeeUSA stays an
     * empty string until something sets it.
     */
    private fun subscribeRoyalty() {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = kingsCoffeeRepository.subscribeRoyalty()) {
                is Resource.Loading -> {
                    updateUiState {
                        copy(
                            isFullLoading = true
                        )
                    }
                }

                is Resource.Success -> {
                    updateUiState {
                        copy(
                            isFullLoading = false
                        )
                    }
                    emitEvent(
                        Event.NavigationEvent.OpenKingsCoffeeRules(
                            uiState.value.urlBasesKingsCoffeeUSA,
                            R.drawable.kings_coffee_toolbar_title_usa
                        )
                    )
                }

                is Resource.Error -> {
                    updateUiState {
                        copy(isFullLoading = false)
                    }
                    emitEvent(
                        Event.NavigationEvent.OpenKingsCoffeeRules(
                            uiState.value.urlBasesKingsCoffeeUSA,
                            R.drawable.kings_coffee_toolbar_title_usa
                        )
                    )
                }
            }
        }
    }

    /**
     * Runs while _uiState is initialised; quarevioPreferences is a constructor property and is
     * therefore already assigned.
     */
    private fun initUiState(): UiState =
        UiState(
            showNotifyArrival = quarevioPreferences.showNotifyArrival
        )

    /**
     * MutableStateFlow.update applies the block in a compare-and-set loop and may run it more than
     * once under contention, so the block should only build a new copy and have no side effects.
     */
    fun updateUiState(block: UiState.() -> UiState) {
        _uiState.update(block)
    }

    /**
     * User intents sent from the screen; each one is handled by onAction.
     */
    sealed interface Action {
        data object OnLoadScreen : Action
        data object OnChangeLocationSelected : Action
        data object OnKingsCoffeeClick : Action
        data object OnOpenGooglePlayClick : Action
        data object OnDriveChangeConfirm : Action
        data object OnDontAskAgainChange : Action
        data object OnCheckChange : Action
        data object GetAllData : Action
        data object ClearError : Action
        data object OnPlanPlusPressed : Action
        data class OnPlanSelectedEvent(val planClienteId: Int) : Action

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
         * Emitted when the cart count is 0, so the screen can react without navigating.
         */
        data object EmptyCart : Event
    }

    /**
     * Every change replaces the whole snapshot through updateUiState. Until data arrives,
     * isLoading starts true, canOrder starts false until initScreen runs and timeLeft starts at 0.
     */
    data class UiState(val isCheckedDriverType: Boolean = true,
        val customer: Customer? = null,
        val suscriptionList: SuscriptionList? = null,
        val availablePlanAgua: AvailablePlan? = null,
        val availablePlanRecargas: AvailablePlan? = null,
        val availablePlanAmercano: AvailablePlan? = null,
        val membership: Membership? = null,
        val deliveryType: DeliveryType? = null,
        val shortcuts: List<Shortcuts>? = null,
        val promotions: List<Promotion>? = null,
        val frequents: List<Frequent>? = null,
        val popular: List<Popular>? = null,
        val isLoading: Boolean = true,
        val navigateToTopUp: Boolean = false,
        val isFullLoading: Boolean = false,
        var notificationProcessed: Boolean = false,
        val venueDrive: VenueDrive? = null,
        val survey: Survey? = null,
        val isShowSurveyAlert: Boolean = false,
        val isShowSurveyAppAlert: Boolean = false,
        val isShowRecommendVenueAlert: Boolean = false,
        val isShowChangeDriveAlert: Boolean = false,
        val isShowRingMyArrivalAlert: Boolean = false,
        val anyError: String? = null,
        val goToChooseVenue: Boolean? = false,
        val isRecommendNearestDriveEnable: Boolean = false,
        val openApp: Boolean = true,
        val isDontAskAgain: Boolean = false,
        val shouldDisplayCurrentOrder: Boolean = false,
                val isShowRatingAlert : Boolean = false,
                val timerText: String? = "",
                val timeLeft: Long? = 0,
                val arriveTime: String? = "",
                val isPlaying: Boolean? = false,
                val orderData: BuzzerData? = null,
                val orderStatus: OrderStatus? = null,
                val isShowDialogOrderCanceled: Boolean = false,
                val shoppingCartProductsCount : Int = 0,
        val permissionEnable : Boolean = false,
        val gpsEnable : Boolean = false,
        val customerSuscriptions: CustomerSuscriptions? = null,
        val planClienteId: Int? = null,
        val showKingsCoffee: Boolean = false,
        val showRoyalty: Boolean = false,
        val notificationCount: Int = 0,
        val isKingsCoffeeSubscribed: Boolean = false,
        val showMemberships: Boolean = false,
        val showSubscriptions: Boolean = false,
        val showNotifyArrival: Boolean = false,
        val urlBasesKingsCoffeeUSA: String = "",
        val canOrder: Boolean = false,
        val showTimerDialog: Boolean = false,
        val isErrorConnection: Boolean = false,
    )
}
