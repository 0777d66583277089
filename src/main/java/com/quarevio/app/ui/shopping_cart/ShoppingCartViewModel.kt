package com.quarevio.app.ui.shopping_cart

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.lifecycle.viewModelScope
import com.quarevio.app.SuperApp
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.data.shopping_cart.model.ItemDTO
import com.quarevio.app.domain.home.HomeRepository
import com.quarevio.app.domain.home.model.Customer
import com.quarevio.app.domain.menu_nav.MenuNavRepository
import com.quarevio.app.domain.menu_nav.model.VenueStatus
import com.quarevio.app.domain.shopping_cart.ShoppingCartRepository
import com.quarevio.app.domain.shopping_cart.model.DeliveryInfo
import com.quarevio.app.ui.base.BaseStateViewModel
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Granularity
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShoppingCartViewModel @Inject constructor(
    private val shoppingCartRepository: ShoppingCartRepository,
    private val menuNavRepository: MenuNavRepository,
    private val homeRepository: HomeRepository,
    private val quarevioPreferences: QuarevioPreferences,
    @param:ApplicationContext private val applicationContext: Context
): BaseStateViewModel<
        ShoppingCartViewModel.UiState,
        ShoppingCartViewModel.NavigationEvent
        >(UiState(), applicationContext as SuperApp) {

    // GPS Location
    private var fusedLocationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(applicationContext)

    // Location Request (controlled from UI)
    private val _locationRequest = MutableStateFlow(
        LocationRequest.Builder(
            // 1. PRIORITY
            Priority.PRIORITY_HIGH_ACCURACY,
            // 2. INTERVAL (5 seconds)
            5000L
        ).apply {
            // 3. GRANULARITY (Permission level)
            setGranularity(Granularity.GRANULARITY_PERMISSION_LEVEL)
            // 4. WAIT FOR ACCURATE LOCATION = TRUE
            setWaitForAccurateLocation(true)
        }
    )

    val locationRequest = _locationRequest.asStateFlow()

    // Shared with WhileSubscribed and no replay: updates start with the first collector, stop
    // through awaitClose when the last one leaves, and a late subscriber gets no earlier fix.
    private val _locationUpdates: SharedFlow<Location> = callbackFlow {
        val callback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                // onLocationResult cannot suspend, so each fix is sent from a coroutine in the
                // producer scope.
                result.lastLocation?.let { location -> // Null-safe
                    launch { send(location) }
                }
            }
        }
        // Launch in main thread
        withContext(Dispatchers.Main) {
            // Without fine or coarse permission the flow closes with IllegalStateException.
            // Collectors receive it as an exception, and startLocationCollect catches it.
            if (ActivityCompat.checkSelfPermission(
                    applicationContext,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(
                    applicationContext,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Handle error gracefully
                close(
                    IllegalStateException(
                        "Location Permission Required"
                    )
                )
                return@withContext
            }
            // The request is built from the current builder at subscription time. Later changes
            // apply only after the flow restarts.
            fusedLocationClient.requestLocationUpdates(
                _locationRequest.value.build(),
                callback,
                Looper.getMainLooper()
            )
        }

        awaitClose {
            Log.d("LOCATION_DATA", "ShoppingCartViewModel.awaitClose block")
            fusedLocationClient.removeLocationUpdates(
                callback
            )
        }
    }.shareIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        0
    )

    private var comboProductItems: MutableList<ItemDTO> = mutableListOf()

    fun locationFlow(): Flow<Location> {
        return _locationUpdates
    }

    private fun startLocationCollect() {
        viewModelScope.launch {
            try {
                val flow: Flow<Location> = locationFlow()
                flow.collectLatest { location ->
                    send(
                        UiActions.UpdateUiState {
                            it.copy(
                                latitude = location.latitude,
                                longitude = location.longitude
                            )
                        }
                    )
                }
            } catch (e: Exception) {
                Log.d("LOCATION_DATA", "Error In Location: ${e.message}")
            }
        }
    }

    fun getDeviceLocation(fusedLocationProviderClient: FusedLocationProviderClient) {
        try {
            // Reading lastLocation without permission throws SecurityException. It is swallowed
            // and the state is left unchanged.
            fusedLocationProviderClient.lastLocation.addOnCompleteListener { task ->
                val lastLocation = task.result
                // Only a successful task with a location updates the state
                if (task.isSuccessful && lastLocation != null) {
                    // UI Update
                    setUiState {
                        it.copy(
                            latitude = lastLocation.latitude,
                            longitude = lastLocation.longitude
                        )
                    }
                    // Background Work
                    viewModelScope.launch(Dispatchers.IO) {
                        // Persisted on IO after the UI state has already taken the new
                        // coordinates.
                        shoppingCartRepository.setLastLocationLatitude(lastLocation.latitude)
                        shoppingCartRepository.setLastLocationLongitude(lastLocation.longitude)
                    }
                }
            }
        } catch (e: SecurityException) {
        }
    }

    override fun load() {
        setFetchState(BaseStateViewModel.FetchState.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            val shoppingCartProductCombos = shoppingCartRepository.getShoppingProducts()
            val shoppingCartTotal = shoppingCartRepository.getShoppingCartTotal()
            // awaitAll returns results in argument order, so the indexes below are fixed: 0
            // customer, 1 venue status, 2 minimum purchase, 3 delivery info, 4 home delivery flag.
            // Reordering or adding an async call shifts every cast. If any call throws, Success is
            // never posted.
            val promises = awaitAll(
                // Fetch Customer Info Async
                async { shoppingCartRepository.getCustomer() },
                // get venues status
                async { shoppingCartRepository.getVenuesStatus() },
                // get minimum purchase amount for home service(delivery)
                async { shoppingCartRepository.getMinimumPurchaseAmountHomeService() },
                async { shoppingCartRepository.getDeliveryFee() },
                // Check Home Delivery Service Status (Enabled/Disabled)
                async { shoppingCartRepository.isHomeDeliveryEnabled() }
            )
            // Post Success
            setFetchState(BaseStateViewModel.FetchState.Success())

            setUiState {
                // The non-null cast of promises[1] throws when the venue status is null. Home
                // delivery is forced off whenever the venue's home service is off, whatever
                // promises[4] says.
                it.copy(
                    isHomeServiceEnable = (promises[1] as VenueStatus).homeService,
                    shoppingCartProductsCombos = shoppingCartProductCombos,
                    shoppingCartTotal = shoppingCartTotal,
                    minimumPurchaseAmountHomeService = promises[2] as Double?,
                    deliveryInfo = promises[3] as DeliveryInfo?,
                    isHomeDeliveryEnable = if (
                        (promises[1] as VenueStatus).homeService
                    ) promises[4] as Boolean else false,
                    customer = promises[0] as Customer?,
                    venuesStatus = promises[1] as VenueStatus?
                )
            }
        }
    }

    // Prepaid covers the cart first and the wallet covers the rest. Example: total 50, prepaid
    // balance 30, wallet balance 10 gives prepaid 30 and wallet 10, and isMinimumCartValid is set
    // true because 20 was still owed.
    private suspend fun initShoppingCartValidate(
        validateAgain: Boolean = false
    ) {
        // First Check Driver Availability
        uiState.driverAvailability?.let { availability ->

            if (availability.result == false) {

                // When no driver is available, the error state is posted and every later step is
                // skipped.
                setFetchState(
                    state = BaseStateViewModel.FetchState.Error(
                        message = uiState.driverAvailability?.message
                    )
                )

                viewModelScope.launch(Dispatchers.IO) {
                    shoppingCartRepository.setIsValidationSuccess(true)
                }
                return
            }
        }

        // A missing total is treated as 0, so any balance covers it.
        val shoppingCartTotal = uiState.shoppingCartTotal ?: 0.0

        val customerPrepaid = uiState.customer?.saldoPrepago ?: 0.0

        // Extract Prepaid And Wallet
        if (customerPrepaid >= shoppingCartTotal) {
            // Prepaid balance covers the whole cart
            setUiState { it.copy(prepaid = shoppingCartTotal) }

        } else {

            // In this branch the prepaid balance is below the total, so this is always the whole
            // prepaid balance.
            val prepaid = minOf(customerPrepaid, shoppingCartTotal)

            setUiState { it.copy(prepaid = prepaid) }

            val wallet = shoppingCartTotal - prepaid

            val customerWallet = uiState.customer?.saldoMonedero ?: 0.0

            // Wallet pays the rest, or as much as it holds
            if (wallet <= customerWallet) {
                setUiState { it.copy(wallet = wallet, isMinimumCartValid = false) }
            } else {
                setUiState { it.copy(wallet = customerWallet, isMinimumCartValid = true) }
            }
        }

        // Scheduled service follows the venue's home service status
        if (uiState.venuesStatus?.homeService == true) {
            setUiState {
                it.copy(isScheduledService = true)
            }
        } else {
            setUiState {
                it.copy(isScheduledService = false)
            }
        }

        // Calculate Product Amount Excluding Delivery
        val productsTotal: Double =
            shoppingCartTotal - (uiState.deliveryInfo?.recipe?.price ?: 0.0)

        // The delivery price is left out before comparing. Example: total 12, delivery 3, minimum
        // 10 gives 9 < 10, so the flag is set. This step only sets the flag and never clears it.
        val minimumCartTotal = uiState.minimumPurchaseAmountHomeService ?: 0.0

        // If Home Delivery Enable & Products Total Less Then Minimum Total
        if(
            uiState.isHomeDeliveryEnable && productsTotal < minimumCartTotal
        ) {
            setUiState {
                it.copy(isMinimumCartValid = true)
            }
        }

        // True only for a non-null, empty product list. A null list gives false.
        setUiState {
            it.copy(
                isAllValidationSuccess = it.shoppingCartProductsCombos?.isEmpty() == true
            )
        }

        if (validateAgain) {
            // Validate Cart
            validateOrder()
        }
    }

    // The entered prepaid must fit both the prepaid balance and the part of the total not taken by
    // the wallet. Example: total 50 and wallet 10 allow at most 40. Null counts as 0.
    private fun validateYourPrepaid(prepaid: Double?): Boolean {

        val wallet = uiState.wallet

        val shoppingCartTotal = uiState.shoppingCartTotal ?: 0.0

        val ifYouEnterPrepaid = prepaid ?: 0.0

        val currentStock = uiState.customer?.saldoPrepago ?: 0.0

        return if (wallet == 0.0) {

            ifYouEnterPrepaid <= currentStock && ifYouEnterPrepaid <= shoppingCartTotal

        } else {

            ifYouEnterPrepaid <= currentStock && ifYouEnterPrepaid <= (shoppingCartTotal - wallet)
        }
    }

    // Mirror of validateYourPrepaid, with wallet and prepaid swapped.
    private fun validateYourWallet(wallet: Double?): Boolean {

        val prepaid = uiState.prepaid

        val shoppingCartTotal = uiState.shoppingCartTotal ?: 0.0

        val ifYouEnterWallet = wallet ?: 0.0

        val currentStock = uiState.customer?.saldoMonedero ?: 0.0

        return if (prepaid == 0.0) {

            ifYouEnterWallet <= currentStock && ifYouEnterWallet <= shoppingCartTotal

        } else {

            ifYouEnterWallet <= currentStock && ifYouEnterWallet <= (shoppingCartTotal - prepaid)
        }
    }

    private fun validateWithTotal() {

        val money = uiState.prepaid + uiState.wallet

        val shoppingCartTotal = uiState.shoppingCartTotal ?: 0.0

        val productsTotal: Double =
            shoppingCartTotal - (uiState.deliveryInfo?.recipe?.price ?: 0.0)

        val minimumTotal = uiState.minimumPurchaseAmountHomeService ?: 0.0
        // If Home Delivery Enable & Products Total Less Then Minimum Total
        val minimumAmountCheck: Boolean =
            uiState.isHomeDeliveryEnable && productsTotal < minimumTotal

        // Exact Double equality: the flag is true unless prepaid plus wallet equals the total
        // exactly, or the minimum is not met. A null total never equals the sum.
        setUiState {
            it.copy(isMinimumCartValid = money != uiState.shoppingCartTotal || minimumAmountCheck)
        }
    }

    // A rejected amount leaves the state untouched and skips the total check.
    private fun onPrepaidChanged(prepaid: Double) {

        // Terminate If Current Stock Will Low
        if (!validateYourPrepaid(prepaid)) return

        setUiState { it.copy(prepaid = prepaid) }

        validateWithTotal()
    }

    private fun onWalletChanged(wallet: Double) {

        // Terminate If Current Stock Will Low
        if (!validateYourWallet(wallet)) return

        setUiState { it.copy(wallet = wallet) }

        validateWithTotal()
    }
}
