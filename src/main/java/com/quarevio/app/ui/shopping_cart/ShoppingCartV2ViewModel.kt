/*
 * View model for a shopping cart checkout screen. It loads the cart articles and the drive,
 * customer, delivery, venue and availability data concurrently, then splits the cart total between
 * the prepaid and wallet balances. It also checks the delivery, arrival time and location input
 * and builds the order request. UI input enters through onEvent; each handler writes UiState with
 * setUiState, reports progress or errors with setFetchState, and leaves the screen through
 * pushNavigationEvent. load() has to run first, because the balance and delivery checks read the
 * customer, availability and venue status that it stores.
 */
package com.quarevio.app.ui.shopping_cart

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Granularity
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.quarevio.app.R
import com.quarevio.app.SuperApp
import com.quarevio.app.core.utils.UtilsApp
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.data.shopping_cart.model.MessageV2DTO
import com.quarevio.app.data.shopping_cart.model.ShoppingCartDTO
import com.quarevio.app.domain.home.HomeRepository
import com.quarevio.app.domain.home.model.Customer
import com.quarevio.app.domain.home.model.DeliveryType
import com.quarevio.app.domain.menu_nav.MenuNavRepository
import com.quarevio.app.domain.menu_nav.model.VenueDrive
import com.quarevio.app.domain.menu_nav.model.VenueStatus
import com.quarevio.app.domain.shopping_cart.ShoppingCartRepository
import com.quarevio.app.domain.shopping_cart.model.DeliveryInfo
import com.quarevio.app.domain.shopping_cart.model.DeliveryMap
import com.quarevio.app.domain.shopping_cart.model.DriverAvailability
import com.quarevio.app.domain.shopping_cart.model.Favorite
import com.quarevio.app.domain.shopping_cart.model.Promotion
import com.quarevio.app.domain.shopping_cart.model.ShoppingCartItem
import com.quarevio.app.domain.shopping_cart.model.ShoppingProductsView
import com.quarevio.app.domain.shopping_cart.model.toData
import com.quarevio.app.ui.base.BaseStateViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.LocalDateTime
import java.time.LocalTime
import java.util.Calendar
import dagger.hilt.android.lifecycle.HiltViewModel
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import android.os.Looper
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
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
import kotlinx.coroutines.withContext

/**
 * Hilt injects the repositories, preferences and the application context. The context is cast to
 * SuperApp for the base class, so that cast fails if the application object is any other type.
 */
