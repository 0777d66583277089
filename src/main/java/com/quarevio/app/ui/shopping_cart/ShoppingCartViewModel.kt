/*
 * Loads the shopping cart and its supporting data, prices the cart, splits payment between the
 * customer's prepaid and wallet balances, and turns the cart into an order request that is
 * validated and then sent. The UI sends ShoppingCartEvent values to onEvent, reads the single
 * immutable UiState and reacts to one-shot NavigationEvent values. Loading runs in a fixed order:
 * loadData fills the state, reCalculateTotal prices it, and initShoppingCartValidate(validateAgain
 * = true) calls validateOrder. validateOrder then calls validateProducts, which brings the local
 * cart rows in line with the server's validated items and prices them again. A shared GPS flow can
 * also feed latitude and longitude into the state when the order shares its location.
 */
package com.quarevio.app.ui.shopping_cart

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.util.Log
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.lifecycle.viewModelScope
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Granularity
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.quarevio.app.R
import com.quarevio.app.SuperApp
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.core.utils.UtilsApp
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.data.menu_nav.model.FavoriteDTO
import com.quarevio.app.data.menu_nav.model.FavoriteItemDTO
import com.quarevio.app.data.menu_nav.model.FavoriteToppingDTO
import com.quarevio.app.data.menu_nav.model.quarevio.SuscriptionRedeemAvailableRequestDTO
import com.quarevio.app.data.shopping_cart.model.ItemDTO
import com.quarevio.app.data.shopping_cart.model.MessageDTO
import com.quarevio.app.data.shopping_cart.model.PromotionDTO
import com.quarevio.app.data.shopping_cart.model.ToppingDTO
import com.quarevio.app.data.shopping_cart.model.ValidateAndSendOrderRequestDTO
import com.quarevio.app.domain.home.HomeRepository
import com.quarevio.app.domain.home.model.BuzzerData
import com.quarevio.app.domain.home.model.Customer
import com.quarevio.app.domain.home.model.DeliveryType
import com.quarevio.app.domain.menu_nav.MenuNavRepository
import com.quarevio.app.domain.menu_nav.model.PriceListDrive
import com.quarevio.app.domain.menu_nav.model.ShoppingCart
import com.quarevio.app.domain.menu_nav.model.VenueDrive
import com.quarevio.app.domain.menu_nav.model.VenueStatus
import com.quarevio.app.domain.menu_nav.model.quarevio.SuscriptionPlanRecipes
import com.quarevio.app.domain.menu_nav.model.quarevio.SuscriptionRedeemAvailable
import com.quarevio.app.domain.shopping_cart.ShoppingCartRepository
import com.quarevio.app.domain.shopping_cart.model.DeliveryInfo
import com.quarevio.app.domain.shopping_cart.model.DeliveryMap
import com.quarevio.app.domain.shopping_cart.model.DriverAvailability
import com.quarevio.app.domain.shopping_cart.model.Favorite
import com.quarevio.app.domain.shopping_cart.model.Item
import com.quarevio.app.domain.shopping_cart.model.Order
import com.quarevio.app.domain.shopping_cart.model.ShoppingProductsView
import com.quarevio.app.domain.shopping_cart.model.ValidateOrder
import com.quarevio.app.ui.base.BaseStateViewModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.LocalDateTime
import java.time.LocalTime
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Injected through Hilt. The application context is cast to SuperApp when the base class is built,
 * so construction throws ClassCastException if the application is of another type. The
 * repositories and preferences are internal, so other code in the same module can reach them
 * directly.
 */
