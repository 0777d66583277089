/*
 * Drives a venues screen from a single UiState flow: it loads venues from the repository, derives
 * a search-filtered list, and uses the device location to sort venues by distance and to frame the
 * map. Init records the permission and GPS flags and then starts loading. A successful load stores
 * the list, computes bounds over every venue and starts watching state, so that location updates
 * are collected once permission is set. Updates come from one shared callbackFlow over the fused
 * location client. A fix re-sorts the list and sets bounds only when it lies more than 40 m from
 * the stored reference position. Screen events enter through handleAction, and opening a venue
 * detail fetches it and then formats its distance from the last known location.
 */
package com.quarevio.app.ui.venues

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarevio.app.core.network.api.Resource
import com.quarevio.app.core.utils.calculateDistance
import com.quarevio.app.domain.venues.VenuesRepository
import com.quarevio.app.domain.venues.models.Venue
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Granularity
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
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
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

/**
 * Hilt supplies the repository and a Context. The context is only used during construction, for
 * the location client and the init checks, and is not kept as a property.
 */
@HiltViewModel
class VenuesViewModel @Inject constructor(
    private var venuesRepository: VenuesRepository,
    context: Context
) : ViewModel() {

    /**
     * Built once and shared by the continuous update stream and the one-shot lastLocation lookup
     * that runs after a venue detail loads.
     */
    private val fusedLocationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    /**
     * Every writer replaces the whole state with a copy of the current value, so each change is a
     * read-copy-write on value.
     */
    private val _venuesUIState: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    val venuesUIState = _venuesUIState.asStateFlow()

    /**
     * High accuracy with a 5000 ms interval; granularity follows the granted permission level, and
     * it waits for an accurate fix. _locationUpdates builds the request from this value each time
     * the shared flow starts.
     */
    private val _locationRequest: MutableStateFlow<LocationRequest.Builder> = MutableStateFlow(
        LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 5000L).apply {
            setGranularity(Granularity.GRANULARITY_PERMISSION_LEVEL)
            setWaitForAccurateLocation(true)
        }
    )
    val locationRequest = _locationRequest.asStateFlow()

    /**
     * Blank search text passes the full list; otherwise only venues whose matchSearchQuery accepts
     * the text are kept. The upstream keeps running 5 s after the last subscriber leaves, and the
     * initial value is the list at construction, which is empty by default.
     */
    val venuesFiltered = venuesUIState
        .transform { state ->
            if (state.searchText.isNotBlank()) {
                val venues = state.venuesList.filter { it.matchSearchQuery(state.searchText) }
                emit(venues)
            } else {
                emit(state.venuesList)
            }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = venuesUIState.value.venuesList
        )

    /**
     * The permission and GPS flags are written before loading starts, so the state already carries
     * them when venues arrive and location collection begins.
     */
    init {
        validatePermission(context)
        validateGPS(context)
        getVenues()
    }

    /**
     * Public so the screen can re-check later. The location collector watches permissionEnable, so
     * a later switch to true starts updates once venues have loaded.
     */
    fun validatePermission(context: Context): Boolean {
        val permissionGranted = context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        _venuesUIState.value = venuesUIState.value.copy(permissionEnable = permissionGranted)
        return permissionGranted
    }

    /**
     * Only the GPS provider is checked. This flag does not gate location collection in this class.
     */
    fun validateGPS(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        _venuesUIState.value = venuesUIState.value.copy(gpsEnable = gpsEnabled)
        return gpsEnabled
    }
    fun handleAction(event: Action) {
        when (event) {
            is Action.OnSearchTextChange -> onSearchTextChange(event.searchText)
            is Action.OnShowMapClicked -> onShowMapClicked(event.show)
            is Action.OnGoogleMapPinClicked -> onGoogleMapPinClicked(event.show)
            is Action.OnShowDialogClick -> onShowDialogClick(event.show, event.driveId)
            is Action.OnShowDialogIconoGraphicClick -> onShowDialogIconoGraphicClick(event.show)
            is Action.OnGetTextSize -> onGetTextSize(event.textSize)
        }
    }

    private fun onShowDialogIconoGraphicClick(show: Boolean) {
        _venuesUIState.value = venuesUIState.value.copy(showDialogIconoGraphicDetail = show)
    }

    /**
     * With show true and a non-null id, showDialogDetail becomes true only after the fetch
     * succeeds. Closing the dialog, or opening it with a null id, just sets the flag, so a null id
     * shows whatever venueDetail is already stored.
     */
    private fun onShowDialogClick(show: Boolean, driverId: Int?) {
        if(show && driverId != null) {
            getVenue(driverId)
        } else {
            _venuesUIState.value = venuesUIState.value.copy(showDialogDetail = show)
        }
    }

    /**
     * Loading sets isLoading and Error stores the message and clears it. Each Success replaces the
     * list and starts another state collector; the locationJob check keeps location collection to
     * a single job.
     */
    private fun getVenues() {
        viewModelScope.launch {
            venuesRepository.getVenuesStatus().collect {
                when (it) {
                    is Resource.Error -> _venuesUIState.value = venuesUIState.value.copy(requestError = it.message, isLoading = false)
                    is Resource.Loading -> _venuesUIState.value = venuesUIState.value.copy(isLoading = true)
                    is Resource.Success -> {
                        // The list must be in state before the following calls, because
                        // setBoundsMarkWithoutGps and later sorting read it from state rather than
                        // taking it as an argument.
                        _venuesUIState.value = venuesUIState.value.copy(venuesList = it.data, isLoading = false)
                        startLocationCollect()
                        setBoundsMarkWithoutGps()
                    }
                }
            }
        }
    }

    /**
     * Registering the callback on the main looper starts updates. A registration failure closes
     * the flow with that exception, and awaitClose removes the callback when collection ends.
     * shareIn with WhileSubscribed() runs this only while someone collects, with no replay, so a
     * new subscriber re-registers and waits for the next fix.
     */
    private val _locationUpdates: SharedFlow<Location> = callbackFlow {
        val callback: LocationCallback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                trySend(result.lastLocation!!)
            }
        }

        fusedLocationClient
            .requestLocationUpdates(locationRequest.value.build(), callback, Looper.getMainLooper())
            .addOnFailureListener { e -> close(e) }

        awaitClose { fusedLocationClient.removeLocationUpdates(callback) }
    }.shareIn(viewModelScope, SharingStarted.WhileSubscribed())

    /**
     * Holds the single location collection; startLocationCollect starts a new one only when this
     * is null or finished.
     */
    private var locationJob: Job? = null

    private fun startLocationCollect() {
        viewModelScope.launch {
            venuesUIState.collect {
                if (it.permissionEnable && locationJob?.isActive != true) {
                    locationJob = viewModelScope.launch {
                        locationFlow()
                            .collect { location ->
                                venuesUIState.value.tempPosition?.let { tempPosition ->
                                    location.let {
                                        val newPosition = Location("currentPosition").apply{
                                            latitude = location.latitude
                                            longitude = location.longitude
                                        }
                                        // Re-centre only once the user has moved more than 40 m
                                        val difference = calculateDistance(tempPosition, newPosition)
                                        // Example: if a fix lies 25 m from tempPosition, nothing
                                        // changes; at 60 m it becomes the new reference and the
                                        // list is re-sorted and re-framed. Distance is always
                                        // measured from the last accepted point, not the previous
                                        // fix.
                                        if (difference > 40f) {
                                            _venuesUIState.value = venuesUIState.value.copy(tempPosition = newPosition)
                                            setBoundsMark(location.latitude, location.longitude)
                                        }
                                    }
                                } ?: kotlin.run {
                                    // The first fix only becomes the reference point. Sorting and
                                    // positionBound wait for a later fix more than 40 m from it.
                                    val locTemp = Location("locationTemp")
                                    locTemp.apply {
                                        latitude = location.latitude
                                        longitude = location.longitude

                                    }
                                    _venuesUIState.value = venuesUIState.value.copy(tempPosition = locTemp)
                                }
                            }
                    }
                }
            }
        }
    }
    private fun onSearchTextChange(searchText: String) {
        _venuesUIState.value = venuesUIState.value.copy(searchText = searchText)
    }
    /**
     * Toggling the map clears the search text, so venuesFiltered falls back to the full list.
     */
    private fun onShowMapClicked(show: Boolean) {
        _venuesUIState.value = venuesUIState.value.copy(isGoogleMapShowed = show, searchText = "")
    }
    private fun onGoogleMapPinClicked(show: Boolean) {
        _venuesUIState.value = venuesUIState.value.copy(isGoogleMapPinClicked = show)
    }
    /**
     * Frames every venue when no position is used. An empty list is skipped because
     * LatLngBounds.Builder.build throws when no point was included.
     */
    private fun setBoundsMarkWithoutGps(){
        val builder = LatLngBounds.Builder()

        if (this.venuesUIState.value.venuesList.isNotEmpty()) {
            venuesUIState.value.venuesList.forEach {
                builder.include(LatLng(it.latitude, it.longitude))
            }
            _venuesUIState.value = venuesUIState.value.copy(positionBoundWithoutGps = builder.build())
        }
    }

    /**
     * Sorting first makes take(5) pick the nearest venues. For 12 venues the bounds cover the
     * current position plus the 5 closest; with no venues positionBound is left as it was.
     */
    private fun setBoundsMark(lat: Double, lon: Double){
        sortVenuesByDistance(lat, lon)
        val builder = LatLngBounds.Builder()
        builder.include(LatLng(lat, lon))

        if (this.venuesUIState.value.venuesList.isNotEmpty()) {
            venuesUIState.value.venuesList.take(5).forEach {
                builder.include(LatLng(it.latitude, it.longitude))
            }
            _venuesUIState.value = venuesUIState.value.copy(positionBound = builder.build())
        }
    }

    fun locationFlow(): Flow<Location> = _locationUpdates

    /**
     * Orders the list ascending by distance from the given point; the driveName passed to Location
     * is only its provider label. Writing the sorted list back also clears isLoading.
     */
    private fun sortVenuesByDistance(latCurrentPoint: Double, lonCurrentPoint: Double) {
        val myCurrentPosition = Location("myCurrentPoint").apply {
            latitude = latCurrentPoint
            longitude = lonCurrentPoint

        }

        val sortedDrive =  venuesUIState.value.venuesList.sortedBy {
            val locTemp = Location(it.driveName)
            locTemp.latitude = it.latitude
            locTemp.longitude = it.longitude
            calculateDistance(myCurrentPosition, locTemp)
        }

        _venuesUIState.value = venuesUIState.value.copy(venuesList = sortedDrive, isLoading = false)
    }

    /**
     * On success the detail is stored and its dialog shown, and the last known location is then
     * requested to fill in the distance.
     */
    private fun getVenue(venueId: Int) {
        viewModelScope.launch {
            venuesRepository.getVenue(venueId = venueId).collect {
                when (it) {
                    is Resource.Error -> _venuesUIState.value = venuesUIState.value.copy(requestError = it.message, isLoading = false)
                    is Resource.Loading -> _venuesUIState.value = venuesUIState.value.copy(isLoading = true)
                    is Resource.Success -> {
                        _venuesUIState.value = venuesUIState.value.copy(venueDetail = it.data, showDialogDetail = true, isLoading = false)
                        getDeviceLocation(fusedLocationClient)
                    }
                }
            }
        }
    }

    private fun onGetTextSize(textSize: Float) {
        _venuesUIState.value = venuesUIState.value.copy(textSize = textSize)
    }

    /**
     * A failed task or a null last location leaves the detail unchanged. A SecurityException
     * thrown by the call, such as when location permission is missing, is caught and no distance
     * is set.
     */
    fun getDeviceLocation(fusedLocationProviderClient: FusedLocationProviderClient) {
        try {
            fusedLocationProviderClient.lastLocation.addOnCompleteListener {
                if (it.isSuccessful) {
                    val currentLocation = it.result

                    if (currentLocation != null) {
                        calculate(currentLocation.latitude, currentLocation.longitude)
                    }
                }
            }
        } catch (e: SecurityException) {
        }
    }

    /**
     * Does nothing when venueDetail is null. The distance string is set on a copy of venueDetail,
     * so the state emits it.
     */
    private fun calculate(latCurrentPoint: Double, lonCurrentPoint: Double) {
        venuesUIState.value.venueDetail?.let{
            val myCurrentPosition = Location("myCurrentPoint").apply {
                latitude = latCurrentPoint
                longitude = lonCurrentPoint
            }

            val locTemp = Location("storeLocation").apply {
                latitude = venuesUIState.value.venueDetail!!.latitude
                longitude = venuesUIState.value.venueDetail!!.longitude
            }

            val distance = calculateDistance(
                currentPoint = myCurrentPosition,
                pointB = locTemp
            )

            // Below 1000 the value is shown in metres, and from 1000 up it is scaled to
            // kilometres. For example, 850.5 gives "850.50 mts.", while 1000 gives "1.00 km." and
            // 2500 gives "2.50 km.". String.format uses the default locale, so the decimal
            // separator can differ.
            distance.let { distanceNotNull ->
                if (distanceNotNull < 1000) {
                    val formatedValue = String.format("%.2f", distanceNotNull)
                    _venuesUIState.value = venuesUIState.value.copy(venueDetail = venuesUIState.value.venueDetail?.copy(Distance = "$formatedValue mts."))
                } else {
                    val roundOff = distanceNotNull * 0.001
                    val formatedValue = String.format("%.2f", roundOff)
                    _venuesUIState.value = venuesUIState.value.copy(venueDetail = venuesUIState.value.venueDetail?.copy(Distance = "$formatedValue km."))
                }

            }
        }
    }

    /**
     * One immutable snapshot of the screen; the defaults mean no permission, no GPS, an empty list
     * and no bounds. tempPosition is the reference point for the 40 m check.
     */
    data class UiState(
        val tempPosition: Location? = null,
        val searchText: String = "",
        val permissionEnable: Boolean = false,
        val gpsEnable: Boolean = false,
        val isGoogleMapShowed: Boolean = false,
        val isGoogleMapLoading: Boolean = false,
        val isLoading: Boolean = false,
        val isIconographicInfoShowed: Boolean = false,
        val isGoogleMapPinClicked: Boolean = false,
        val requestError: String = "",
        val positionBound: LatLngBounds? = null,
        val positionBoundWithoutGps: LatLngBounds? = null,
        val venuesList: List<Venue> = listOf(),
        val showDialogIconoGraphicDetail: Boolean = false,
        val venueDetail: Venue? = null,
        val showDialogDetail: Boolean = false,
        val lastLatitud: Double? = null,
        val lastLongitud: Double? = null,
        val textSize: Float = 0f
    )

    /**
     * Screen events passed to handleAction. OnShowDialogClick with show true fetches a venue only
     * when driveId is non-null.
     */
    sealed class Action {
        data class OnSearchTextChange(val searchText: String) : Action()
        data class OnShowMapClicked(val show: Boolean) : Action()
        data class OnGoogleMapPinClicked(val show: Boolean) : Action()
        data class OnShowDialogClick(val show: Boolean, val driveId: Int?) : Action()
        data class OnShowDialogIconoGraphicClick(val show: Boolean) : Action()
        data class OnGetTextSize(val textSize: Float) : Action()

    }
}