@HiltViewModel
class ShoppingCartV2ViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    internal val shoppingCartRepository: ShoppingCartRepository,
    internal val menuNavRepository: MenuNavRepository,
    internal val homeRepository: HomeRepository,
    internal val quarevioPreferences: QuarevioPreferences,
    @ApplicationContext private val applicationContext: Context
) :
    BaseStateViewModel<ShoppingCartV2ViewModel.UiState, ShoppingCartV2ViewModel.NavigationEvent>(
        ShoppingCartV2ViewModel.UiState(),
        applicationContext as SuperApp
    ) {

    /**
     * Kept as a var so another client can be assigned. Both the shared location stream and
     * getDeviceLocation use whichever client is assigned at the time they run.
     */
    internal var fusedLocationClient = LocationServices.getFusedLocationProviderClient(applicationContext)

    /**
     * Holds a builder rather than a built request. The stream calls build() on it each time
     * collection starts, so a builder stored here before the first collector arrives takes effect.
     * The defaults are high accuracy with a 5000 ms interval.
     */
    private val _locationRequest = MutableStateFlow(
        LocationRequest.Builder(
            LocationRequest.PRIORITY_HIGH_ACCURACY,
            5000,
        ).apply {
            // The precision of the location fixes follows whatever location permission level the
            // app holds.
            setGranularity(Granularity.GRANULARITY_PERMISSION_LEVEL)
            // Asks the provider to hold back the first update until an accurate fix is available.
            setWaitForAccurateLocation(true)
        })

    /**
     * Read-only view of the request builder. The location stream reads its current value when it
     * starts.
     */
    internal val locationRequest: StateFlow<LocationRequest.Builder> = _locationRequest.asStateFlow()

    /**
     * Cold callback flow turned into a hot shared flow. With WhileSubscribed, location updates are
     * requested when the first collector arrives and removed when the last one leaves. Because
     * replay is 0, a new collector gets only fixes that arrive after it subscribes.
     */
    private val _locationUpdates: SharedFlow<Location> = callbackFlow {
        // Forwards each batch's most recent fix into the flow.
        val callbackLocation = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                // trySend does not suspend inside the callback, and a result with no last location
                // is skipped.
                result.lastLocation?.let { trySend(it) }
            }
        }
        // requestLocationUpdates throws SecurityException when the location permission is missing.
        // An asynchronous failure arrives through the task's failure listener instead, and both
        // paths close the flow with the error.
        try {
            // Callbacks are delivered on the main looper, so this does not need a looper of its
            // own.
            fusedLocationClient.requestLocationUpdates(
                locationRequest.value.build(),
                callbackLocation,
                Looper.getMainLooper()
            ).addOnFailureListener { close(it) }
        } catch (unlikely: SecurityException) {
            // Closing with the exception ends the flow instead of leaving it waiting with no
            // updates.
            close(unlikely)
        }
        // Keeps the producer alive until the flow is cancelled, then unregisters the same callback
        // so the provider stops sending updates.
        awaitClose { fusedLocationClient.removeLocationUpdates(callbackLocation) }
    }.shareIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        replay = 0,
    )

    /**
     * Exposes the shared stream. Every caller gets the same upstream registration instead of a new
     * one.
     */
    fun locationFlow(): Flow<Location> = _locationUpdates

    /**
     * Entry point used when sharing is switched on and no temporary position exists. It delegates
     * to collectLocationIfPermitted.
     */
    internal fun startLocationCollect() {
        collectLocationIfPermitted()
    }

    /**
     * Reads the provider's last known location once instead of streaming. This is the path
     * onShareLocationClick takes when a temporary position already exists.
     */
    fun getDeviceLocation(fusedLocationProviderClient: FusedLocationProviderClient) {
        try {
            // This returns a Task, and the result is handled in the completion listener, not here.
            val locationResult = fusedLocationProviderClient.lastLocation

            // The listener runs after the method returns. A failed task or a null result (no
            // cached fix) leaves the state unchanged.
            locationResult.addOnCompleteListener { task ->
                if (task.isSuccessful && task.result != null) {
                    val current: Location =
                        task.result

                    // A fix is at hand: the order shares its location and the time becomes an estimate.
                    setUiState {
                        it.copy(
                            latitude = current.latitude,
                            longitude = current.longitude,
                            isTrackingTime = true,
                        )
                    }
                }
            }
        } catch (unlikely: SecurityException) {
            // Sin permiso de ubicación: se ignora
        }
    }


    /**
     * Shows the loading state right away, then runs the whole cart load on the IO dispatcher so
     * the main thread is not blocked.
     */
    override fun load() {
        setFetchState(FetchState.Loading())

        viewModelScope.launch(Dispatchers.IO ) {
            loadShoppingCart()
        }
    }

    /**
     * Loads the drive, the cart articles and the delivery, venue and customer data side by side,
     * then validates the cart. An empty cart leaves the screen.
     */
    private suspend fun loadShoppingCart() = coroutineScope {
        // Every deferred below is started before any await, so the requests run concurrently
        // inside this coroutineScope. If one of them fails, the scope cancels the rest.
        val driveDeferred = driveDef(this)
        val articlesDeferred = ShoppingCartDeferredLoader(this@ShoppingCartV2ViewModel).load(this)
        val deliveryInfoDeferred = deliveryInfoDeferred(this)
        val deliveryMapDeferred = deliveryMapDeferred(this)
        val deliveryTypeDeferred = getDeliveryTypeObjDeferred(this)
        // Unlike the neighbouring helpers, this one receives the view model instead of the
        // coroutine scope.
        val venueStatusDeferred = venueStatusDeferred(this@ShoppingCartV2ViewModel)
        // Driver availability is stored in the state and checked first by initShoppingCartValidate
        // to block the order.
        val availabilityDeferred = async { shoppingCartRepository.checkDriveAvailability() }
        val drive = driveDeferred.await()
        // The customer request needs the drive result, so it starts only after the drive is
        // awaited.
        val customer = getCustomerDeferred(this, drive).await()
        // data() unwraps each result. Fields whose requests return no data are stored as null, and
        // the later checks treat null as missing.
        val deliveryInfo = deliveryInfoDeferred.await().data()
        val venueStatus = venueStatusDeferred.await().data()
        val deliveryMap = deliveryMapDeferred.await().data()
        val deliveryTypes = deliveryTypeDeferred.await().data()
        val driverAvailability = availabilityDeferred.await().data()
        // The header data is stored before the articles are checked, so the drive, customer and
        // delivery values are in state even when the screen exits because the cart is empty.
        setUiState {
            // An arrival text already set by the user is kept. Only an empty one is replaced with
            // the default tracking text.
            it.copy(
                venueDrive = drive.data(),
                customer = customer.data(),
                deliveryInfo = deliveryInfo,
                deliveryMap = deliveryMap,
                deliveryTypeObj = deliveryTypes,
                venuesStatus = venueStatus,
                driverAvailability = driverAvailability,
                minimumPurchaseAmountHomeService = deliveryInfo?.miminumPurchaseAmount,
                isDeliveryOnCar = quarevioPreferences.deliveryCarType,
                arriveTime = if (it.arriveTime.isEmpty()) applicationContext.getString(R.string.shoppingcar_tracking_mins) else it.arriveTime,
            )
        }
        // Articles are awaited last. Their loader started in parallel with the other requests, so
        // by now it has often finished.
        val articles = articlesDeferred.await().data()
        // A null or empty list resets the fetch state and sends the empty-cart exit event. No
        // validation runs in that case.
        if (articles.isNullOrEmpty()) {
            setFetchState(FetchState.None())
            pushNavigationEvent(NavigationEvent.ExitShoppingCartEmpty)
            return@coroutineScope
        }
        setUiState { it.copy(shoppingCartArticles = articles) }
        // The first load always revalidates the order against the loaded articles.
        initShoppingCartValidate(validateAgain = true, items = articles)
    }

    /**
     * Decides how the cart total is paid and whether the order is blocked. Prepaid balance is used
     * first and the wallet covers the rest. It is also called with validateAgain false, which
     * skips the server validation and only recomputes the split.
     */
    internal suspend fun initShoppingCartValidate(
        validateAgain: Boolean = false,
        items: List<ShoppingCartItem>
    ) {
        // Customer and availability are read from state, so load must already have stored them. A
        // null customer counts as zero balance.
        val customer = uiState.customer
        val driverAvailability = uiState.driverAvailability

        // Only an explicit false blocks the order. A null availability result lets validation go
        // on.
        if (driverAvailability?.result == false) {
            setFetchState(FetchState.Error(uiState.driverAvailability?.message))
            // The order stays blocked while the drive has no availability.
            setUiState { it.copy(insufficientBalance = true) }
            return
        }

        // The total is read only after this step, so any total that the validation stores in state
        // is the one used below.
        if (validateAgain) {
            validateOrder(items)
        }

        // The converted balance is preferred over the raw one. For example, a converted prepaid
        // balance of 30.0 is used even when the raw balance is 600.0.
        val saldoPrepago = customer?.saldoPrepagoConvertido ?: customer?.saldoPrepago ?: 0.0
        val saldoMonedero = customer?.saldoMonederoConvertido ?: customer?.saldoMonedero ?: 0.0
        val shCartTotal = uiState.shoppingCartTotal ?: 0.0

        // Worked example with a total of 40: a prepaid balance of 50 covers it all, so prepaid
        // becomes 40 and wallet becomes 0.
        if(saldoPrepago >= shCartTotal) {
            setUiState {
                it.copy(prepaid = shCartTotal, wallet = 0.0, insufficientBalance = false)
            }
        }

        // With prepaid 30 and a total of 40, prepaid becomes 30 and the remaining 10 must come
        // from the wallet. A wallet of 15 sets wallet to 10 and the order can go ahead. A wallet
        // of 5 sets wallet to 5 and flags insufficient balance.
        if(saldoPrepago < shCartTotal) {
            setUiState {
                it.copy(prepaid = saldoPrepago)
            }
            // Reads back the prepaid amount just stored, so the remainder equals the total minus
            // the prepaid balance.
            val restPrepaid = shCartTotal - uiState.prepaid

            if(restPrepaid <= saldoMonedero) {
                setUiState {
                    it.copy(wallet = restPrepaid, insufficientBalance = false)
                }
            } else {
                setUiState {
                    it.copy(wallet = saldoMonedero, insufficientBalance = true)
                }
            }
        }

        val venuesStatus = uiState.venuesStatus

        // Home delivery is offered only when the venue status says so. When it is not, the user's
        // home-delivery choice is switched off as well.
        if(venuesStatus?.homeService == true) {
            setUiState {
                it.copy(isDriveHomeDeliveryEnable = true)
            }
        } else {
            setUiState {
                it.copy(isDriveHomeDeliveryEnable = false, isHomeDeliveryEnable = false)
            }
        }

        // The minimum purchase excludes the delivery fee. For example, a total of 40 with a 5 fee
        // counts as 35, and against a minimum of 50 that flags insufficient balance.
        if(uiState.isHomeDeliveryEnable) {
            val deliveryInfo = uiState.deliveryInfo?.recipe?.price ?: 0.0
            val withoutDeliveryTotalToPay = shCartTotal - deliveryInfo
            val minimumPurchaseAmountHomeService = uiState.minimumPurchaseAmountHomeService ?: 0.0


            if(withoutDeliveryTotalToPay < minimumPurchaseAmountHomeService) {
                setUiState {
                    it.copy(insufficientBalance = true)
                }
            }
        }
    }

    /**
     * Accepts a prepaid amount the user typed only if the customer's prepaid balance covers it and
     * it fits within the part of the total not already paid by the wallet. For example, with a
     * total of 40, a wallet of 10 and a balance of 50, the largest accepted amount is 30.
     */
    private fun validateYourPrepaid(prepaidYouNeed: Double): Boolean {
        val shoppingCartTotal = uiState.shoppingCartTotal ?: 0.0
        val customer = uiState.customer
        val remainingPrepaid =  customer?.saldoPrepagoConvertido ?: customer?.saldoPrepago ?: 0.0

        // A wallet of exactly 0.0 caps the amount at the whole total.
        return if (uiState.wallet == 0.0) {
            prepaidYouNeed <= remainingPrepaid && prepaidYouNeed <= shoppingCartTotal
        } else {
            prepaidYouNeed <= remainingPrepaid && prepaidYouNeed <= (shoppingCartTotal - uiState.wallet)
        }
    }

    /**
     * Mirror of validateYourPrepaid for the wallet. The amount is capped by the wallet balance and
     * by the total minus the current prepaid amount.
     */
    private fun validateYourWallet(walletYouNeed: Double): Boolean {
        val shoppingCartTotal = uiState.shoppingCartTotal ?: 0.0
        val customer = uiState.customer
        val remainingWallet =  customer?.saldoMonederoConvertido ?: customer?.saldoMonedero ?: 0.0

        return if(uiState.prepaid == 0.0) {
            walletYouNeed <= remainingWallet && walletYouNeed <= shoppingCartTotal
        } else {
            walletYouNeed <= remainingWallet && walletYouNeed <= (shoppingCartTotal - uiState.prepaid)
        }
    }

    /**
     * Recomputes the block flag after the user edits either amount. The order can go ahead only
     * when prepaid plus wallet equals the total exactly and the home-delivery minimum, if it
     * applies, is met.
     */
    private fun validateWithTotal() {
        val totalToPay = uiState.prepaid + uiState.wallet
        val totalPrice = uiState.shoppingCartTotal ?: 0.0
        val deliveryInfo = uiState.deliveryInfo?.recipe?.price ?: 0.0
        val withoutDeliveryTotalToPay = totalPrice - deliveryInfo
        val isHomeDeliveryEnable = uiState.isHomeDeliveryEnable
        val minimumPurchaseAmountHomeService = uiState.minimumPurchaseAmountHomeService ?: 0.0
        // Same rule as in initShoppingCartValidate: the delivery fee is subtracted before
        // comparing with the minimum, and the rule applies only while home delivery is on.
        val isBelowMinimumPurchase = isHomeDeliveryEnable && withoutDeliveryTotalToPay < minimumPurchaseAmountHomeService

        // A missing cart total never counts as fully paid
        setUiState {
            // This is an exact floating-point comparison. For example, 25.0 plus 15.0 against a
            // total of 40.0 clears the flag.
            it.copy(insufficientBalance = isBelowMinimumPurchase || totalToPay != uiState.shoppingCartTotal)
        }
    }

    /**
     * An amount that fails validation is dropped without changing the state, so the field keeps
     * its previous value.
     */
    private fun onPrepaidChanged(value : Double) {
        val isPrepaidValidated = validateYourPrepaid(value)

        if(!isPrepaidValidated) {
            return
        }

        setUiState {
            it.copy(prepaid = value)
        }

        validateWithTotal()
    }

    /**
     * Same flow as onPrepaidChanged, but for the wallet amount.
     */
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

    /**
     * Clears a pending error or loading state, for example after the screen has shown a message.
     */
    fun resetFetchState() {
        setFetchState(FetchState.None())
    }

    /**
     * Single entry point for screen input. Handlers that only change state run synchronously, and
     * the ones that suspend are launched in viewModelScope.
     */
    fun onEvent(event: ShoppingCartEvent) {
        when (event) {
            ShoppingCartEvent.OnDeliveryTypeChange -> {
                onDeliveryTypeChange()
            }
            ShoppingCartEvent.OnArriveTimeSwitchChange -> {
                onArriveTimeSwitchChange()
            }
            is ShoppingCartEvent.OnArriveTimeChange -> {
                onArriveTimeChange(arriveTime = event.arriveTime)
            }
            is ShoppingCartEvent.OnFloorLevelChanged -> {
                onFloorLevelChanged(floorLevel = event.floorLevel)
            }
            is ShoppingCartEvent.OnLocalChanged -> {
                onLocalChanged(local = event.local)
            }
            is ShoppingCartEvent.OnLocalNameChanged -> {
                onLocalNameChanged(localName = event.localName)
            }
            is ShoppingCartEvent.OnHomeDeliveryChanged -> {
                onHomeDeliveryChanged(homeDelivery = event.homeDelivery)
            }
            is ShoppingCartEvent.OnShowDeleteArticleAlert -> {
                onShowDeleteArticleAlert(showDialog = event.showAlert)
            }
            ShoppingCartEvent.OnDeleteArticleShoppingCartClick -> {
                onDeleteArticleShoppingCartClick()
            }
            is ShoppingCartEvent.OnAddArticleClick -> {
                onAddArticleClick(article = event.article)
            }
            is ShoppingCartEvent.OnRemoveArticleClick -> {
                onRemoveArticleClick(article = event.article)
            }
            is ShoppingCartEvent.OnPrepaidChanged -> {
                onPrepaidChanged(value = event.prepaid)
            }
            is ShoppingCartEvent.OnWalletChanged -> {
                onWalletChanged(value = event.wallet)
            }
            is ShoppingCartEvent.OnNoteChanged -> {
                onNoteChanged(note = event.note)
            }
            ShoppingCartEvent.OnRechargeClick -> {
                onRechargeClick()
            }
            is ShoppingCartEvent.OnShowTimePickerAlert -> {
                onShowTimePickerAlert(showAlert = event.showAlert)
            }
            ShoppingCartEvent.OnAddMoreClick -> {
                onAddMoreClick()
            }
            ShoppingCartEvent.OnSendOrderClick -> {
                onSendOrderClick()
            }
            is ShoppingCartEvent.OnShowConfirmOrderAlert -> {
                onShowConfirmOrderAlert(showDialog = event.showAlert)
            }
            is ShoppingCartEvent.OnShowResponseOrderAlert -> {
                onShowResponseOrderAlert(showDialog = event.showAlert)
            }
            is ShoppingCartEvent.OnShowChangeDriveAlert -> {
                onShowChangeDriveAlert(showDialog = event.showAlert)
            }
            is ShoppingCartEvent.OnShareLocationClick -> {
                onShareLocationClick(shareLocation = event.shareLocation)
            }
            is ShoppingCartEvent.OnChangeArriveTimeChange -> {
                onChangeArriveTimeChange(time = event.time)
            }
            ShoppingCartEvent.OnChangeDriveConfirm -> {
                // The change-location navigation suspends, so it is launched here instead of being
                // called directly.
                viewModelScope.launch {
                    onEventOpenChangeLocation()
                }
            }
        }
    }

    /**
     * Stores the time picked in the picker. The arrival text is not touched here;
     * onArriveTimeChange formats that.
     */
    private fun onChangeArriveTimeChange(time: LocalTime) {
        setUiState { copy(pickedTime = time) }
    }

    /**
     * When sharing is switched on, the flow needs permission and then an enabled GPS provider.
     * With no temporary position it starts the location stream; otherwise it reads the last known
     * location once. GPS off leads to a navigation, and missing permission opens the permission
     * request. Switching sharing off restores the default arrival text and stops tracking mode.
     */
    private fun onShareLocationClick(shareLocation: Boolean) {
        if (shareLocation)
            if (validatePermission(applicationContext)) {
                // Both checks also record gpsEnable and permissionEnable in the state, so the
                // screen can show which one is off.
                if (validateGPS(applicationContext) && validatePermission(applicationContext)) {
                    if (uiState.tempPosition == null) {
                        startLocationCollect()
                    } else {
                        getDeviceLocation(fusedLocationClient)
                    }
                } else {
                    viewModelScope.launch {
                        onShareLocationClickNavigate()
                    }
                }
            } else {
                openPermissions()
            }
        else setUiState {
            copy(
                arriveTime = applicationContext.getString(R.string.shoppingcar_tracking_mins),
                isTrackingTime = false
            )
        }
    }

    /**
     * Returns true for a null or empty list. Only an explicit false isFavorite makes it false; a
     * null flag counts as favorite.
     */
    private fun checkFavorites(shoppingCartProducts: List<ShoppingProductsView>?): Boolean {
        var allFavorites = true
        shoppingCartProducts?.forEach {
            if (it.isFavorite == false) {
                allFavorites = false
                // return@forEach skips only the current element and the loop keeps going. The
                // result stays false once any element set it.
                return@forEach
            }
        }
        return allFavorites
    }

    private fun onShowAddFavoriteConfirmationDialog(showDialog: Boolean) {
        setUiState {
            copy(
                isShowAddFavoriteConfirmationDialog = showDialog
            )
        }
    }

    /**
     * Also clears the fetch state, so an error showing when the alert opens or closes is
     * dismissed.
     */
    private fun onShowChangeDriveAlert(showDialog: Boolean) {
        setFetchState(FetchState.None())
        setUiState {
            copy(
                isShowChangeDriveAlert = showDialog,
            )
        }
    }

    private fun onShowConfirmOrderAlert(showDialog: Boolean) {
        setUiState {
            copy(
                isShowDialogConfirmOrder = showDialog,
            )
        }
    }

    private fun onShowResponseOrderAlert(showDialog: Boolean) {
        setUiState {
            copy(
                isShowDialogResponseOrder = showDialog,
            )
        }
    }

    /**
     * Runs addMoreClick in viewModelScope because it suspends.
     */
    private fun onAddMoreClick() {
        viewModelScope.launch {
            addMoreClick()
        }
    }

    private fun onShowTimePickerAlert(showAlert: Boolean) {
        setUiState {
            copy(
                isShowTimePicker = showAlert,
            )
        }
    }

    private fun onRechargeClick() {
        viewModelScope.launch {
            onRechargeClickNavigate()
        }
    }

    /**
     * With more than one unit, the removal runs right away in a coroutine without asking first.
     */
    private fun onRemoveArticleClick(article: ShoppingCartItem) {
        // Removing the last unit asks for confirmation before the article is deleted
        if (article.quantity == 1) {
            setUiState {
                copy(
                    isShowDeleteArticle = true,
                    shoppingCartArticlesToDelete = article,
                )
            }
        } else {
            viewModelScope.launch {
                removeArticle(article)
            }
        }
    }

    private fun onAddArticleClick(article: ShoppingCartItem) {
        viewModelScope.launch {
            addArticleToCart(article)
        }
    }

    /**
     * Builds the list that is kept by filtering out the article marked for deletion by itemId, so
     * every entry with that id is removed. A null article list sends an empty list.
     */
    private fun onDeleteArticleShoppingCartClick() {
        val artList =
            uiState.shoppingCartArticles?.filterNot {
                it.itemId == uiState.shoppingCartArticlesToDelete?.itemId
            }
        viewModelScope.launch {
            deleteArticleShoppingCart(artList.orEmpty())
        }
    }

    /**
     * The change of delivery mode suspends, so it is handled in a coroutine.
     */
    private fun onHomeDeliveryChanged(homeDelivery: Boolean) {
        viewModelScope.launch {
            onHomeDeliveryChangedSync(homeDelivery)
        }
    }

    private fun onNoteChanged(note: String) {
        // Input of 255 characters or more is ignored, which keeps the stored note at 254
        // characters at most.
        if (note.length >= 255) {
            return
        } else {
            setUiState { copy(note = note) }
        }
    }

    private fun onFavoriteNameChanged(favoriteName: String) {
        // Same length guard as the note: names of 50 characters or more are ignored.
        if (favoriteName.length >= 50) {
            return
        } else {
            setUiState { copy(favoriteName = favoriteName) }
        }
    }

    /**
     * Toggles between GPS-estimated and scheduled arrival. Turning GPS mode on shows the default
     * tracking text, and turning it off pre-fills the current formatted time. Tracking mode is
     * cleared either way.
     */
    private fun onArriveTimeSwitchChange() {
        setUiState {
            copy(
                arriveTime =
                if (!isArriveTimeGPS) {
                    applicationContext.getString(R.string.shoppingcar_tracking_mins)
                } else {
                    UtilsApp.formatTime()
                },
                isArriveTimeGPS = !isArriveTimeGPS,
                isTrackingTime = false
            )
        }
    }

    /**
     * Toggles between the car and the other delivery type and saves the new value in preferences.
     * load reads that preference back as the starting value.
     */
    private fun onDeliveryTypeChange() {
        setUiState { copy(isDeliveryOnCar = !isDeliveryOnCar) }
        quarevioPreferences.deliveryCarType = uiState.isDeliveryOnCar
    }

    /**
     * Inside copy, selectedFloorLevel still holds the previous value. Picking a different floor
     * clears the selected local, while picking the same floor again keeps it.
     */
    private fun onFloorLevelChanged(floorLevel: String) {
        setUiState {
            copy(
                selectedFloorLevel = floorLevel,
                selectedLocal = if (selectedFloorLevel != floorLevel) null else selectedLocal
            )
        }
    }

    private fun onShowDeleteArticleAlert(showDialog: Boolean) {
        setUiState {
            copy(
                isShowDeleteArticle = showDialog
            )
        }
    }

    private fun onLocalChanged(local: String) {
        setUiState { copy(selectedLocal = local) }
    }

    private fun onLocalNameChanged(localName: String) {
        setUiState {
            copy(
                localName = localName
            )
        }
    }

    /**
     * Switches to loading before handing the validation to the IO dispatcher. The caller suspends
     * until the validation finishes.
     */
    private suspend fun validateOrder(items: List<ShoppingCartItem>) {
        setFetchState(FetchState.Loading())

        withContext(Dispatchers.IO) {
            validateOrderBody(items = items)
        }
    }

    /**
     * Entry point that passes a revised article list on to saveAndReloadArticles.
     */
    internal suspend fun saveValidateArticles(newList: List<ShoppingCartItem>) {
        saveAndReloadArticles(newList)
    }

    /**
     * In GPS or tracking mode the arrival text holds minutes, so only its digits are kept; a text
     * like "15 min" gives "15". In scheduled mode it returns the difference between now and the
     * chosen clock time.
     */
    private fun getTimeOnMinutes(): String {
        return if (uiState.isTrackingTime || uiState.isArriveTimeGPS) {
            uiState.arriveTime.filter { it.isDigit() }
        } else {
            UtilsApp.getDiffTime(
                Calendar.getInstance(),
                UtilsApp.convertArriveTimePmAmToCalendar(uiState.arriveTime)
            )
        }
    }

    /**
     * Takes a 24-hour "H:mm" text, checks that it is at least five minutes ahead, and stores it in
     * the 12-hour A. M./P. M. form that convertArriveTimePmAmToCalendar reads back later.
     */
    private fun onArriveTimeChange(arriveTime: String) {
        // Split into hour and minute, so the input needs a colon; without one, pmHour[1] below is
        // out of range.
        var pmHour = arriveTime.split(":")
        val diffTime = UtilsApp.getDiffTime(
            Calendar.getInstance(),
            UtilsApp.convertTimeToCalendar(arriveTime)
        )

        // Less than five minutes ahead: fall back to the current time
        if (diffTime.toInt() < 5) {
            // The current time replaces the rejected one and the error is shown, so the user sees
            // a valid time instead of the one they picked.
            pmHour = UtilsApp.formatTimehmm().split(":")
            setFetchState(
                FetchState.Error(
                    applicationContext.getString(R.string.shoppingcar_error_delivery_time)
                )
            )
        }

        // 24-hour value to 12-hour display
        if (pmHour[0].trim().toInt() >= 12) {
            // Examples: 14:30 becomes "2:30 P. M." and 12:05 stays "12:05 P. M.". Only hour 12
            // keeps its number; later hours have 12 subtracted.
            val arriveTimePM = "${pmHour[0].trim().toInt()}:${pmHour[1]} P. M."
            val arriveTimeAM = if (pmHour[0].trim().toInt() == 12) arriveTimePM else "${pmHour[0].trim().toInt() - 12}:${pmHour[1]} P. M."
            setUiState { uiState -> uiState.copy(arriveTime = arriveTimeAM) }
        } else {
            // Morning hours keep the input as it came, so 9:15 becomes "9:15 A. M.".
            val arriveTimeAM = "${pmHour.joinToString(":")} A. M."
            setUiState { uiState -> uiState.copy(arriveTime = arriveTimeAM) }
        }
    }

    /**
     * Checks run in order and stop at the first failure, replacing the loading state with that
     * error: first the home-delivery floor, then the local and its name, then the scheduled time.
     */
    private fun onSendOrderClick() {
        setFetchState(FetchState.Loading())

        if (uiState.isHomeDeliveryEnable) {
            if (uiState.selectedFloorLevel.isNullOrEmpty()) {
                setFetchState(
                    FetchState.Error(
                        applicationContext.getString(R.string.shoppingcar_validate_home_service_floor)
                    )
                )
                return
            } else if (uiState.selectedLocal.isNullOrEmpty() || uiState.localName.isNullOrEmpty()) {
                setFetchState(
                    FetchState.Error(
                        applicationContext.getString(R.string.shoppingcar_validate_home_service_local_name)
                    )
                )
                return
            }
        }

        // A scheduled order has to be at least five minutes ahead. For example, with the time set
        // for 10:03 and the clock at 10:00, the check stops the order. In GPS mode this check is
        // skipped.
        if (!uiState.isArriveTimeGPS && (UtilsApp.getDiffTimeMin(Calendar.getInstance(), UtilsApp.convertArriveTimePmAmToCalendar(uiState.arriveTime)) < 5)) {
            setFetchState(
                FetchState.Error(
                    applicationContext.getString(R.string.shoppingcar_error_schedule_order)
                )
            )
            return
        }

        // The cart is cleared and the tracking opened only once the ticket is saved.
        viewModelScope.launch(Dispatchers.IO) {
            // The confirmation dialog closes before sending, so it cannot be confirmed twice while
            // the request runs.
            setUiState { copy(isShowDialogConfirmOrder = false) }
            sendOrder()
        }
    }

    /**
     * timePickUp parses getTimeOnMinutes() with toInt(), so the arrival text must yield at least
     * one digit or the build throws.
     */
    internal fun generateOrderRequest(shoppingCartArticles: List<ShoppingCartItem>) =
        ShoppingCartDTO(
            guidSucursal = uiState.venueDrive?.locationGuid.orEmpty(),
            billingCode = 0L,
            items = shoppingCartArticles.map { it.toData() },
            promotions = emptyList(),
            orderTime = LocalDateTime.now().toString(),
            timePickUp = getTimeOnMinutes().toIntOrNull() ?: 0,
            deviceToken = quarevioPreferences.headerAuthToken ?: "",
            intellicardId = uiState.customer?.idCuentaLealtad ?: 0,
            amount = uiState.shoppingCartTotal ?: 0.0,
            amountNoTax = uiState.subTotal,
            promoAmount = 0.0,
            walletAmount = uiState.wallet,
            prepaidAmount = uiState.prepaid,
            availableTimeToPrepareOrder = "",
            message = MessageV2DTO(
                text = uiState.note,
                delivery = uiState.isHomeDeliveryEnable
            ),
            suggestedProduct = emptyList(),
            tracking = uiState.isTrackingTime,
            pushToken = quarevioPreferences.notificationToken ?: "",
            orderStatusId = 1,
            originId = 2,
            shareLocation = uiState.isTrackingTime,
            deliveryType = if (uiState.isDeliveryOnCar) 1 else 2,
            tax = uiState.taxTotal,
            priceWithoutTax = uiState.priceWithoutTax,
            currencyCode = uiState.currencyCodeSucursal,
            convertionMessage = null
        )

    /**
     * Returns whether fine location is granted and records the answer in permissionEnable as a
     * side effect. Coarse permission alone counts as not granted.
     */
    private fun validatePermission(context: Context): Boolean {
        return if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            setUiState { uiState -> uiState.copy(permissionEnable = true) }
            true
        } else {
            setUiState { uiState -> uiState.copy(permissionEnable = false) }
            false
        }
    }

    /**
     * Only the GPS provider is checked; network location being on does not count. The result is
     * also stored in gpsEnable.
     */
    private fun validateGPS(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            setUiState { uiState -> uiState.copy(gpsEnable = true) }
            true
        } else {
            setUiState { uiState -> uiState.copy(gpsEnable = false) }
            false
        }
    }

    /**
     * One-off navigation targets sent through pushNavigationEvent. ExitShoppingCartEmpty is sent
     * when load finds no articles.
     */
    sealed class NavigationEvent {
        object OpenMenuScreen : NavigationEvent()
        object OpenPermissions : NavigationEvent()
        object OpenOrderWithGpsScreen : NavigationEvent()
        object OpenOrderWithouthGpsScreen : NavigationEvent()
        object OpenChangeLocationScreen : NavigationEvent()
        object OpenGpsDisabledGeneralScreen : NavigationEvent()
        object Exit : NavigationEvent()
        object ExitShoppingCartEmpty : NavigationEvent()
        object OpenRecharge : NavigationEvent()
    }

    /**
     * Every user action the screen can send. Objects carry no data; data classes carry the value
     * the handler stores or checks.
     */
    sealed class ShoppingCartEvent {
        data class OnAddArticleClick(val article: ShoppingCartItem) : ShoppingCartEvent()
        object OnDeliveryTypeChange : ShoppingCartEvent()
        object OnAddMoreClick : ShoppingCartEvent()
        object OnArriveTimeSwitchChange : ShoppingCartEvent()
        data class OnArriveTimeChange(val arriveTime: String) : ShoppingCartEvent()
        data class OnChangeArriveTimeChange(val time: LocalTime) : ShoppingCartEvent()
        object OnDeleteArticleShoppingCartClick : ShoppingCartEvent()
        object OnChangeDriveConfirm : ShoppingCartEvent()
            data class OnLocalChanged(val local: String) : ShoppingCartEvent()
        data class OnLocalNameChanged(val localName: String) : ShoppingCartEvent()
        data class OnFloorLevelChanged(val floorLevel: String) : ShoppingCartEvent()
        data class OnHomeDeliveryChanged(val homeDelivery: Boolean) : ShoppingCartEvent()
        data class OnShareLocationClick(val shareLocation: Boolean) : ShoppingCartEvent()
        data class OnWalletChanged(val wallet: Double) : ShoppingCartEvent()
        data class OnPrepaidChanged(val prepaid: Double) : ShoppingCartEvent()
        data class OnNoteChanged(val note: String) : ShoppingCartEvent()
        data class OnRemoveArticleClick(val article: ShoppingCartItem) : ShoppingCartEvent()
        object OnSendOrderClick : ShoppingCartEvent()
        data class OnShowTimePickerAlert(val showAlert: Boolean) : ShoppingCartEvent()
        data class OnShowChangeDriveAlert(val showAlert: Boolean) : ShoppingCartEvent()
        data class OnShowDeleteArticleAlert(val showAlert: Boolean) : ShoppingCartEvent()
        data class OnShowResponseOrderAlert(val showAlert: Boolean) : ShoppingCartEvent()
        data class OnShowConfirmOrderAlert(val showAlert: Boolean) : ShoppingCartEvent()
        object OnRechargeClick : ShoppingCartEvent()
    }

    // State holder for the cart, delivery, order and dialog values of the screen.
    data class UiState(
        override val isVisible: Boolean = true,
        val isDeliveryOnCar: Boolean = true,
        val isArriveTimeGPS: Boolean = true,
        val tempPosition: Location? = null,
        val arriveTime: String = "",
        val venueDrive: VenueDrive? = null,
        val favorite: Favorite? = null,
        val driverAvailability: DriverAvailability? = null,
        val deliveryMap: List<DeliveryMap>? = null,
        val deliveryInfo: DeliveryInfo? = null,
        val selectedFloorLevel: String? = null,
        val selectedLocal: String? = null,
        val localName: String? = null,
        val isHomeDeliveryEnable: Boolean = false,
        val isDriveHomeDeliveryEnable: Boolean = false,

        val shoppingCartArticles: List<ShoppingCartItem>? = null,
        val shoppingCartArticleHomeService: ShoppingCartItem? = null,
        val minimumPurchaseAmountHomeService: Double? = 0.0,
        val isShowDeleteArticle: Boolean = false,
        val shoppingCartTotal: Double? = null,
        val priceWithoutTax: Boolean = false,
        val taxTotal: Double = 0.0,
        val subTotal: Double = 0.0,
        val shoppingCartArticlesToDelete: ShoppingCartItem? = null,
        val customer: Customer? = null,
        val prepaid: Double = 0.0,
        val note: String = "",
        val wallet: Double = 0.0,
        val insufficientBalance: Boolean = false,
        val venuesStatus: VenueStatus? = null,
        val isEmpleado: Boolean = false,
        val isShowTimePicker: Boolean = false,
        val isTrackingTime: Boolean = false,
        val isShowDialogConfirmOrder: Boolean = false,
        val isShowDialogResponseOrder: Boolean = false,
        val isShowChangeDriveAlert: Boolean = false,
        val isFavorite: Boolean? = false,
        val favoriteName: String = "",
        val isShowAddFavoriteConfirmationDialog: Boolean = false,
        val deliveryTypeObj: List<DeliveryType>? = null,
        val ordenError: String? = null,
        val permissionEnable: Boolean? = false,
        val gpsEnable: Boolean? = false,
        val latitude: Double? = null,
        val longitude: Double? = null,
        val pickedTime: LocalTime? = null,
        val orderTime: Calendar = Calendar.getInstance(),
        val timeOnMin: Int? = 0,
        val promotions: List<Promotion>? = null,
        val currencyCodeSucursal: String? = "",
        val mensajeConversion: String? = "",
        val responseOrderMessage: String = "",
    ) : BaseStateViewModel.UiState
}