@HiltViewModel
class ShoppingCartViewModel @Inject constructor(
    internal val shoppingCartRepository: ShoppingCartRepository,
    internal val menuNavRepository: MenuNavRepository,
    internal val homeRepository: HomeRepository,
    internal val quarevioPreferences: QuarevioPreferences,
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

    // Read-only view of the request builder. The flow below calls build() on the current builder
    // each time it starts collecting, so a change to the builder only affects later GPS sessions,
    // not a session already running.
    val locationRequest = _locationRequest.asStateFlow()

    // Wraps the fused location callback API in a flow. shareIn with WhileSubscribed starts one GPS
    // registration on the first collector and runs awaitClose when the last collector leaves.
    // Replay is 0, so a collector that joins late gets no earlier fix, only the next ones.
    private val _locationUpdates: SharedFlow<Location> = callbackFlow {
        val callback = object : LocationCallback() {
            // The callback method is not suspending, so each fix is sent from a coroutine launched
            // in the producer scope rather than by blocking the main looper thread.
            override fun onLocationResult(result: LocationResult) {
                result.lastLocation?.let { location -> // Null-safe
                    launch { send(location) }
                }
            }
        }
        // Launch in main thread
        withContext(Dispatchers.Main) {
            // Either fine or coarse permission is enough to register. If both are missing, the
            // channel is closed with an IllegalStateException, which reaches collectors such as
            // startLocationCollect as an exception.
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
                // Skips the registration. Because the channel is already closed, awaitClose below
                // does not wait; it runs its cleanup block at once.
                return@withContext
            }
            // Fixes are delivered on the main looper, using the request built from the builder's
            // current value.
            fusedLocationClient.requestLocationUpdates(
                _locationRequest.value.build(),
                callback,
                Looper.getMainLooper()
            )
        }

        // Suspends the producer until sharing stops or the channel closes. Removing the callback
        // here is what ends the GPS updates once no collector remains.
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


    // Returns the one shared flow, so every caller shares the same GPS registration and none
    // starts its own.
    fun locationFlow(): Flow<Location> {
        return _locationUpdates
    }

    // Launches a collector in viewModelScope, so it ends with the ViewModel. collectLatest writes
    // each fix's coordinates into the state and sets isTrackingTime, which later becomes
    // shareLocation and tracking in the order request. A permission failure from the flow is
    // caught and logged. Each call launches another collector, although they all share one GPS
    // registration.
    private fun startLocationCollect() {
        viewModelScope.launch {
            try {
                val flow: Flow<Location> = locationFlow()
                flow.collectLatest { location ->
                    setUiState {
                        it.copy(
                            latitude = location.latitude,
                            longitude = location.longitude,
                            isTrackingTime = true,
                        )
                    }
                }
            } catch (e: Exception) {
                // Reached when the flow closes because location permission is missing; the state
                // keeps its previous coordinates.
                Log.d("LOCATION_DATA", "Error In Location: ${e.message}")
            }
        }
    }

    // Takes a one-shot reading of the last known fix instead of starting continuous updates. A
    // failed task or a null result, for example when no fix is cached, leaves the state unchanged.
    // A SecurityException from the missing permission is caught and also leaves the state as it
    // was.
    fun getDeviceLocation(fusedLocationProviderClient: FusedLocationProviderClient) {
        try {
            fusedLocationProviderClient.lastLocation.addOnCompleteListener { task ->
                val lastLocation = if (task.isSuccessful) task.result else null
                // Only a successful task with a location updates the state
                if (task.isSuccessful && lastLocation != null) {
                    setUiState {
                        it.copy(
                            latitude = lastLocation.latitude,
                            longitude = lastLocation.longitude,
                            isTrackingTime = true,
                        )
                    }
                }
            }
        } catch (e: SecurityException) {
        }
    }

    // Entry point called through the base class. It starts the whole load in viewModelScope, so
    // leaving the screen cancels every request in flight.
    override fun load() {
        viewModelScope.launch { loadData() }
    }

    // Clears any loading or error indicator, for example after the UI has shown an error message.
    fun resetFetchState() = setFetchState(BaseStateViewModel.FetchState.None())

    // All twelve requests (redeem availability, plan recipes, drive, toppings, delivery types,
    // drive price list, customer, venue status, products, delivery map, delivery info and drive
    // availability) are started before any is awaited. The total wait is therefore that of the
    // slowest one, not their sum. Because this is a coroutineScope, an exception thrown by any
    // child cancels the others and propagates to the caller.
    suspend fun loadData() = coroutineScope {
        setFetchState(FetchState.Loading())
        // The redeem availability query is sent with an empty list of identifiers.
        val redeemRequest = SuscriptionRedeemAvailableRequestDTO(emptyList())
        val model = this@ShoppingCartViewModel
        // model is handed to the fetcher objects (DriveFetch, CustomerFetch, DeliveryMapFetch,
        // DeliveryInfoFetch), which are then invoked straight away on the IO dispatcher.
        val redeemDeferred = async(Dispatchers.IO) { fetchSuscriptionsRedeemAvailable(redeemRequest) }
        val planRecipesDeferred = loadSuscriptionsPlanRecipesDeferred(this)
        val driveDeferred = async(Dispatchers.IO) { DriveFetch(model)() }
        val toppingsDeferred = async(Dispatchers.IO) { fetchToppings() }
        val deliveryTypesDeferred = loadDeliveryTypeObjDeferred(this)
        val priceListDeferred = loadPriceByDriveListDeferred(this)
        val customerDeferred = async(Dispatchers.IO) { CustomerFetch(model)() }
        val venueStatusDeferred = async(Dispatchers.IO) { fetchVenueStatus() }
        val productsDeferred = loadProductsDeferred(this)
        val deliveryMapDeferred = async(Dispatchers.IO) { DeliveryMapFetch(model)() }
        val deliveryInfoDeferred = async(Dispatchers.IO) { DeliveryInfoFetch(model)() }
        val availabilityDeferred = async(Dispatchers.IO) { shoppingCartRepository.checkDriveAvailability() }

        // The awaits run in a fixed order, but all the work is already running, so this order does
        // not change how long the load takes.
        val venueDriveResult = driveDeferred.await()
        val toppingsResult = toppingsDeferred.await()
        val deliveryTypesResult = deliveryTypesDeferred.await()
        val priceListResult = priceListDeferred.await()
        val productsResult = productsDeferred.await()
        val deliveryMapResult = deliveryMapDeferred.await()
        val deliveryInfoResult = deliveryInfoDeferred.await()
        val availabilityResult = availabilityDeferred.await()
        val customerResult = customerDeferred.await()
        val venueStatusResult = venueStatusDeferred.await()
        val planRecipesResult = planRecipesDeferred.await()
        val redeemResult = redeemDeferred.await()

        // A successful but null or empty product list clears the loading state and leaves the
        // screen. A failed products request does not exit: it falls through with products null,
        // and the other results are still applied.
        val products = productsResult.data()
        if (productsResult is DataResult.Success && products.isNullOrEmpty()) {
            setFetchState(FetchState.None())
            pushNavigationEvent(NavigationEvent.ExitShoppingCartEmpty)
            return@coroutineScope
        }
        // Kept in a local because the delivery recipe feeds several fields below: the home-service
        // cart line, its price and the minimum purchase amount.
        val deliveryInfo = deliveryInfoResult.data()
        setFetchState(FetchState.None())
        // Writes every loaded result in one state update. noExistPlanOrComboOnShoppingCart is true
        // only when a product list exists and no row has classification 46 or 108; a null list
        // gives false, because null == true is false. isFavorite is false for an empty cart,
        // otherwise true only when no row is flagged non-favorite. arriveTime keeps a value set
        // earlier and falls back to the minutes text only on the first load.
        setUiState { uiState ->
            uiState.copy(
                venueDrive = venueDriveResult.data(),
                driverAvailability = availabilityResult.data(),
                deliveryMap = deliveryMapResult.data(),
                deliveryInfo = deliveryInfo,
                shoppingCartProducts = products,
                shoppingCartProductsCombos = products?.filter { it.randomIdCombo != null },
                noExistPlanOrComboOnShoppingCart = products?.none { it.clasificacionId == 46L || it.clasificacionId == 108L } == true,
                // The delivery service is a cart line of its own, priced by the delivery recipe.
                shoppingCartProductHomeService = ShoppingProductsView(
                    null, deliveryInfo?.recipe?.recipeId, null, null, null, null, null, null, null, null,
                    "", "", deliveryInfo?.recipe?.description, "", "", "", "", "", "", "",
                    null, deliveryInfo?.recipe?.price, 1, null, null, null, null, null, false, null
                ),
                minimumPurchaseAmountHomeService = deliveryInfo?.miminumPurchaseAmount,
                customer = customerResult.data(),
                venuesStatus = venueStatusResult.data(),
                isDriveHomeDeliveryEnable = venueStatusResult.data()?.homeService == true,
                isFavorite = !products.isNullOrEmpty() && checkFavorites(products),
                toppings = toppingsResult.data(),
                deliveryTypeObj = deliveryTypesResult.data(),
                priceByDriveList = priceListResult.data(),
                suscriptionsPlanRecipes = planRecipesResult.data(),
                suscriptionRedeemAvailableList = redeemResult.data(),
                isDeliveryOnCar = quarevioPreferences.deliveryCarType,
                arriveTime = if (uiState.arriveTime.isEmpty()) applicationContext.getString(R.string.shoppingcar_tracking_mins) else uiState.arriveTime,
            )
        }
        // The total has to exist before validation, because initShoppingCartValidate reads
        // shoppingCartTotal. Passing validateAgain = true is the only way the server validation
        // runs from here, and that validation prices the cart again once promotions are known.
        reCalculateTotal()
        initShoppingCartValidate(validateAgain = true)
    }

    // Prepaid covers the cart first and the wallet covers the rest. Example: total 50, prepaid
    // balance 30, wallet balance 10 gives prepaid 30 and wallet 10, and insufficientBalance is set
    // because 10 is still owed.
    internal suspend fun initShoppingCartValidate(
        validateAgain: Boolean = false
    ) {
        // First Check Driver Availability
        uiState.driverAvailability?.let { availability ->
            if (availability.result == false) {
                // An explicit false from the drive availability check shows the server's message
                // and marks the balance as insufficient, which blocks ordering. It also returns
                // before server validation and before the payment split. A null availability or a
                // null result is not treated as unavailable.
                setFetchState(BaseStateViewModel.FetchState.Error(uiState.driverAvailability?.message))
                setUiState { it.copy(insufficientBalance = true) }
                return
            }
        }

        // Only loadData passes true. validateProducts calls this method with the default false;
        // with true it would call validateOrder again, which calls validateProducts again, and the
        // cycle would never end.
        if (validateAgain) {
            // Validate Cart
            validateOrder()
        }

        // A cart that has not been priced yet counts as a total of 0, so any prepaid balance, even
        // 0, takes the first branch and nothing is owed.
        val shoppingCartTotal = uiState.shoppingCartTotal ?: 0.0

        // The customer's stored prepaid balance, not the amount already chosen for this order in
        // uiState.prepaid.
        val customerPrepaid = uiState.customer?.saldoPrepago ?: 0.0

        // Extract Prepaid And Wallet
        if (customerPrepaid >= shoppingCartTotal) {
            // Prepaid balance covers the whole cart
            setUiState { it.copy(prepaid = shoppingCartTotal, wallet = 0.0, insufficientBalance = false) }
        } else {
            // In this branch the prepaid balance is below the total, so minOf always yields the
            // balance. Example: total 80 with balance 0 gives prepaid 0, and the wallet is asked
            // for all 80.
            val prepaid = minOf(customerPrepaid, shoppingCartTotal)

            setUiState { it.copy(prepaid = prepaid) }

            // The remainder the wallet must cover. With a total of 80 and prepaid of 25, it is 55.
            val wallet = shoppingCartTotal - prepaid

            // The customer's stored wallet balance, not the wallet amount chosen for this order.
            val customerWallet = uiState.customer?.saldoMonedero ?: 0.0

            // Wallet pays the rest, or as much as it holds
            if (wallet <= customerWallet) {
                // The wallet can pay the whole remainder, so the order is fully covered.
                setUiState { it.copy(wallet = wallet, insufficientBalance = false) }
            } else {
                // The wallet is used up in full and the shortfall stays flagged. The UI can then
                // offer a recharge.
                setUiState { it.copy(wallet = customerWallet, insufficientBalance = true) }
            }
        }

        // Calculate Product Amount Excluding Delivery
        val productsTotal: Double =
            shoppingCartTotal - (uiState.deliveryInfo?.recipe?.price ?: 0.0)

        // The delivery recipe price is taken out of the total before this comparison. Example:
        // total 120 including a delivery charge of 20, with a minimum of 150, gives products of
        // 100, which is below 150. The order is then blocked even if the balances cover the full
        // 120.
        val minimumCartTotal = uiState.minimumPurchaseAmountHomeService ?: 0.0

        // If Home Delivery Enable & Products Total Less Then Minimum Total
        if (uiState.isHomeDeliveryEnable && productsTotal < minimumCartTotal) {
            // Only ever sets the flag. A cart that meets the minimum keeps whatever the balance
            // split decided above.
            setUiState { it.copy(insufficientBalance = true) }
        }
    }

    // Accepts a prepaid amount only if the customer's prepaid balance covers it and it does not
    // exceed what the chosen wallet amount leaves of the total. Example: total 50, wallet 10,
    // balance 45: 40 is accepted and 41 is rejected. Both branches give the same result when the
    // wallet is 0, and a null total counts as 0.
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

    // Mirror of validateYourPrepaid for the wallet. Example: total 50, chosen prepaid 30, wallet
    // balance 25: 20 is accepted and 21 is rejected. A null amount counts as 0 and is always
    // accepted.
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

    // Runs after a manual change to either amount. The order is flagged insufficient unless
    // prepaid plus wallet equals the stored total exactly, or when the home-delivery minimum is
    // not met. Example: total 50, prepaid 30, wallet 15 gives 45, which is not 50, so it is
    // flagged. A null total never equals the sum, so it is always flagged.
    private fun validateWithTotal() {

        val money = uiState.prepaid + uiState.wallet

        val shoppingCartTotal = uiState.shoppingCartTotal ?: 0.0

        val productsTotal: Double =
            shoppingCartTotal - (uiState.deliveryInfo?.recipe?.price ?: 0.0)

        val minimumTotal = uiState.minimumPurchaseAmountHomeService ?: 0.0
        // If Home Delivery Enable & Products Total Less Then Minimum Total
        val minimumAmountCheck: Boolean =
            uiState.isHomeDeliveryEnable && productsTotal < minimumTotal

        setUiState {
            it.copy(insufficientBalance = money != uiState.shoppingCartTotal || minimumAmountCheck)
        }
    }

    // A rejected amount is dropped with no message; the state keeps the previous prepaid value and
    // its insufficientBalance flag.
    private fun onPrepaidChanged(prepaid: Double) {

        // Terminate If Current Stock Will Low
        if (!validateYourPrepaid(prepaid)) return

        setUiState { it.copy(prepaid = prepaid) }

        validateWithTotal()
    }

    // Same flow as onPrepaidChanged, applied to the wallet amount.
    private fun onWalletChanged(wallet: Double) {

        // Terminate If Current Stock Will Low
        if (!validateYourWallet(wallet)) return

        setUiState { it.copy(wallet = wallet) }

        validateWithTotal()
    }
    // Single dispatcher for UI input. Handlers that suspend or call repositories are launched in
    // viewModelScope. Plain state toggles and the local validations run synchronously on the
    // caller's thread.
    fun onEvent(event: ShoppingCartEvent) {
        when (event) {
            ShoppingCartEvent.OnDeliveryTypeChange -> onDeliveryTypeChange()
            ShoppingCartEvent.OnArriveTimeSwitchChange -> onArriveTimeSwitchChange()
            is ShoppingCartEvent.OnArriveTimeChange -> onArriveTimeChange(event.arriveTime)
            is ShoppingCartEvent.OnFloorLevelChanged -> onFloorLevelChanged(event.floorLevel)
            is ShoppingCartEvent.OnLocalChanged -> setUiState { it.copy(selectedLocal = event.local) }
            is ShoppingCartEvent.OnLocalNameChanged -> setUiState { it.copy(localName = event.localName) }
            is ShoppingCartEvent.OnHomeDeliveryChanged -> viewModelScope.launch { onHomeDeliveryChanged(event.homeDelivery) }
            is ShoppingCartEvent.OnShowDeleteProductAlert -> setUiState { it.copy(isShowDeleteProduct = event.showAlert) }
            is ShoppingCartEvent.OnShowDeleteProductComboAlert -> setUiState { it.copy(isShowDeleteProductCombo = event.showAlert) }
            // The confirmation dialog is hidden before the deletion starts, so it does not stay
            // open while the repository work runs.
            ShoppingCartEvent.OnDeleteProductShoppingCartClick -> viewModelScope.launch {
                setUiState { it.copy(isShowDeleteProduct = false) }
                onDeleteProductShoppingCartClick()
            }
            // Same order as single-product deletion: hide the combo dialog first, then delete.
            ShoppingCartEvent.OnDeleteProductComboShoppingCartClick -> viewModelScope.launch {
                setUiState { it.copy(isShowDeleteProductCombo = false) }
                onDeleteProductComboShoppingCartClick()
            }
            is ShoppingCartEvent.OnAddProductClick -> viewModelScope.launch { onAddProductClick(event.product) }
            is ShoppingCartEvent.OnRemoveProductClick -> {
                // Removing the last unit asks for confirmation and goes through the delete flow.
                if (event.product.recipeQty == 1) {
                    // The row is kept in shoppingCartProductsToDelete so the confirm event knows
                    // what to delete. A null recipeQty is not equal to 1, so it takes the direct
                    // decrement path.
                    setUiState { it.copy(isShowDeleteProduct = true, shoppingCartProductsToDelete = event.product) }
                } else {
                    viewModelScope.launch { onRemoveProductClick(event.product) }
                }
            }
            is ShoppingCartEvent.OnRemoveProductComboClick -> setUiState {
                // Combo rows always ask for confirmation first. The stored row identifies the
                // combo for OnDeleteProductComboShoppingCartClick.
                it.copy(isShowDeleteProductCombo = true, shoppingCartProductsComboToDelete = event.product)
            }
            is ShoppingCartEvent.OnPrepaidChanged -> onPrepaidChanged(event.prepaid)
            is ShoppingCartEvent.OnWalletChanged -> onWalletChanged(event.wallet)
            is ShoppingCartEvent.OnNoteChanged -> onNoteChanged(event.note)
            is ShoppingCartEvent.OnFavoriteNameChanged -> onFavoriteNameChanged(event.favoriteName)
            // Launched because the recharge handler suspends. It runs apart from any payment
            // validation.
            ShoppingCartEvent.OnRechargeClick -> viewModelScope.launch { onRechargeClick() }
            ShoppingCartEvent.OnSaveFavoriteClick -> onSaveFavoriteClick()
            ShoppingCartEvent.OnSaveFavoriteConfirmationPress -> onSaveFavoriteConfirmed()
            is ShoppingCartEvent.OnShowTimePickerAlert -> setUiState { it.copy(isShowTimePicker = event.showAlert) }
            ShoppingCartEvent.OnAddMoreClick -> onAddMoreClick()
            // Runs the local checks synchronously; the network send is launched inside the
            // handler.
            ShoppingCartEvent.OnSendOrderClick -> onSendOrderClick()
            is ShoppingCartEvent.OnShowConfirmOrderAlert -> setUiState { it.copy(isShowDialogConfirmOrder = event.showAlert) }
            is ShoppingCartEvent.OnShowResponseOrderAlert -> setUiState { it.copy(isShowDialogResponseOrder = event.showAlert) }
            is ShoppingCartEvent.OnShowChangeDriveAlert -> {
                // Clears any loading or error indicator first, so it does not cover the
                // drive-change alert.
                setFetchState(BaseStateViewModel.FetchState.None())
                setUiState { it.copy(isShowChangeDriveAlert = event.showAlert) }
            }
            is ShoppingCartEvent.OnShowAddFavoriteConfirmationDialog -> setUiState {
                it.copy(isShowAddFavoriteConfirmationDialog = event.showDialog)
            }
            is ShoppingCartEvent.OnShareLocationClick -> onShareLocationClick(event.shareLocation)
            is ShoppingCartEvent.OnChangeArriveTimeChange -> setUiState { it.copy(pickedTime = event.time) }
            // Hides the alert before the drive change goes on, inside the same launched coroutine.
            ShoppingCartEvent.OnChangeDriveConfirm -> viewModelScope.launch {
                setUiState { it.copy(isShowChangeDriveAlert = false) }
                onEvent()
            }
        }
    }

    // Sharing on checks fine-location permission, then whether the GPS provider is on. With no
    // stored tempPosition it starts continuous updates; otherwise it takes one last-known fix.
    // Sharing off puts back the default minutes text and clears isTrackingTime, so the order is
    // sent with shareLocation false.
    private fun onShareLocationClick(shareLocation: Boolean) {
        if (shareLocation) {
            // Permission is checked before GPS; each missing one opens its own screen.
            if (validatePermission(applicationContext)) {
                if (validateGPS(applicationContext)) {
                    if (uiState.tempPosition == null) {
                        startLocationCollect()
                    } else {
                        getDeviceLocation(fusedLocationClient)
                    }
                } else {
                    pushNavigationEvent(NavigationEvent.OpenGpsDisabledGeneralScreen)
                }
            } else {
                pushNavigationEvent(NavigationEvent.OpenPermissions)
            }
        } else {
            setUiState {
                it.copy(
                    arriveTime = applicationContext.getString(R.string.shoppingcar_tracking_mins),
                    isTrackingTime = false
                )
            }
        }
    }

    // Returns false as soon as a row is explicitly marked non-favorite. Rows with a null flag
    // count as favorites, and a null list returns true. loadData only calls this for a non-empty
    // list.
    private fun checkFavorites(shoppingCartProducts: List<ShoppingProductsView>?): Boolean {
        shoppingCartProducts?.forEach {
            if (it.isFavorite == false) {
                return false
            }
        }
        return true
    }

    // Notes of 255 characters or more are ignored entirely, not cut short, so the field keeps its
    // last accepted value of at most 254 characters.
    private fun onNoteChanged(note: String) {
        if (note.length < 255) {
            setUiState { it.copy(note = note) }
        }
    }

    private fun onFavoriteNameChanged(favoriteName: String) {
        // Same rule as the note, with a limit of 49 characters. The name is sent in the favorite
        // request, and a blank name makes the confirmation do nothing.
        if (favoriteName.length < 50) {
            setUiState { it.copy(favoriteName = favoriteName) }
        }
    }

    // Inside copy, it.isArriveTimeGPS is the value from before the toggle. Leaving GPS mode
    // therefore sets arriveTime from UtilsApp.formatTime(), and returning to GPS mode puts back
    // the minutes text. Live tracking stops in both directions.
    private fun onArriveTimeSwitchChange() {
        setUiState {
            it.copy(
                isArriveTimeGPS = !it.isArriveTimeGPS,
                arriveTime = if (it.isArriveTimeGPS) UtilsApp.formatTime() else applicationContext.getString(R.string.shoppingcar_tracking_mins),
                isTrackingTime = false
            )
        }
    }

    /**
     * The preference is written after setUiState and reads uiState, so it stores the flipped flag.
     */
    private fun onDeliveryTypeChange() {
        setUiState { it.copy(isDeliveryOnCar = !it.isDeliveryOnCar) }
        quarevioPreferences.deliveryCarType = uiState.isDeliveryOnCar
    }

    // Picking another floor clears the selected local.
    private fun onFloorLevelChanged(floorLevel: String?) {
        // The comparison reads the floor from before the update. Choosing the same floor again
        // keeps the selected local, while a different floor clears it, so a local can never stay
        // selected under the wrong floor.
        setUiState {
            it.copy(
                selectedFloorLevel = floorLevel,
                selectedLocal = if (it.selectedFloorLevel != floorLevel) null else it.selectedLocal
            )
        }
    }

    // Example: rows (10.0, qty 2) and (5.0, qty 1) give 25.0. Each promotion's discount is then
    // added to that as stored, and the home-service line is added only when home delivery is on. A
    // null amount counts as 0 and a null quantity as 1. distinctBy keeps the first row for each
    // randomId, so rows with a null randomId also collapse into one.
    internal fun reCalculateTotal() {
        // Each product counts once, by its random id
        val products = uiState.shoppingCartProducts?.distinctBy { it.randomId }
        var total = 0.0
        products?.map {
            total += (it.totalAmount ?: 0.0) * (it.recipeQty ?: 1)
        }
        uiState.validateOrder?.promotions?.forEach {
            total += it.discount ?: 0.0
        }
        if (uiState.isHomeDeliveryEnable) {
            total += uiState.shoppingCartProductHomeService?.totalAmount ?: 0.0
        }
        setUiState { it.copy(shoppingCartTotal = total) }
    }

    private fun onSaveFavoriteClick() {
        // Combos (46) and plans (108) can't be saved as favorites, nor a cart already saved.
        val products = uiState.shoppingCartProducts.orEmpty()
        // The checks run in order, so a cart holding both a classification 46 row and a
        // classification 108 row reports only the first refusal.
        val refusal = when {
            products.any { it.clasificacionId == 46L } -> R.string.shoppingcar_favorite_no_combo
            products.any { it.clasificacionId == 108L } -> R.string.shoppingcar_favorite_no_plan
            uiState.isFavorite == true -> R.string.fav_already_save_message
            else -> null
        }
        // A refusal appears as an error fetch state carrying the message; otherwise the name
        // dialog opens.
        if (refusal != null) {
            setFetchState(BaseStateViewModel.FetchState.Error(applicationContext.getString(refusal)))
        } else {
            setUiState { it.copy(isShowAddFavoriteConfirmationDialog = true) }
        }
    }

    // Saves the cart as a named favorite on the server. A blank name returns without any feedback.
    // Only on success are the local rows marked as favorites and the dialog closed. A failure
    // leaves the dialog open and shows the exception message.
    private fun onSaveFavoriteConfirmed() {
        if (uiState.favoriteName.isBlank()) return
        setFetchState(BaseStateViewModel.FetchState.Loading())
        viewModelScope.launch {
            when (val result = shoppingCartRepository.saveFavorites(shoppingCartToFavorite())) {
                is DataResult.Success -> {
                    // Runs before the state update, so the local rows are already flagged when
                    // isFavorite turns true.
                    makeFavorites()
                    setUiState { it.copy(isFavorite = true, favorite = result.data, isShowAddFavoriteConfirmationDialog = false) }
                    setFetchState(BaseStateViewModel.FetchState.None())
                }
                is DataResult.Error -> setFetchState(BaseStateViewModel.FetchState.Error(result.exception.message))
            }
        }
    }

    private suspend fun makeFavorites() {
        // One call per product, each awaited in list order.
        val products = uiState.shoppingCartProducts ?: return
        for (product in products) {
            shoppingCartRepository.makeFavorite(product.recetaId.toString(), product.randomId.toString())
        }
    }

    // Builds the favorite request from the cart rows, with the drive id and drive name taken from
    // the venue status and the name from the state. Each row becomes one item carrying its recipe
    // id, quantity and parsed toppings. Integer.valueOf throws NumberFormatException if part 1 or
    // part 3 is not numeric.
    private fun shoppingCartToFavorite(): FavoriteDTO {
        val items = mutableListOf<FavoriteItemDTO>()
        uiState.shoppingCartProducts?.forEach { product ->
            val toppings = mutableListOf<FavoriteToppingDTO>()
            // Each topping is a ":"-separated entry; the ids sit at positions 1 and 3
            product.toppingsName?.split(",")?.forEach { topping ->
                val parts = topping.split(":")
                // Ends only this entry's lambda, so malformed entries are skipped while later
                // toppings are still read.
                if (parts.size < 4) return@forEach
                toppings.add(FavoriteToppingDTO(null, null, Integer.valueOf(parts[1]), Integer.valueOf(parts[3]), null, null))
            }
            items.add(FavoriteItemDTO(null, null, product.recetaId, null, null, null, product.recipeQty, toppings))
        }
        return FavoriteDTO(
            null,
            null,
            uiState.venuesStatus?.driveId,
            uiState.venuesStatus?.driveName,
            uiState.favoriteName,
            null,
            items
        )
    }

    // Runs on the IO dispatcher. It sends an empty id when there is no venue status and always
    // sends an empty promo QR. generateOrderRequest also stores the request in the state. The
    // result has to be stored before validateProducts runs, because that method reads
    // uiState.validateOrder. A failure leaves the previous validation and the current cart in
    // place.
    private suspend fun validateOrder() {
        setFetchState(BaseStateViewModel.FetchState.Loading())
        withContext(Dispatchers.IO) {
            val result = shoppingCartRepository.validateOrder(
                id = uiState.venuesStatus?.driveId?.toString().orEmpty(),
                idPromoQr = "",
                validateOrderRequestDTO = generateOrderRequest()
            )
            when (result) {
                is DataResult.Success -> {
                    setUiState { it.copy(validateOrder = result.data) }
                    validateProducts()
                    // Prices the cart again after the local cart has been brought in line with the
                    // server and the promotions are known. validateProducts has already done this
                    // once, so this is a second pass over the final rows.
                    reCalculateTotal()
                    setFetchState(BaseStateViewModel.FetchState.None())
                }
                is DataResult.Error -> setFetchState(BaseStateViewModel.FetchState.Error(result.exception.message))
            }
        }
    }

    /**
     * Determinate Time arrive on minutes ETA
     */
    private fun getTimeOnMinutes(): String {
        // For a scheduled pickup with live tracking off, it returns the minutes from now to the
        // chosen clock time. Otherwise it keeps only the digits of arriveTime; for example, a text
        // of "15 min" gives "15". generateOrderRequest parses the result with toIntOrNull, so a
        // text with no digits becomes 0.
        return if (!uiState.isTrackingTime && !uiState.isArriveTimeGPS) {
            UtilsApp.getDiffTime(Calendar.getInstance(), UtilsApp.convertArriveTimePmAmToCalendar(uiState.arriveTime))
        } else {
            uiState.arriveTime.filter { t -> t.isDigit() }.toString()
        }
    }


    /**
     * Verify Order to send to server
     */
    private fun onSendOrderClick() {
        // Loading is shown first. Each failed check below replaces it with an error and returns
        // before anything is sent.
        setFetchState(FetchState.Loading())
        // 1) Verify home Service is true
        if ((uiState.isHomeDeliveryEnable)) {
            // Home delivery needs a floor first, then both a local and a place name; each missing
            // piece has its own message.
            if (uiState.selectedFloorLevel.isNullOrEmpty()) {
                setFetchState(FetchState.Error(applicationContext.getString(R.string.shoppingcar_validate_home_service_floor)))
                return
            } else if (uiState.selectedLocal.isNullOrEmpty() || uiState.localName.isNullOrEmpty()) {
                setFetchState(FetchState.Error(applicationContext.getString(R.string.shoppingcar_validate_home_service_local_name)))
                return
            }
        }

        // 2) Verify Schedule OrderDTO
        if (!uiState.isArriveTimeGPS) {
            val calendarNow: Calendar = Calendar.getInstance()
            val calendarToSetFromSchedule = UtilsApp.convertArriveTimePmAmToCalendar(uiState.arriveTime)
            // A scheduled pickup must be at least 5 minutes away. Example: now 10:00 and a chosen
            // time of 10:03 give 3, which is rejected.
            val diffTimeInMinutes = UtilsApp.getDiffTimeMin(calendarNow, calendarToSetFromSchedule)

            if (diffTimeInMinutes < 5) {
                setFetchState(FetchState.Error(applicationContext.getString(R.string.shoppingcar_error_schedule_order)))
                return
            }
        }

        // 3) Launch Coroutine to send order to server
        setUiState { it.copy(isShowDialogConfirmOrder = false) }
        // The confirm dialog is already closed. The send runs on the IO dispatcher in
        // viewModelScope, so it is cancelled if the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            sendOrder()
        }
    }

    /**
     * Sends the order; once the server takes it the cart is emptied, the pickup time and buzzer data
     * are kept for the tracking screens and the tracking opens (with GPS when the order shares its
     * location).
     */
    private suspend fun sendOrder() {
        // Rebuilt from the current state instead of reusing the validated request, so edits made
        // after validation are sent too.
        val orderRequest = generateOrderRequest()
        when (val result = shoppingCartRepository.sendOrder(orderRequest)) {
            is DataResult.Success -> {
                val order = result.data
                // The local cart is emptied before the tracking data is written; the result of the
                // deletion is not checked.
                shoppingCartRepository.deleteShoppingCart()
                val timePickUp = orderRequest.timePickUp ?: 0
                // Stored as a text number of seconds; a pickup of 15 minutes is stored as "900".
                quarevioPreferences.pickupTime = "${timePickUp * 60}"
                quarevioPreferences.buzzerPressedTimes = 0
                // Serialized with Moshi's reflective Kotlin adapter. Missing customer or venue
                // values fall back to 0 or an empty string, and the order time is taken in epoch
                // milliseconds at the moment of sending.
                quarevioPreferences.buzzerData = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
                    .adapter(BuzzerData::class.java)
                    .toJson(
                        BuzzerData(
                            LoyaltyAccount = uiState.customer?.idCuentaLealtad ?: 0L,
                            DriveId = uiState.venuesStatus?.driveId?.toString() ?: "",
                            DriveIdLoc = uiState.venuesStatus?.driveId ?: 0,
                            Os = "android",
                            ClientName = uiState.customer?.nombre ?: "",
                            Order = order?.orderId.toString(),
                            timeOrder = Calendar.getInstance().timeInMillis,
                            timeToArriveSec = timePickUp * 60L,
                            billingCode = order?.billingCode ?: "",
                            shareLocation = orderRequest.shareLocation,
                            balanceGenerated = order?.saldoGenerado ?: 0.0,
                            driverName = uiState.venuesStatus?.driveName ?: "",
                            homeService = uiState.isHomeDeliveryEnable,
                            GuidSucursal = uiState.venueDrive?.locationGuid,
                            currencyLocation = uiState.venuesStatus?.codigoMoneda,
                            currencyUser = uiState.customer?.codigoMoneda,
                            isRestructure = false,
                        )
                    )
                setUiState { it.copy(order = order, sendOrder = orderRequest) }
                setFetchState(FetchState.None())
                // shareLocation was copied from isTrackingTime when the request was built, so the
                // screen chosen matches what the server was told.
                if (orderRequest.shareLocation == true) {
                    pushNavigationEvent(NavigationEvent.OpenOrderWithGpsScreen)
                } else {
                    pushNavigationEvent(NavigationEvent.OpenOrderWithouthGpsScreen)
                }
            }
            is DataResult.Error -> {
                // A failed send shows the error in the response dialog instead of an error fetch
                // state, and the cart is kept.
                setUiState { it.copy(ordenError = result.exception.message, isShowDialogResponseOrder = true) }
                setFetchState(FetchState.None())
            }
        }
    }

    /**
     * Build the order request from the current UI state and store it in the UI state
     */
    internal fun generateOrderRequest(): ValidateAndSendOrderRequestDTO {
        // Maps the delivery mode to the request id: 1 when the order is delivered to the car, 2
        // otherwise.
        val deliveryTypeId: Int = when (uiState.isDeliveryOnCar) {
            true -> 1
            false -> 2
        }
        // Copies each validated promotion field by field into the request type. Before any
        // validation the list is empty.
        val promotions = mutableListOf<PromotionDTO>()
        uiState.validateOrder?.promotions?.forEach {
            promotions.add(
                PromotionDTO(
                    code = it.code,
                    description = it.description,
                    name = it.name,
                    codeQR = it.codeQR,
                    discount = it.discount,
                    isPromoQR = it.isPromoQR,
                    shortName = it.shortName,
                    idPromo = it.idPromo
                )
            )
        }
        // Pulls everything from the state: the priced total, the chosen prepaid and wallet
        // amounts, and the promo amount from the last validation. shareLocation and tracking both
        // come from isTrackingTime. orderTime is the device's local date-time as ISO text with no
        // zone.
        val validateAndSendOrderRequest = ValidateAndSendOrderRequestDTO(
            amount = uiState.shoppingCartTotal,
            aviableTimeToPrepareOrder = null,
            billingCode = null,
            deliveryTipeId = deliveryTypeId,
            deviceToken = quarevioPreferences.headerAuthToken,
            driveId = uiState.venuesStatus?.driveId,
            intellicardId = uiState.customer?.idCuentaLealtad?.toString(),
            items = createListItems(),
            message = MessageDTO(
                delivery = uiState.isHomeDeliveryEnable,
                floorNumber = uiState.selectedFloorLevel?.trim(),
                localNumber = uiState.selectedLocal?.trim(),
                message = uiState.note,
                placeName = uiState.localName,
            ),
            orderTime = LocalDateTime.now().toString(),
            prepaidAmount = uiState.prepaid,
            promoAmount = uiState.validateOrder?.promoAmount,
            promotions = promotions,
            pushToken = quarevioPreferences.notificationToken,
            shareLocation = uiState.isTrackingTime,
            suggestedProduct = emptyList(),
            timePickUp = getTimeOnMinutes().toIntOrNull() ?: 0,
            tracking = uiState.isTrackingTime,
            walletAmount = uiState.wallet,
        )
        // The request is written into the state as a side effect, so every build, including the
        // one inside validateOrder, replaces validateOrderRequestDTO.
        setUiState { uiState -> uiState.copy(validateOrderRequestDTO = validateAndSendOrderRequest) }
        return validateAndSendOrderRequest
    }

    // Turns the cart rows into request items. When home delivery is on, the delivery line comes
    // first. Plain and plan rows each become one item priced from the drive price list, not from
    // the row's own amount, with 0 when the recipe is not listed. Combo rows are grouped by
    // randomIdCombo into one header item that holds its components. Only listItems is returned.
    private fun createListItems(): List<ItemDTO> {
        val listItems: MutableList<ItemDTO> = mutableListOf()
        val itemsList: MutableList<ItemDTO> = mutableListOf()

        // Holds the price of the last combo recipe found among the products
        var productComboPriceSafe = 0.0

        if (uiState.isHomeDeliveryEnable) {
            listItems.add(
                initItemDto().copy(
                    price = uiState.shoppingCartProductHomeService?.totalAmount,
                    quantity = 1,
                    recipeId = uiState.shoppingCartProductHomeService?.recetaId
                )
            )
        }

        if (!uiState.shoppingCartProducts.isNullOrEmpty()) {
            uiState.shoppingCartProducts?.forEach { product ->
                val productRecipePrice =
                    uiState.priceByDriveList?.firstOrNull { it.recipeId == product.recetaId }?.price

                var productRecipePriceSafe = productRecipePrice ?: 0.0

                // Set before the combo branch, so a combo header created for this same row uses
                // this row's combo price.
                if (product.idRecipeCombo != null) {
                    val productComboPrice =
                        uiState.priceByDriveList?.firstOrNull { it.recipeId == product.idRecipeCombo }?.price

                    productComboPriceSafe = productComboPrice ?: 0.0
                }

                if (product.randomIdCombo != null) {
                    // The literal marker text identifies a plan redemption row. Its plan client id
                    // comes from the first redeem entry with planId 4, or 0. Its plan product id
                    // is taken only when the plan recipes object itself has planId 4.
                    if (product.randomIdCombo == "{random_id}") {
                        val item = initItemDto().copy(
                            planClientId = uiState.suscriptionRedeemAvailableList?.firstOrNull { it.planId == 4 }?.planClientId
                                ?: 0,
                            planProductId = uiState.suscriptionsPlanRecipes?.takeIf { it.planId == 4 }?.recipes?.firstOrNull()?.planProductId,
                            price = productRecipePriceSafe,
                            quantity = product.recipeQty,
                            recipeId = product.recetaId,
                            toppings = createListTopping(product.toppingsName)
                        )
                        listItems.add(item)
                        item.displayToppings = product.toppingsName
                        itemsList.add(item)
                    } else {
                        // A later row of a combo that already has a header. The header is removed
                        // and rebuilt with every cart row of that combo as a component, then added
                        // again at the end. Example: combo rows A and B: A creates a header
                        // holding [A]; B rebuilds it as [A, B].
                        if (listItems.any { it.randomIdCombo == product.randomIdCombo }) {
                            // Ya existe
                            var item = listItems.first { it.randomIdCombo == product.randomIdCombo }

                            // Removing before re-adding keeps exactly one header per combo in the
                            // returned list.
                            listItems.removeAll { it.randomIdCombo == product.randomIdCombo }
                            val lstItemCombo: MutableList<ItemDTO> = mutableListOf()
                            uiState.shoppingCartProducts?.forEach {
                                if (it.randomIdCombo == item.randomIdCombo) {
                                    // Components are priced at 0 with quantity 1, so the combo
                                    // price is carried only by the header.
                                    lstItemCombo.add(
                                        initItemDto().copy(
                                            idrelComboRecipe = it.idrelComboReceta,
                                            recipeId = it.recetaId,
                                            toppings = createListTopping(it.toppingsName),
                                            price = 0.0,
                                            quantity = 1
                                        )
                                    )
                                }
                            }
                            // copy makes a new header; the old instance stays in itemsList, which
                            // is not returned.
                            item = item.copy(comboRecipes = lstItemCombo)
                            listItems.add(item)
                            item.displayToppings = product.toppingsName
                            itemsList.add(item)
                        } else {

                            // First row seen for this combo. It becomes the only component so far,
                            // at price 0.
                            val firstItem = initItemDto().copy(
                                price = 0.0,
                                quantity = 1,
                                recipeId = product.recetaId,
                                idrelComboRecipe = product.idrelComboReceta,
                                toppings = createListTopping(product.toppingsName),
                            )

                            val lstItemCombo = listOf(firstItem)

                            // The header sends the combo recipe, the combo price and quantity 1,
                            // whatever recipeQty the row holds. Later rows of the same combo
                            // replace this header through the branch above.
                            val itemDTO = initItemDto().copy(
                                comboRecipes = lstItemCombo,
                                isCombo = true,
                                quantity = 1,
                                price = productComboPriceSafe,
                                recipeId = product.idRecipeCombo,
                                randomIdCombo = product.randomIdCombo,
                                comboId = product.comboId
                            )
                            listItems.add(itemDTO)
                            itemDTO.displayToppings = product.toppingsName
                            itemsList.add(itemDTO)

                            // Each newly created combo header is also appended to the
                            // ViewModel-wide list, which is kept across calls.
                            comboProductItems.add(itemDTO)
                        }
                    }
                } else {
                    // A plain product sends its own recipe, the drive price and its cart quantity.
                    val item = initItemDto().copy(
                        price = productRecipePriceSafe,
                        quantity = product.recipeQty,
                        recipeId = product.recetaId,
                        toppings = createListTopping(product.toppingsName)
                    )
                    listItems.add(item)
                    item.displayToppings = product.toppingsName
                    itemsList.add(item)
                }
            }
        }

        return listItems
    }

    // Toppings arrive as comma-separated entries of colon-separated fields
    private fun createListTopping(
        toppingsList: String?
    ): List<ToppingDTO> {
        val lstTopping = mutableListOf<ToppingDTO>()
        // A null topping text gives an empty list. Any entry with fewer than four parts, or with a
        // non-numeric quantity, is dropped, because its quantity reads as 0.
        if (toppingsList != null) {
            val lstTop = toppingsList.split(",")
            lstTop.forEach { top ->
                val topping = initTopping()
                // Each entry reads as name:toppingId:price:quantity, as the cart view joins them
                // (and as saveToppingValidateOrderToLocal reads them). For example, "Crema:7:10.5:2"
                // gives id 7, price 10.5, quantity 2. Entries with quantity 0 are dropped.
                val parts = top.split(":")
                if (parts.size > 3 && (parts[3].toIntOrNull() ?: 0) != 0) {
                    lstTopping.add(
                        topping.copy(
                            quantity = parts[3].toInt(),
                            price = parts[2].toDoubleOrNull() ?: 0.0,
                            toppingId = parts[1].toIntOrNull() ?: 0
                        )
                    )
                }
            }
        }
        return lstTopping
    }

    // Base topping with null fields and zero price, quantity and id. createListTopping fills in
    // quantity, price and id with copy.
    private fun initTopping(): ToppingDTO {
        return ToppingDTO(
            null,
            null,
            null,
            null,
            null,
            0.0,
            0,
            0
        )
    }

    // Base item with empty lists, empty strings, zeros and no combo flag. Each caller in
    // createListItems sets only the fields its kind of row needs with copy.
    private fun initItemDto(): ItemDTO {
        return ItemDTO(
            emptyList(),
            "",
            "",
            0,
            0,
            "",
            null,
            "",
            "",
            "",
            false,
            0,
            0,
            0,
            0.0,
            0,
            0,
            emptyList(),
            0,
            null,
            null,
        )
    }

    // Takes an "H:mm" style time. A time less than 5 minutes away is replaced with
    // UtilsApp.formatTimehmm() and reported as an error, but the replacement is still stored.
    // Hours of 12 and above become P. M. and hours below 12 keep their original text. Examples:
    // "14:30" gives "2:30 P. M."; "12:05" gives "12:05 P. M."; "09:15" gives "09:15 A. M.". A
    // non-numeric hour throws NumberFormatException.
    private fun onArriveTimeChange(arriveTime: String) {
        var arriveTimeTemp = arriveTime.split(":")
        val currentTime = Calendar.getInstance()
        val currentHour = UtilsApp.convertTimeToCalendar(arriveTime)
        if (UtilsApp.getDiffTime(currentTime, currentHour).toInt() < 5) {
            arriveTimeTemp = UtilsApp.formatTimehmm().split(":")
            setFetchState(
                BaseStateViewModel.FetchState.Error(
                    applicationContext.getString(R.string.shoppingcar_error_delivery_time)
                )
            )
        }
        if (arriveTimeTemp[0].trim().toInt() >= 12) {
            setUiState {

                it.copy(
                    arriveTime =
                    if (arriveTimeTemp[0].trim().toInt() == 12) {
                        "${arriveTimeTemp[0].trim().toInt()}:${arriveTimeTemp[1]} P. M."
                    } else {
                        "${arriveTimeTemp[0].trim().toInt() - 12}:${arriveTimeTemp[1]} P. M."
                    }
                )
            }
        } else {
            setUiState { it.copy(arriveTime = "${arriveTimeTemp.joinToString(":")} A. M.") }
        }
    }

    // Checks fine location only, and records the result in permissionEnable so the UI can reflect
    // it. The location flow itself would also accept coarse permission, but this gate sends the
    // user to the permissions screen without fine permission.
    private fun validatePermission(
        context: Context
    ): Boolean {
        val fineLocationGranted = context.checkSelfPermission(
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        setUiState { it.copy(permissionEnable = fineLocationGranted) }

        return fineLocationGranted
    }

    // Checks the GPS provider only, not network location, and stores the result in gpsEnable.
    private fun validateGPS(
        context: Context
    ): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val statusGPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

        setUiState { it.copy(gpsEnable = statusGPS) }

        return statusGPS
    }

    // Brings the local cart in line with the server's validated items. It works on a mutable copy
    // of those items and removes each one once matched, so a server item can satisfy only one cart
    // row. Cart rows with no match are deleted locally, and any server items left over are deleted
    // by combo id. The cart is then reloaded and priced again.
    internal suspend fun validateProducts() {
        val shoppingCartItem = uiState.shoppingCartProducts ?: listOf()
        val validateOrderItems = uiState.validateOrder?.items?.toMutableList()

        // Holds the combo ids already matched to a server combo. A combo that found no match is
        // not added here, so each of its later rows runs the matching again and saves the
        // components again.
        val lotesValidados = mutableListOf<String>()

        shoppingCartItem.forEach { product ->
            if (product.randomIdCombo == null) {
                // Plain rows match on recipe id alone. Two rows with the same recipe take the
                // server items in list order.
                val validateProduct = validateOrderItems?.firstOrNull { it.recipeId == product.recetaId }
                if (validateProduct != null) {
                    saveToppingValidateOrderToLocal(
                        shoppingCartItem = product,
                        getValidateOrderItem = validateProduct
                    )
                    // Removal lets the next row with the same recipe find the next server item
                    // instead of this one.
                    validateOrderItems?.remove(validateProduct)
                } else {
                    //delete product
                    shoppingCartRepository.deleteProductShoppingCart(product.recetaId.toString(), product.randomId.toString())
                }
            } else if (product.randomIdCombo == "{random_id}") {
                // A plan redemption row matches only a server item with the same recipe and
                // non-zero plan client and plan product ids; otherwise it is deleted.
                val validateProduct = validateOrderItems?.firstOrNull { it.recipeId == product.recetaId && it.planClientId != 0 && it.planProductId != 0 }
                if (validateProduct != null) {
                    saveToppingValidateOrderToLocal(
                        shoppingCartItem = product,
                        getValidateOrderItem = validateProduct,
                        isCombo = true
                    )
                    validateOrderItems?.remove(validateProduct)
                } else {
                    //delete product
                    shoppingCartRepository.deleteProductShoppingCart(product.recetaId.toString(), product.randomId.toString())
                }
            } else if (lotesValidados.contains(product.randomIdCombo.toString())) {
                // do nothing, we already validated this lote
            } else {
                // All cart rows that belong to this combo, taken from the combo list stored in the
                // state.
                val shoppingCartCombo =
                    uiState.shoppingCartProductsCombos?.filter { it.randomIdCombo == product.randomIdCombo }

                // A server combo matches when this combo's cart rows contain every recipe id and
                // every combo-relation id of the server combo. Example: cart recipes [3, 5, 9]
                // match a server combo with [3, 5], but [3] does not match [3, 5]. The first
                // server combo that qualifies wins.
                val validateCombo =
                    validateOrderItems?.filter { it.isCombo == true }?.firstOrNull { validateItem ->
                        val validateItemRecetas = validateItem.comboRecipes?.map { validateRecipe -> validateRecipe.recipeId } ?: listOf()
                        val validateItemRecetasIds = validateItem.comboRecipes?.map { validateRecipe -> validateRecipe.idrelComboRecipe } ?: listOf()

                        val validateShoppingRecetas = shoppingCartCombo?.map { shoppingItem -> shoppingItem.recetaId }
                        val validateShoppingRecetasIds = shoppingCartCombo?.map { shoppingItem -> shoppingItem.idrelComboReceta }
                        
                        validateShoppingRecetas?.containsAll(validateItemRecetas) == true && validateShoppingRecetasIds?.containsAll(validateItemRecetasIds) == true
                    }

                // Marking the combo as done makes its remaining rows skip the matching, and
                // removing the server item keeps another combo from claiming it.
                if (validateCombo != null) {
                    lotesValidados.add(product.randomIdCombo.toString())
                    validateOrderItems?.remove(validateCombo)
                }

                // Combo products are saved even when no validated combo matched
                shoppingCartCombo?.forEachIndexed { index, comboProduct ->
                    val validateProduct =
                        validateCombo?.comboRecipes?.firstOrNull { it.recipeId == comboProduct.recetaId }
                    // The full combo price goes on the first component and 0 on the others, so the
                    // combo total is counted on one row. With no match, comboPrice is null and the
                    // per-unit server price is used instead; that is null too, so the stored total
                    // becomes 0.
                    saveToppingValidateOrderToLocal(
                        shoppingCartItem = comboProduct,
                        getValidateOrderItem = validateProduct,
                        isCombo = true,
                        comboPrice = if (index == 0) validateCombo?.price else 0.0
                    )
                }
            }
        }

        // Every server item still unmatched is deleted from the local cart by its combo id.
        validateOrderItems?.forEach { combo ->
            shoppingCartRepository.deleteProductComboShoppingCart(combo.randomIdCombo.toString())
        }

        // Reloads the cart after the updates, deletions and price changes above so the state shows
        // the stored rows.
        when (val listProductsResult =
            shoppingCartRepository.getProductShoppingCartView()) {
            is DataResult.Success -> {
                // An empty cart after reconciliation leaves the screen and skips both pricing and
                // the payment split.
                if (listProductsResult.data().isNullOrEmpty()) {
                    pushNavigationEvent(NavigationEvent.ExitShoppingCartEmpty)
                    return
                } else {
                    // Replaces both the full list and the combo-only list, so later combo matching
                    // and pricing read the reconciled rows.
                    setUiState {
                        copy(
                            shoppingCartProducts = listProductsResult.data(),
                            shoppingCartProductsCombos = listProductsResult.data()?.filter { it.randomIdCombo != null }
                        )
                    }
                }
            }

            is DataResult.Error -> {
            }

            else -> {
                // Any result other than success or error ends here without pricing again. An error
                // keeps the previous list and still goes on to pricing.
                return
            }
        }

        // Uses the default validateAgain = false, so the payment split runs again without another
        // server validation.
        reCalculateTotal()
        initShoppingCartValidate()
    }

    // Stores the server's pricing for one cart row. The unit price is the server price divided by
    // its quantity, plus the per-unit price of each topping the server confirmed with the same id
    // and quantity. Toppings the server did not confirm are set to quantity 0 locally. The combo
    // id is passed to updateTotal only for combo and plan rows.
    private suspend fun saveToppingValidateOrderToLocal(shoppingCartItem: ShoppingProductsView, getValidateOrderItem: Item?, isCombo: Boolean = false, comboPrice: Double? = null) {
        // A comma-separated entry that splits on ":" into fewer than four parts is skipped. Parts 1
        // and 3 must be numeric, otherwise toInt throws.
        val toppings: List<String>? = shoppingCartItem.toppingsName?.split(",")
        // Example: a server item priced 60 with quantity 3 gives a unit price of 20. A confirmed
        // topping priced 6 adds 6 / 3 = 2, for 22. For combo rows, the combo price passed in
        // replaces the server item price when it is not null.
        var itemPrice: Double? = if (isCombo && comboPrice != null) comboPrice else getValidateOrderItem?.price?.div((getValidateOrderItem.quantity ?: 1))

        toppings?.forEach { itTopping ->
            // Topping entries are ":"-separated; index 1 is the topping id and index 3 the quantity
            val getPosition = itTopping.split(":")
            if (getPosition.size < 4) return@forEach
            // A match needs both the same topping id and the same quantity, so a topping whose
            // quantity the server changed is zeroed locally instead of updated.
            val toppingValidateOrder = getValidateOrderItem?.toppings?.find { it.toppingId == getPosition[1].toInt() && it.quantity == getPosition[3].toInt() }

            if (toppingValidateOrder == null) {
                // The topping is kept in the row but with quantity 0, under the row's recipe id
                // and random id.
                shoppingCartRepository.updateTopping(0, getPosition[1].toInt(), shoppingCartItem.recetaId ?: 0, shoppingCartItem.randomId ?: String())
            } else {
                shoppingCartRepository.updateTopping(toppingValidateOrder.quantity ?: 0, toppingValidateOrder.toppingId ?: 0, shoppingCartItem.recetaId ?: 0, shoppingCartItem.randomId ?: String())

                // When no base price exists, itemPrice stays null and toppings add nothing; the
                // total then becomes 0 below.
                itemPrice = itemPrice?.plus((toppingValidateOrder.price?.div((getValidateOrderItem.quantity ?: 1)) ?: 0.0))
            }
        }
        // A null price is stored as 0.
        shoppingCartRepository.updateTotal(itemPrice ?: 0.0, shoppingCartItem.recetaId ?: 0, shoppingCartItem.randomId ?: String(), if (isCombo) shoppingCartItem.randomIdCombo else null)
    }

    // One-shot destinations pushed with pushNavigationEvent. The shown code pushes the empty-cart
    // exit, the GPS-disabled and permissions screens, and the two order-tracking screens chosen by
    // shareLocation.
    sealed class NavigationEvent {

        object Exit : NavigationEvent()

        object ExitShoppingCartEmpty : NavigationEvent()

        object OpenChangeLocationScreen : NavigationEvent()

        object OpenMenuScreen : NavigationEvent()

        object OpenOrderWithouthGpsScreen : NavigationEvent()

        object OpenGpsDisabledGeneralScreen : NavigationEvent()

        object OpenOrderWithGpsScreen : NavigationEvent()

        object OpenRecharge : NavigationEvent()

        object OpenPermissions : NavigationEvent()

    }

    // User input handled by onEvent. Objects stand for plain actions, and data classes carry the
    // value the UI produced, such as a product row, a text, an amount or a dialog visibility flag.
    sealed class ShoppingCartEvent {

        object OnAddMoreClick : ShoppingCartEvent()

        data class OnAddProductClick(val product: ShoppingProductsView) : ShoppingCartEvent()

        object OnDeleteProductShoppingCartClick : ShoppingCartEvent()

        object OnDeleteProductComboShoppingCartClick : ShoppingCartEvent()

        object OnDeliveryTypeChange : ShoppingCartEvent()

        object OnArriveTimeSwitchChange : ShoppingCartEvent()

        data class OnArriveTimeChange(val arriveTime: String) : ShoppingCartEvent()

        data class OnChangeArriveTimeChange(val time: LocalTime) : ShoppingCartEvent()

        data class OnNoteChanged(val note: String) : ShoppingCartEvent()

        data class OnFloorLevelChanged(val floorLevel: String) : ShoppingCartEvent()

        object OnRechargeClick : ShoppingCartEvent()

        data class OnPrepaidChanged(val prepaid: Double) : ShoppingCartEvent()

        data class OnHomeDeliveryChanged(val homeDelivery: Boolean) : ShoppingCartEvent()

        data class OnLocalChanged(val local: String) : ShoppingCartEvent()

        data class OnLocalNameChanged(val localName: String) : ShoppingCartEvent()

        data class OnFavoriteNameChanged(val favoriteName: String) : ShoppingCartEvent()

        data object OnChangeDriveConfirm : ShoppingCartEvent()

        data class OnWalletChanged(val wallet: Double) : ShoppingCartEvent()

        data class OnShowDeleteProductAlert(val showAlert: Boolean) : ShoppingCartEvent()

        data class OnShowDeleteProductComboAlert(val showAlert: Boolean) :
            ShoppingCartEvent()

        data class OnRemoveProductComboClick(val product: ShoppingProductsView) :
            ShoppingCartEvent()

        data class OnRemoveProductClick(val product: ShoppingProductsView) : ShoppingCartEvent()

        data class OnShowTimePickerAlert(val showAlert: Boolean) : ShoppingCartEvent()

        data class OnShowConfirmOrderAlert(val showAlert: Boolean) : ShoppingCartEvent()

        data class OnShowResponseOrderAlert(val showAlert: Boolean) : ShoppingCartEvent()

        data class OnShowChangeDriveAlert(val showAlert: Boolean) : ShoppingCartEvent()

        data class OnShowAddFavoriteConfirmationDialog(val showDialog: Boolean) : ShoppingCartEvent()

        object OnSaveFavoriteClick : ShoppingCartEvent()

        data class OnShareLocationClick(val shareLocation: Boolean) : ShoppingCartEvent()

        object OnSaveFavoriteConfirmationPress : ShoppingCartEvent()

        object OnSendOrderClick : ShoppingCartEvent()
    }

    // Immutable snapshot of the screen, replaced with copy on every change. prepaid and wallet are
    // the amounts chosen for this order, while the balances themselves are read from customer.
    // shoppingCartTotal stays null until the first pricing pass. arriveTime holds either the
    // minutes text or an "h:mm A. M./P. M." clock time, depending on isArriveTimeGPS.
    data class UiState(
        override val isVisible: Boolean = true,
        val isDeliveryOnCar: Boolean = true,
        val isArriveTimeGPS: Boolean = true,
        val tempPosition: Location? = null,
        val arriveTime: String = "",
        val venueDrive: VenueDrive? = null,
        val favorite: Favorite? = null,
        val driverAvailability: DriverAvailability? = null,
        val order: Order? = null,
        val validateOrder: ValidateOrder? = null,
        val deliveryMap: List<DeliveryMap>? = null,
        val deliveryInfo: DeliveryInfo? = null,
        val selectedFloorLevel: String? = null,
        val selectedLocal: String? = null,
        val localName: String? = null,
        val isHomeDeliveryEnable: Boolean = false,
        val isDriveHomeDeliveryEnable: Boolean = false,
        val shoppingCartProductsTable: List<ShoppingCart>? = null,
        val shoppingCartProducts: List<ShoppingProductsView>? = null,
        val shoppingCartProductsCombos: List<ShoppingProductsView>? = null,
        val shoppingCartProductHomeService: ShoppingProductsView? = null,
        val minimumPurchaseAmountHomeService: Double? = 0.0,
        val isShowDeleteProduct: Boolean = false,
        val isShowDeleteProductCombo: Boolean = false,
        val shoppingCartTotal: Double? = null,
        val shoppingCartProductsToDelete: ShoppingProductsView? = null,
        val shoppingCartProductsComboToDelete: ShoppingProductsView? = null,
        val customer: Customer? = null,
        val prepaid: Double = 0.0,
        val note: String = "",
        val wallet: Double = 0.0,
        val insufficientBalance: Boolean = false,
        val venuesStatus: VenueStatus? = null,
        val isEmpleado: Boolean = false,
        val isShowTimePicker: Boolean = false,
        val isTrackingTime: Boolean = false,
        val noExistPlanOrComboOnShoppingCart: Boolean = false,
        val isShowDialogConfirmOrder: Boolean = false,
        val isShowDialogResponseOrder: Boolean = false,
        val isShowChangeDriveAlert: Boolean = false,
        val isFavorite: Boolean? = false,
        val favoriteName: String = "",
        val isShowAddFavoriteConfirmationDialog: Boolean = false,
        val validateOrderRequestDTO: ValidateAndSendOrderRequestDTO? = null,
        val sendOrder: ValidateAndSendOrderRequestDTO? = null,
        val toppings: List<com.quarevio.app.domain.menu_nav.model.Topping>? = null,
        val deliveryTypeObj: List<DeliveryType>? = null,
        val priceByDriveList: List<PriceListDrive>? = null,
        val suscriptionsPlanRecipes: SuscriptionPlanRecipes? = null,
        val suscriptionRedeemAvailableList: List<SuscriptionRedeemAvailable>? = null,
        val ordenError: String? = null,
        val permissionEnable: Boolean? = false,
        val gpsEnable: Boolean? = false,
        val latitude: Double? = null,
        val longitude: Double? = null,
        val pickedTime: LocalTime? = null,
        val orderTime: Calendar = Calendar.getInstance(),
        val timeOnMin: Int? = 0,
    ) : BaseStateViewModel.UiState
}
