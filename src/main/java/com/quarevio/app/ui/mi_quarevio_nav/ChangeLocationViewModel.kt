/*
 * Backs a venue-picking screen by loading venues from the repository, filtering them by search
 * text and sorting them by distance from the device's live location. It also builds map bounds
 * around either the nearest venues or all venues. All screen state is one immutable UiState held
 * in a StateFlow and changed only through updateUiState. UI input arrives through onAction, and
 * onSaveDrive finally stores the chosen venue and emits a one-shot Event. init sets the permission
 * and GPS flags and starts the venue load, but live location tracking begins only once
 * startLocationCollect is called.
 */
package com.quarevio.app.ui.mi_quarevio_nav

import dagger.hilt.android.lifecycle.HiltViewModel
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.core.network.api.Resource
import com.quarevio.app.core.utils.calculateDistance
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.domain.menu_nav.MenuNavRepository
import com.quarevio.app.domain.shopping_cart.ShoppingCartRepository
import com.quarevio.app.domain.venues.VenuesRepository
import com.quarevio.app.domain.venues.models.Venue
import com.quarevio.app.ui.extension.isJson
import com.quarevio.app.ui.navigation.NavigationData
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
import javax.inject.Inject
import kotlin.math.round
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ChangeLocationViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val quarevioPreferences: QuarevioPreferences,
    private val menuNavRepository: MenuNavRepository,
    private val shoppingCartRepository: ShoppingCartRepository,
    private val venuesRepository: VenuesRepository,
    context: Context,
) : ViewModel() {
    /**
     * Parsed once from the saved-state argument. It is null when the argument is missing or fails
     * the isJson check, and init reads it only to set showGoogleMapComponent.
     */
    private val isShowMap =
        savedStateHandle.get<String?>("venue_map_data")?.takeIf { it.isJson() }?.run {
            Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
                .adapter(NavigationData.VenueMapData::class.java).fromJson(this)
        }
    /**
     * Shared by locationFlow for starting and stopping updates; getDeviceLocation receives its
     * client as a parameter instead.
     */
    internal val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)

    private val _uiState = MutableStateFlow(UiState())
    val uiState = _uiState.asStateFlow()

    private val _event = MutableSharedFlow<Event>()
    val event = _event.asSharedFlow()

    /**
     * Holds the builder rather than a built request, so each locationFlow subscription builds a
     * fresh request from the current value. It asks for high accuracy every 5000 ms, with
     * granularity following whichever location permission was granted.
     */
    private val _locationRequest = MutableStateFlow(
        LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 5000).apply {
            setGranularity(Granularity.GRANULARITY_PERMISSION_LEVEL)
            setWaitForAccurateLocation(true)
        }
    )
    val locationRequest = _locationRequest.asStateFlow()

    /**
     * Recomputed on every uiState emission with a case-insensitive substring match on driveName,
     * and a blank search returns the whole list. For example, searchText "Nor" keeps a venue named
     * "north plaza". WhileSubscribed(5_000) keeps the upstream alive for five seconds after the
     * last collector leaves. The initial value is the empty default list, because init has not run
     * yet when this property is initialised.
     */
    val venuesFiltered = uiState.transform { state ->
        emit(
            state.venuesList.filter {
                if (state.searchText.isNotEmpty()) {
                    it.driveName.lowercase().contains(state.searchText.lowercase())
                } else true
            }
        )
    }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = uiState.value.venuesList
        )

    /**
     * The permission and GPS flags are set here before any location can reach the combine in
     * startLocationCollect, so the first fix is judged against real flags.
     */
    init {
        updateUiState { it.copy(showGoogleMapComponent = isShowMap?.showGoogleMap == true) }
        validatePermission(context)
        validateGPS(context)
        getVenues()
    }

    /**
     * Only ACCESS_FINE_LOCATION counts, so a user who granted only coarse location is stored as
     * permissionEnable = false.
     */
    fun validatePermission(context: Context): Boolean {
        val isPermissionEnable =
            context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        updateUiState { it.copy(permissionEnable = isPermissionEnable) }
        return isPermissionEnable
    }

    /**
     * Checks only the GPS provider, so network-based location being on still gives gpsEnable =
     * false.
     */
    fun validateGPS(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val isGpsEnable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        updateUiState { it.copy(gpsEnable = isGpsEnable) }
        return isGpsEnable
    }

    /**
     * Single entry point for UI input. Each Action subtype maps to exactly one state change or
     * side effect.
     */
    fun onAction(action: Action) {
        when (action) {
            is Action.OnSearchTextChange -> {
                onSearchTextChange(action.searchText)
            }

            is Action.OnShowMapClicked -> {
                onShowMapClicked(action.show)
            }

            is Action.OnGoogleMapPinClicked -> {
                onGoogleMapPinClicked(action.show)
            }

            is Action.OnShowDialogClick -> {
                onShowDialogClick(action.show, action.driveId)
            }

            is Action.OnShowDialogIconoGraphicClick -> {
                onShowDialogIconoGraphicClick(action.show)
            }

            Action.OnSaveDrive -> {
                onSaveDrive()
            }

            is Action.OnGetTextSize -> {
                onGetTextSize(action.textSize)
            }

            is Action.OnGpsAvailabilityChanged -> {
                updateUiState { it.copy(gpsEnable = action.enabled) }
            }
        }
    }

    /**
     * Each call launches a separate collector with its own location subscription. combine emits
     * once both sources have a value, and again on every later state change. The collector's own
     * updateUiState calls therefore feed back into it, and the position comparison and the
     * positionBound check below keep that feedback from repeating the sort and the bounds work.
     */
    @SuppressLint("MissingPermission")
    internal fun startLocationCollect() {
        viewModelScope.launch {
            combine(
                uiState,
                locationFlow()
                    .catch {
                        it.printStackTrace()
                        // No fix will come: the bounds of every venue, as without permission or GPS
                        setBoundsMarkWithoutGps()
                    }
            ) { state, location ->
                state to location
            }.collect { (uiS, location) ->
                updateUiState {
                    it.copy(
                        tempPosition = location
                    )
                }
                // With permission and GPS on, the list is re-sorted only when it is unsorted or
                // the position moved at the fifth decimal. For example, latitudes 19.432608 and
                // 19.432611 both round to 19.43261, so no re-sort happens.
                if (uiS.permissionEnable && uiS.gpsEnable) {
                    if (uiS.lastLatitud != null && uiS.lastLongitud != null) {
                        // isVenuesSorted is reset to false on each successful venue load, so a
                        // fresh list is sorted on the next emission even if the device has not
                        // moved.
                        if (!uiS.isVenuesSorted || round(uiS.lastLatitud.times(100_000)) / 100_000 !=
                            round(location.latitude.times(100_000)) / 100_000 ||
                            round(uiS.lastLongitud.times(100_000)) / 100_000 !=
                            round(location.longitude.times(100_000)) / 100_000
                        ) {
                            sortVenuesByDistance(
                                lat = location.latitude,
                                lon = location.longitude
                            )
                        }
                    } else {
                        // First fix with no stored baseline, so the list is always sorted.
                        sortVenuesByDistance(
                            lat = location.latitude,
                            lon = location.longitude
                        )
                    }
                    // Reads uiState.value rather than the uiS snapshot, so the list seen here is
                    // the one just sorted. The bounds are built once, and stay null for a retry
                    // while the list is still empty.
                    if (uiS.positionBound == null && uiState.value.venuesList.isNotEmpty()) { // Define distance bounds
                        setBoundsMark(
                            lat = location.latitude,
                            lon = location.longitude
                        )
                    }
                    // Becomes the baseline for the five-decimal comparison on the next emission.
                    updateUiState {
                        it.copy(
                            lastLatitud = location.latitude,
                            lastLongitud = location.longitude
                        )
                    }
                } else if (uiState.value.positionBoundWithoutGps == null) {
                    // Without permission or GPS, bounds covering every venue are built once. If
                    // the list is empty, they remain null and are tried again on the next
                    // emission.
                    setBoundsMarkWithoutGps()
                }
            }
        }
    }

    /**
     * sortedBy is stable, so venues at equal distance keep their repository order. Besides
     * replacing the list, this also clears isLoading and sets isVenuesSorted.
     */
    internal fun sortVenuesByDistance(lat: Double, lon: Double) {
        val locCurrentPoint = Location("myCurrentPoint").apply {
            this.latitude = lat
            this.longitude = lon
        }
        val venuesListOrderedByDistance = _uiState.value.venuesList.sortedBy { venue ->
            val locStore = Location("storeLocation").apply {
                this.latitude = venue.latitude
                this.longitude = venue.longitude
            }
            calculateDistance(locCurrentPoint, locStore)
        }
        updateUiState {
            it.copy(
                isLoading = false,
                venuesList = venuesListOrderedByDistance,
                isVenuesSorted = true
            )
        }
    }

    private fun onGetTextSize(textSize: Float) {
        updateUiState { it.copy(textSize = textSize) }
    }

    /**
     * Hides the detail dialog and shows loading, resets the cart when needed, and stores the
     * chosen venue in preferences. It then requests one of two menu loads and emits
     * OnVenueSelected. If the status call is not a Success, the cart is left as it is. Without a
     * venueDetail, driveId is stored as -1.
     */
    private fun onSaveDrive() {
        viewModelScope.launch {
            updateUiState { it.copy(isLoading = true, showDialogDetail = false) }
            val result = venuesRepository.getSelectedVenueStatus()
            val venueTemp = uiState.value.venueDetail
            // The cart is reset only when the venue's menu structure differs from the stored one
            if (result is DataResult.Success && result.data?.Restructure != venueTemp?.Restructure) {
                shoppingCartRepository.clearShoppingCart()
                shoppingCartRepository.deleteShoppingCart()
            }
            quarevioPreferences.setDriveId(venueTemp?.driveId ?: -1)
            quarevioPreferences.setLocationGuid(venueTemp?.locationGuid)
            // The info-menu load needs both Restructure true and a non-null locationGuid; every
            // other case loads the catalog classifications.
            if (venueTemp?.Restructure == true && venueTemp.locationGuid != null) {
                menuNavRepository.getInfoMenuByDrive()
            } else {
                menuNavRepository.getCatalogClassificationsByDrive()
            }
            updateUiState { it.copy(isLoading = false) }
            // _event has no replay, so an event emitted while nothing is collecting is dropped.
            _event.emit(Event.OnVenueSelected)
        }
    }

    private fun onShowDialogIconoGraphicClick(showDialog: Boolean) {
        updateUiState {
            it.copy(
                showDialogIconoGraphicDetail = showDialog
            )
        }
    }

    /**
     * Opening with an id does not show the dialog immediately. getVenue sets showDialogDetail only
     * after the venue loads successfully. Opening with a null id just shows the dialog with
     * whatever venueDetail is already stored.
     */
    private fun onShowDialogClick(showDialog: Boolean, driverId: Int?) {
        if (showDialog && driverId != null) {
            getVenue(driverId)
        } else {
            updateUiState {
                it.copy(
                    showDialogDetail = showDialog
                )
            }
        }
    }

    /**
     * A Success replaces the list and marks it unsorted, which makes a running
     * startLocationCollect re-sort it on its next emission. An Error keeps the previous list and
     * only records the message.
     */
    private fun getVenues() {
        viewModelScope.launch {
            venuesRepository.getVenuesStatus().collect { result ->
                when (result) {
                    is Resource.Loading -> updateUiState { it.copy(isLoading = true) }
                    is Resource.Success -> updateUiState {
                        it.copy(isLoading = false, venuesList = result.data.orEmpty(), isVenuesSorted = false)
                    }
                    is Resource.Error -> updateUiState {
                        it.copy(isLoading = false, requestError = result.message.orEmpty())
                    }
                }
            }
        }
    }

    private fun onSearchTextChange(input: String) {
        updateUiState {
            it.copy(
                searchText = input
            )
        }
    }

    /**
     * Switching between map and list also clears the search, so venuesFiltered returns the full
     * list again.
     */
    private fun onShowMapClicked(show: Boolean) {
        updateUiState {
            it.copy(
                searchText = "",
                isGoogleMapShowed = show
            )
        }
    }

    private fun onGoogleMapPinClicked(show: Boolean) {
        updateUiState {
            it.copy(
                isGoogleMapPinClicked = show
            )
        }
    }

    /**
     * forEach returns Unit only when the list was non-empty, so also runs only then. This matters
     * because building a LatLngBounds with no included points throws.
     */
    internal fun setBoundsMarkWithoutGps() {
        val builderBounds = LatLngBounds.Builder()
        uiState.value.venuesList.takeIf { it.isNotEmpty() }?.forEach { venue ->
            builderBounds.include(LatLng(venue.latitude, venue.longitude))
        }?.also {
            updateUiState {
                it.copy(
                    positionBoundWithoutGps = builderBounds.build()
                )
            }
        }
    }

    /**
     * The builder always contains the current position, so it can always be built. It is still not
     * stored when the list is empty, which leaves positionBound null for a later retry. take(5)
     * picks the first five in the current order, which are the nearest only after
     * sortVenuesByDistance has run.
     */
    internal fun setBoundsMark(lat: Double, lon: Double) {
        val builderBounds = LatLngBounds.Builder().apply {
            include(LatLng(lat, lon))
        }
        // Current position plus the nearest venues
        uiState.value.venuesList.takeIf { it.isNotEmpty() }
            ?.take(5)?.forEach { venue ->
                builderBounds.include(LatLng(venue.latitude, venue.longitude))
            }?.also {
                updateUiState {
                    it.copy(
                        positionBound = builderBounds.build()
                    )
                }
            }
    }

    /**
     * Each collection registers its own callback on the main looper. A failed registration,
     * whether a failed task or a thrown exception such as a missing permission, closes the flow
     * with that error, which the catch in startLocationCollect receives. awaitClose removes the
     * updates both after such a close and when the collecting coroutine is cancelled.
     */
    @Throws(Exception::class)
    private fun locationFlow(): Flow<Location> = callbackFlow {
        val callback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                result.lastLocation?.let { trySend(it) }
            }
        }

        try {
            fusedLocationClient.requestLocationUpdates(
                locationRequest.value.build(),
                callback,
                Looper.getMainLooper()
            ).addOnFailureListener { close(it) }
        } catch (e: Exception) {
            close(e)
        }

        awaitClose { fusedLocationClient.removeLocationUpdates(callback) }
    }

    /**
     * Follows the same Loading/Success/Error pattern as getVenues. Success both stores venueDetail
     * and opens the detail dialog.
     */
    private fun getVenue(id: Int) {
        viewModelScope.launch {
            venuesRepository.getVenue(id).collect { result ->
                when (result) {
                    is Resource.Loading -> updateUiState { it.copy(isLoading = true) }
                    is Resource.Success -> updateUiState {
                        it.copy(isLoading = false, venueDetail = result.data, showDialogDetail = true)
                    }
                    is Resource.Error -> updateUiState {
                        it.copy(isLoading = false, requestError = result.message.orEmpty())
                    }
                }
            }
        }
    }

    /**
     * Makes a one-shot read of the last known location, with the result handled asynchronously in
     * the completion listener. A failed task, a null location or a SecurityException leaves the
     * state unchanged.
     */
    @SuppressLint("MissingPermission")
    fun getDeviceLocation(fusedLocationProviderClient: FusedLocationProviderClient) {
        /*
         * Get the best and most recent location of the device, which may be null in rare
         * cases when a location is not available.
         */
        try {
            val locationResult = fusedLocationProviderClient.lastLocation
            locationResult.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val lastKnownLocation = task.result
                    if (lastKnownLocation != null) {
                        val latCurrentPoint = lastKnownLocation.latitude
                        val lonCurrentPoint = lastKnownLocation.longitude
                        calculate(latCurrentPoint, lonCurrentPoint)
                    }
                }
            }
        } catch (e: SecurityException) {
        }
    }

    /**
     * Writes the formatted distance straight into the stored venueDetail instead of going through
     * updateUiState, so uiState does not emit for this change. For example, 734.567 becomes
     * "734.57 mts." and 1534.2 becomes "1.53 km.". String.format uses the default locale, so the
     * decimal separator can be a comma.
     */
    private fun calculate(
        latCurrentPoint: Double,
        lonCurrentPoint: Double,
    ) {
        val restaurante = _uiState.value.venueDetail
        if (restaurante != null) {
            val locCurrentPoint = Location("myCurrentPoint").apply {
                this.apply {
                    latitude = latCurrentPoint
                    longitude = lonCurrentPoint
                }
            }
            val locStore = Location("storeLocation").apply {
                this.latitude = restaurante.latitude
                this.longitude = restaurante.longitude
            }
            val distancia = calculateDistance(locCurrentPoint, locStore)
            if (distancia < 1000) {
                val iDistancia = String.format("%.2f", distancia)
                _uiState.value.venueDetail?.distance = "$iDistancia mts."
            } else {
                val iDistanciaKm = String.format("%.2f", distancia * 0.001)
                _uiState.value.venueDetail?.distance = "$iDistanciaKm km."
            }
        }
    }

    /**
     * MutableStateFlow.update retries under contention, so block can run more than once and should
     * only derive the new copy from its argument.
     */
    internal fun updateUiState(block: (UiState) -> UiState) =
        _uiState.update(block)

    /**
     * Immutable snapshot of the whole screen. lastLatitud and lastLongitud hold the position of
     * the last sort check, and tempPosition holds every raw fix.
     */
    data class UiState(
        val tempPosition: Location? = null,
        val searchText: String = "",
        val permissionEnable: Boolean = false,
        val gpsEnable: Boolean = false,
        val isGoogleMapShowed: Boolean = false,
        val isGoogleMapLoading: Boolean = false,
        val showGoogleMapComponent: Boolean = false,
        val isLoading: Boolean = false,
        val isIconographicInfoShowed: Boolean = false,
        val isGoogleMapPinClicked: Boolean = false,
        val requestError: String = "",
        val positionBound: LatLngBounds? = null,
        val positionBoundWithoutGps: LatLngBounds? = null,
        val venuesList: List<Venue> = emptyList(),
        val isVenuesSorted: Boolean = false,
        val showDialogIconoGraphicDetail: Boolean = false,
        val venueDetail: Venue? = null,
        val showDialogDetail: Boolean = false,
        val lastLatitud: Double? = null,
        val textSize: Float = 0f,
        val lastLongitud: Double? = null,
    )

    /**
     * UI intents dispatched through onAction; adding a subtype needs a matching branch there.
     */
    sealed interface Action {
        data class OnSearchTextChange(val searchText: String) : Action
        data class OnShowMapClicked(val show: Boolean) : Action
        data class OnGoogleMapPinClicked(val show: Boolean) : Action
        data class OnShowDialogClick(val show: Boolean, val driveId: Int?) : Action
        data class OnShowDialogIconoGraphicClick(val show: Boolean) : Action
        object OnSaveDrive : Action
        data class OnGetTextSize(val textSize: Float) : Action
        data class OnGpsAvailabilityChanged(val enabled: Boolean) : Action
    }

    /**
     * One-shot navigation signals, delivered only to collectors active when emitted.
     */
    sealed interface Event {
        data object OnVenueSelected : Event
    }
}
