/*
 * Drives an order-waiting screen: it loads the selected venue, reads stored buzzer order data,
 * follows the user's GPS position, frames the map around the user and venues, and polls the
 * order's tracking status. The chain starts in load, which fetches the venue and then calls
 * loadCount; loadCount parses the stored order data and then starts location collection, builds
 * venue-only bounds and starts the polling timer, in that order. The location collector writes
 * currentPosition and the timer task reads it for each tracking request. The buzzer action, the
 * screen-close action and the fetch-state reset come in through onEvent and the public methods.
 */
package com.quarevio.app.ui.shopping_cart

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.quarevio.app.SuperApp
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.core.utils.calculateDistance
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.data.shopping_cart.model.CurrentUserLocationDTO
import com.quarevio.app.data.shopping_cart.model.OrderTrackingRequestDTO
import com.quarevio.app.domain.config_nav.ConfigNavRepository
import com.quarevio.app.domain.home.model.BuzzerData
import com.quarevio.app.domain.shopping_cart.ShoppingCartRepository
import com.quarevio.app.domain.shopping_cart.model.OrderTracking
import com.quarevio.app.domain.venues.VenuesRepository
import com.quarevio.app.domain.venues.models.Venue
import com.quarevio.app.ui.base.BaseStateViewModel
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Granularity
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Timer
import java.util.TimerTask
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

/**
 * Holds the screen's UiState and emits a single navigation event, Exit. The same
 * QuarevioPreferences type is injected twice, as quarevioPreferences and as preferences.
 */
