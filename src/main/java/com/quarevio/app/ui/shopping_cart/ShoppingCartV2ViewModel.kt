package com.quarevio.app.ui.shopping_cart

import android.content.Context
import android.location.Location
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.quarevio.app.SuperApp
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.domain.home.HomeRepository
import com.quarevio.app.domain.menu_nav.MenuNavRepository
import com.quarevio.app.domain.shopping_cart.ShoppingCartRepository
import com.quarevio.app.domain.shopping_cart.model.ShoppingCartItem
import com.quarevio.app.ui.base.BaseStateViewModel
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Granularity
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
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

class ShoppingCartV2ViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val shoppingCartRepository: ShoppingCartRepository,
    private val menuNavRepository: MenuNavRepository,
    private val homeRepository: HomeRepository,
    private val quarevioPreferences: QuarevioPreferences,
    @ApplicationContext private val applicationContext: Context
) :
    BaseStateViewModel<ShoppingCartV2ViewModel.UiState, ShoppingCartV2ViewModel.NavigationEvent>(
        ShoppingCartV2ViewModel.UiState(),
        applicationContext as SuperApp
    ) {

    private var fusedLocationClient = LocationServices.getFusedLocationProviderClient(applicationContext)

    /**
     * This asks for high-accuracy fixes every 5000 ms, coarsened to the granted permission level,
     * and may hold back the first fix until an accurate one is available.
     */
    private val _locationRequest = MutableStateFlow(
        LocationRequest.Builder(
            LocationRequest.PRIORITY_HIGH_ACCURACY,
            5000,
        ).apply {
            setGranularity(Granularity.GRANULARITY_PERMISSION_LEVEL)
            setWaitForAccurateLocation(true)
        })

    internal val locationRequest: StateFlow<LocationRequest.Builder> = _locationRequest.asStateFlow()

    /**
     * The shared upstream runs only while someone collects, and with replay 0 a new subscriber
     * gets no earlier fix, only the next one.
     */
    private val _locationUpdates: SharedFlow<Location> = callbackFlow {
        observeLocationUpdates().collect { send(it) }
        // This keeps the channel open until the collector cancels.
        awaitClose()
    }.shareIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        replay = 0,
    )

    fun locationFlow(): Flow<Location> = _locationUpdates

    private fun startLocationCollect() {
        viewModelScope.launch {
            collectLocation()
        }
    }

    fun getDeviceLocation(fusedLocationProviderClient: FusedLocationProviderClient) {
        try {
            val locationResult = fusedLocationProviderClient.lastLocation

            // lastLocation can complete with no cached fix, and only a successful non-null result
            // updates the coordinates.
            locationResult.addOnCompleteListener { task ->
                if (task.isSuccessful && task.result != null) {
                    val current: Location =
                        task.result

                    setUiState {
                        it.copy(
                            latitude = current.latitude,
                            longitude = current.longitude
                        )
                    }

                    viewModelScope.launch(Dispatchers.IO) {
                        handleLocationResult(task)
                    }
                }
            }
        } catch (unlikely: SecurityException) {
            // Sin permiso de ubicación: se ignora
        }
    }


    override fun load() {
        // Loading is set before the IO work starts, so the screen never shows stale data without a
        // spinner.
        setFetchState(FetchState.Loading())

        viewModelScope.launch(Dispatchers.IO ) {
            loadShoppingCart()
        }
    }

    private suspend fun initShoppingCartValidate(
        validateAgain: Boolean = false,
        items: List<ShoppingCartItem>
    ) {
        val customer = uiState.customer
        val driverAvailability = uiState.driverAvailability

        // An unavailable driver ends validation here, so the balance split and the delivery checks
        // below are skipped and the error message is what the screen shows.
        if (driverAvailability?.result == false) {
            setFetchState(FetchState.Error(uiState.driverAvailability?.message))
            viewModelScope.launch(Dispatchers.IO) {
                handleDriverUnavailable()
            }
            return
        }

        if (validateAgain) {
            validateOrder(items)
        }

        // The converted balance wins over the raw one, and a customer with neither counts as zero.
        val saldoPrepago = customer?.saldoPrepagoConvertido ?: customer?.saldoPrepago ?: 0.0
        val saldoMonedero = customer?.saldoMonederoConvertido ?: customer?.saldoMonedero ?: 0.0
        val shCartTotal = uiState.shoppingCartTotal ?: 0.0

        if(saldoPrepago >= shCartTotal) {
            setUiState {
                it.copy(prepaid = shCartTotal, wallet = 0.0, hasPendingPayment = false)
            }
        }

        // Prepaid balance is spent first and the wallet covers the rest. With a total of 100,
        // prepaid 60 and wallet 30, the result is prepaid 60, wallet 30 and a pending payment.
        // With wallet 50, it is wallet 40 and nothing pending.
        if(saldoPrepago < shCartTotal) {
            setUiState {
                it.copy(prepaid = saldoPrepago)
            }
            val restPrepaid = shCartTotal - uiState.prepaid

            if(restPrepaid <= saldoMonedero) {
                setUiState {
                    it.copy(wallet = restPrepaid, hasPendingPayment = false)
                }
            } else {
                setUiState {
                    it.copy(wallet = saldoMonedero, hasPendingPayment = true)
                }
            }
        }

        val venuesStatus = uiState.venuesStatus

        // A missing venue status or a null homeService counts as delivery disabled.
        if(venuesStatus?.homeService == true) {
            setUiState {
                it.copy(isHomeDeliveryEnable = true)
            }
        } else {
            setUiState {
                it.copy(isHomeDeliveryEnable = false)
            }
        }

        if(uiState.isHomeDeliveryEnable) {
            val deliveryInfo = uiState.deliveryInfo?.recipe?.price ?: 0.0
            // The minimum purchase is checked against the total without the delivery fee. With a
            // total of 120, a fee of 20 and a minimum of 150, 100 is below 150, so the payment
            // stays pending even when the balances cover it.
            val withoutDeliveryTotalToPay = shCartTotal - deliveryInfo
            val minimumPurchaseAmountHomeService = uiState.minimumPurchaseAmountHomeService ?: 0.0


            if(withoutDeliveryTotalToPay < minimumPurchaseAmountHomeService) {
                setUiState {
                    it.copy(hasPendingPayment = true)
                }
            }
        }
    }

    private fun validateYourPrepaid(prepaidYouNeed: Double): Boolean {
        val shoppingCartTotal = uiState.shoppingCartTotal ?: 0.0
        val customer = uiState.customer
        val remainingPrepaid =  customer?.saldoPrepagoConvertido ?: customer?.saldoPrepago ?: 0.0

        // A requested prepaid amount may not exceed the customer's balance nor what the wallet
        // leaves unpaid.
        return if (uiState.wallet == 0.0) {
            prepaidYouNeed <= remainingPrepaid && prepaidYouNeed <= shoppingCartTotal
        } else {
            prepaidYouNeed <= remainingPrepaid && prepaidYouNeed <= (shoppingCartTotal - uiState.wallet)
        }
    }

    private fun validateYourWallet(walletYouNeed: Double): Boolean {
        val shoppingCartTotal = uiState.shoppingCartTotal ?: 0.0
        val customer = uiState.customer
        val remainingWallet =  customer?.saldoMonederoConvertido ?: customer?.saldoMonedero ?: 0.0

        // This mirrors the prepaid check: the wallet amount is capped by its balance and by what
        // prepaid leaves unpaid.
        return if(uiState.prepaid == 0.0) {
            walletYouNeed <= remainingWallet && walletYouNeed <= shoppingCartTotal
        } else {
            walletYouNeed <= remainingWallet && walletYouNeed <= (shoppingCartTotal - uiState.prepaid)
        }
    }

    private fun validateWithTotal() {
        val totalToPay = uiState.prepaid + uiState.wallet
        val totalPrice = uiState.shoppingCartTotal ?: 0.0
        val deliveryInfo = uiState.deliveryInfo?.recipe?.price ?: 0.0
        val withoutDeliveryTotalToPay = totalPrice - deliveryInfo
        val isHomeDeliveryEnable = uiState.isHomeDeliveryEnable
        val minimumPurchaseAmountHomeService = uiState.minimumPurchaseAmountHomeService ?: 0.0
        val isBelowMinimumPurchase = isHomeDeliveryEnable && withoutDeliveryTotalToPay < minimumPurchaseAmountHomeService

        // A missing cart total never counts as fully paid
        setUiState {
            it.copy(hasPendingPayment = isBelowMinimumPurchase || totalToPay != uiState.shoppingCartTotal)
        }
    }

    private fun onPrepaidChanged(value : Double) {
        val isPrepaidValidated = validateYourPrepaid(value)

        // A rejected amount leaves the state untouched and skips the pending-payment recheck.
        if(!isPrepaidValidated) {
            return
        }

        setUiState {
            it.copy(prepaid = value)
        }

        validateWithTotal()
    }

    private fun onWalletChanged(value : Double) {
        val isWalletValidated = validateYourWallet(value)

        if(!isWalletValidated) {
            return
        }

        setUiState {
            it.copy(wallet = value)
        }

        validateWithTotal()
    }


}