@HiltViewModel
class OrdenWithGpsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val venuesRepository: VenuesRepository,
    private val shoppingCartRepository: ShoppingCartRepository,
    private val quarevioPreferences: QuarevioPreferences,
    private val configNavRepository: ConfigNavRepository,
    @ApplicationContext private val context: Context,
    private val preferences: QuarevioPreferences
) : BaseStateViewModel<OrdenWithGpsViewModel.UiState, OrdenWithGpsViewModel.NavigationEvent>(
    UiState(),
    context as SuperApp
) {
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    /**
     * Keeps the running buzzer request so that a second tap while it is active is ignored.
     */
    private var buzzerJob: Job? = null
    /**
     * Holds the latest raw fix; until the first fix arrives, its latitude and longitude are 0.0,
     * so the early tracking requests send those values.
     */
    var currentPosition: Location = Location("cu")
    private var currentUserLocationDTO = CurrentUserLocationDTO(0.0, 0.0)

    /**
     * Rebuilt on every timer tick with copy(). A missing order or DriveId is sent as 0.
     */
    private var orderTrackingRequest = OrderTrackingRequestDTO(
        0,
        currentUserLocationDTO,
        0
    )

    private val fusedLocationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
    /**
     * Requests high-accuracy fixes every 5000 ms, with granularity following the granted location
     * permission, and waits for an accurate first fix. The flow reads this builder's current value
     * each time location updates start.
     */
    private val _locationRequest: MutableStateFlow<LocationRequest.Builder> = MutableStateFlow(
        LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 5000).apply {
            setGranularity(Granularity.GRANULARITY_PERMISSION_LEVEL)
            setWaitForAccurateLocation(true)
        }
    )
    val locationRequest: StateFlow<LocationRequest.Builder> = _locationRequest.asStateFlow()
    /**
     * Registers the location callback only while someone collects, because of WhileSubscribed, and
     * unregisters it in awaitClose when the last collector leaves. A failed registration closes
     * the flow with that exception. With replay = 0, a new collector gets no earlier fix.
     */
    private val _locationUpdates: SharedFlow<Location> = callbackFlow {
        val callbackLocation = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                trySend(result.lastLocation!!)
            }
        }

        // Callbacks arrive on the main looper, so onLocationResult runs on the main thread.
        fusedLocationClient.requestLocationUpdates(
            locationRequest.value.build(),
            callbackLocation,
            Looper.getMainLooper()
        ).addOnFailureListener { close(it) }

        awaitClose { fusedLocationClient.removeLocationUpdates(callbackLocation) }
    }.shareIn(viewModelScope, SharingStarted.WhileSubscribed(), replay = 0)

    fun locationFlow(): Flow<Location> = _locationUpdates

    /**
     * Refreshes the permission and GPS flags before fetching the venue, because
     * startLocationCollect later decides from permissionEnable whether to listen for fixes.
     */
    override fun load() {
        setUiState { it.copy(showNotifyArrival = preferences.showNotifyArrival) }
        validatePermission(context)
        validateGPS(context)
        viewModelScope.launch {
            when (val result = venuesRepository.getSelectedVenueStatus()) {
                is DataResult.Success -> {
                    val venue = result.data
                    // With a null venue, venuesList keeps its empty default, so
                    // setBoundsMarkWithoutGps returns early, but loadCount and polling still
                    // start.
                    if (venue != null)
                        setUiState { it.copy(venue = venue, venuesList = listOf(venue)) }
                    loadCount()
                    setFetchState(FetchState.None())
                }

                is DataResult.Error -> setFetchState(FetchState.Error(result.exception.message))
            }
        }
    }

    // Polls the order tracking every 10 seconds until the order is closed.
    private fun initTimer(){
        // Cancelling any earlier Timer prevents two pollers from running if initTimer is reached
        // again.
        timer?.cancel()
        timer = Timer()

        val task = object : TimerTask() {
            override fun run() {
                // Each tick launches an independent IO coroutine, so a new tick does not wait for
                // the previous tracking request to finish.
                viewModelScope.launch(Dispatchers.IO) {
                    validatePermission(context)
                    validateGPS(context)
                    orderTrackingRequest = orderTrackingRequest.copy(uiState.orderData?.Order?.toInt()
                        ?: 0, CurrentUserLocationDTO(
                        currentPosition.latitude,
                        currentPosition.longitude
                    ), uiState.venue?.DriveId ?: 0)

                    val result = shoppingCartRepository.orderTracking(orderTrackingRequest)
                    if (result is DataResult.Success) {
                        setUiState { it.copy(orderTracking = result.data) }
                        // Cancelling stops the ticks that follow; the current request still
                        // completes its state updates.
                        if (uiState.orderTracking?.isClose == true)
                            timer?.cancel()

                        setFetchState(FetchState.None())
                    } else if (result is DataResult.Error) setFetchState(FetchState.Error(result.exception.message))
                }
            }
        }
        timerTask = task
        // A delay of 0 sends the first request at once; after that, scheduleAtFixedRate fires
        // every 10000 ms measured from the start time.
        timer?.scheduleAtFixedRate(task, 0, 10000)
    }

    /**
     * Stops polling; the location collection runs in viewModelScope and ends when that scope is
     * cancelled.
     */
    override fun onCleared() {
        timer?.cancel()
        super.onCleared()
    }

    private fun loadCount() {
        // With no stored buzzer data, "{}" is parsed instead. The Moshi instance is built anew on
        // each call.
        val json = quarevioPreferences.buzzerData ?: "{}"
        val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
        val adapter = moshi.adapter(BuzzerData::class.java)
        val data = adapter.fromJson(json)
        if (data != null) setUiState { it.copy(orderData = data) }
        // These run after orderData is set, so the first timer tick already carries the order
        // number.
        startLocationCollect()
        setBoundsMarkWithoutGps()
        initTimer()
    }

    private fun startLocationCollect() {
        viewModelScope.launch {
            // The permission is checked once, at this point; if it is granted later, collection
            // starts only when load runs again.
            if (uiState.permissionEnable) {
                viewModelScope.launch {
                    locationFlow().collect {
                        // Only latitude and longitude are copied into a fresh Location; that copy,
                        // not the raw fix, is stored as tempPosition.
                        val location = Location("locationTemp")
                        location.latitude = it.latitude
                        location.longitude = it.longitude
                        val previous = uiState.tempPosition
                        currentPosition = it
                        // Bounds and venue order are refreshed on the first fix and when
                        // calculateDistance from the last stored fix returns more than 40.
                        if (previous == null || previous.calculateDistance(location) > 40) {
                            setUiState { it3 -> it3.copy(tempPosition = location) }
                            setBoundsMark(it.latitude, it.longitude)
                        }
                    }
                }
            }
        }
    }

    private fun setBoundsMarkWithoutGps() {
        val builder = LatLngBounds.Builder()
        // The return is needed because LatLngBounds.Builder.build throws when no point has been
        // included.
        if (uiState.venuesList.isNullOrEmpty()) return

        uiState.venuesList?.forEach {
            builder.include(LatLng(it.Latitude, it.Longitude))
        }
        setUiState { it.copy(positionBoundWithoutGps = builder.build()) }
    }

    private fun setBoundsMark(lat: Double, lng: Double) {
        // Sorting runs first, so venuesList is reordered by distance even when no bounds are
        // produced below.
        sortVenuesByDistance(lat, lng)

        val builder = LatLngBounds.Builder()
        builder.include(LatLng(lat, lng))

        // With no venues, the function returns without setting positionBound, even though the
        // user's point has already been added.
        if (uiState.venuesList.isNullOrEmpty()) return

        uiState.venuesList?.forEach {
            builder.include(LatLng(it.Latitude, it.Longitude))
        }
        setUiState { it.copy(positionBound = builder.build()) }
    }

    /**
     * Orders venues by calculateDistance from the given point, nearest first; for example, venues
     * at distances 300 and 50 end up as [50, 300]. A null list stays null.
     */
    private fun sortVenuesByDistance(lat: Double, lng: Double) {
        val currentPosition = Location("myCurrentPoint").apply {
            this.latitude = lat
            this.longitude = lng
        }

        val sortedList = uiState.venuesList?.sortedBy { venue ->
            val venueLocation = Location(venue.DriveName).apply {
                this.latitude = venue.Latitude
                this.longitude = venue.Longitude
            }
            currentPosition.calculateDistance(venueLocation)
        }

        setUiState { it.copy(venuesList = sortedList) }
    }

    fun onEvent(event: OrdenWithGpsEvent) {
        when (event) {
            OrdenWithGpsEvent.OnCloseScreen -> onCloseScreen()
            OrdenWithGpsEvent.OnBuzzerClick -> onBuzzerClick()
        }
    }

    /**
     * Only ACCESS_FINE_LOCATION is checked, so a coarse-only grant yields false. The returned
     * value matches the flag written to state.
     */
    fun validatePermission(context: Context): Boolean {
        val permission = context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
        setUiState { it.copy(permissionEnable = permission == PackageManager.PERMISSION_GRANTED) }
        return permission == PackageManager.PERMISSION_GRANTED
    }

    private fun onBuzzerClick() {
        if (buzzerJob?.isActive == true) return
        buzzerJob = viewModelScope.launch {
            // The buzzer can be pressed at most three times.
            if (quarevioPreferences.buzzerPressedTimes >= 3) return@launch
            val orderData = uiState.orderData ?: return@launch
            val result = configNavRepository.setBuzzer(orderData)
            if (result is DataResult.Success) {
                // The press count is raised only after a successful request and is kept in
                // preferences, so the limit of three still applies after the screen is reopened.
                quarevioPreferences.buzzerPressedTimes = quarevioPreferences.buzzerPressedTimes + 1
                setFetchState(FetchState.Error(result.data?.message))
            }
            if (result is DataResult.Error) setFetchState(FetchState.Error(result.exception.message))
        }
    }

    /**
     * Only the GPS provider is checked; other location providers do not affect gpsEnable.
     */
    fun validateGPS(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        setUiState { it.copy(gpsEnable = gps) }
        return gps
    }

    private fun onCloseScreen() {
        viewModelScope.launch {
            pushNavigationEvent(NavigationEvent.Exit)
        }
    }

    /**
     * Returns fetch state to None, the state load and the tracking poll set after a success.
     */
    fun resetFetchState() = setFetchState(FetchState.None())

    sealed class NavigationEvent {
        object Exit : NavigationEvent()
    }

    sealed class OrdenWithGpsEvent {
        object OnCloseScreen : OrdenWithGpsEvent()
        object OnBuzzerClick : OrdenWithGpsEvent()
    }

    /**
     * tempPosition holds the last fix that triggered a refresh of bounds and venue order, not
     * every fix. positionBoundWithoutGps covers the venues only, while positionBound also includes
     * the user's position.
     */
    data class UiState(
        override val isVisible: Boolean = true,
        val tempPosition: Location? = null,
        val venue: Venue? = null,
        val orderData: BuzzerData? = null,
        val permissionEnable: Boolean = false,
        val gpsEnable: Boolean = false,
        val positionBound: LatLngBounds? = null,
        val positionBoundWithoutGps: LatLngBounds? = null,
        val venuesList: List<Venue>? = listOf(),
        val orderTracking: OrderTracking? = null,
        val showNotifyArrival: Boolean = false
    ) : BaseStateViewModel.UiState
}
