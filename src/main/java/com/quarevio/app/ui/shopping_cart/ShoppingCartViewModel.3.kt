/*
 * Holds the shopping cart screen's state and turns UI events into state changes, saved
 * preferences, navigation and server calls. onEvent sends each ShoppingCartEvent to a private
 * handler. Simple handlers copy one value into UiState. Handlers that change the cart launch in
 * viewModelScope, set isBusy and await a use case that returns a ServerResponse. On success they
 * call onGetData; on error they clear isBusy and show the error message as SnackbarData. Deleting
 * takes two steps: an earlier handler stores selectedProduct or selectedProductCombo and opens an
 * alert, and the confirm click later reads that stored item. Location sharing checks permission
 * and GPS before it uses the fused location client.
 */
package com.quarevio.app.ui.shopping_cart

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.quarevio.app.R
import com.quarevio.app.core.utils.UtilsApp
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.domain.shopping_cart.model.ShoppingProductsView
import com.quarevio.app.ui.base.BaseStateViewModel
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.LocalTime
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * MissingPermission is suppressed for the whole class, so location calls are not flagged here.
 * onShareLocationClick checks validatePermission at runtime before it reaches startLocationCollect
 * or getDeviceLocation.
 */
@SuppressLint("MissingPermission")
@HiltViewModel
class ShoppingCartViewModel @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    private val quarevioPreferences: QuarevioPreferences,
    private val getShoppingCartProductsUseCase: GetShoppingCartProductsUseCase,
    private val addProductShoppingCartUseCase: AddProductShoppingCartUseCase,
    private val deleteProductShoppingCartUseCase: DeleteProductShoppingCartUseCase,
    private val sendOrderUseCase: SendOrderUseCase,
    private val getConfigUseCase: GetConfigUseCase,
    private val removeProductShoppingCartUseCase: RemoveProductShoppingCartUseCase,
    private val removeProductComboUseCase: RemoveProductComboUseCase,
    private val saveProductCartToFavoriteUseCase: SaveProductCartToFavoriteUseCase,
    private val removeFavoriteUseCase: RemoveFavoriteUseCase,
    private val addComboShoppingCartUseCase: AddComboShoppingCartUseCase
) : BaseStateViewModel<ShoppingCartViewModel.UiState, ShoppingCartViewModel.NavigationEvent>() {

    /**
     * Built once from the application context when the view model is created. The same client is
     * handed to getDeviceLocation each time a position already exists.
     */
    private var fusedLocationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(applicationContext)

    /**
     * Sets the fetch state back to None so the UI can return to idle after a fetch result has been
     * handled.
     */
    fun resetFetchState() = setFetchState(BaseStateViewModel.FetchState.None())

    /**
     * Single entry point for every screen event. Most branches update state synchronously, while
     * the cart, config and navigation branches start coroutines.
     */
    fun onEvent(event: ShoppingCartEvent) {
        when (event) {
            ShoppingCartEvent.OnDeliveryTypeChange -> onDeliveryTypeChange()
            ShoppingCartEvent.OnArriveTimeSwitchChange -> onArriveTimeSwitchChange()
            is ShoppingCartEvent.OnArriveTimeChange -> onArriveTimeChange(event.arriveTime)
            is ShoppingCartEvent.OnFloorLevelChanged -> onFloorLevelChanged(event.floorLevel)
            is ShoppingCartEvent.OnLocalChanged -> onLocalChanged(event.local)
            is ShoppingCartEvent.OnLocalNameChanged -> onLocalNameChanged(event.localName)
            is ShoppingCartEvent.OnHomeDeliveryChanged -> onHomeDeliveryChanged(event.homeDelivery)
            is ShoppingCartEvent.OnShowDeleteProductAlert -> onShowDeleteProductAlert(event.showAlert)
            is ShoppingCartEvent.OnShowDeleteProductComboAlert -> onShowDeleteProductComboAlert(event.showAlert)
            ShoppingCartEvent.OnDeleteProductShoppingCartClick -> onDeleteProductShoppingCartClick()
            ShoppingCartEvent.OnDeleteProductComboShoppingCartClick -> onDeleteProductComboShoppingCartClick()
            is ShoppingCartEvent.OnAddProductClick -> onAddProductClick(event.product)
            is ShoppingCartEvent.OnRemoveProductClick -> onRemoveProductClick(event.product)
            is ShoppingCartEvent.OnRemoveProductComboClick -> onRemoveProductComboClick(event.product)
            is ShoppingCartEvent.OnPrepaidChanged -> onPrepaidChanged(event.prepaid)
            is ShoppingCartEvent.OnWalletChanged -> onWalletChanged(event.wallet)
            is ShoppingCartEvent.OnNoteChanged -> onNoteChanged(event.note)
            is ShoppingCartEvent.OnFavoriteNameChanged -> onFavoriteNameChanged(event.favoriteName)
            ShoppingCartEvent.OnRechargeClick -> onRechargeClick()
            ShoppingCartEvent.OnSaveFavoriteClick -> onSaveFavoriteClick()
            ShoppingCartEvent.OnSaveFavoriteConfirmationPress -> onSaveFavoriteConfirmed()
            is ShoppingCartEvent.OnShowTimePickerAlert -> onShowTimePickerAlert(event.showAlert)
            ShoppingCartEvent.OnAddMoreClick -> onAddMoreClick()
            ShoppingCartEvent.OnSendOrderClick -> onSendOrderClick()
            is ShoppingCartEvent.OnShowConfirmOrderAlert -> onShowConfirmOrderAlert(event.showAlert)
            is ShoppingCartEvent.OnShowResponseOrderAlert -> onShowResponseOrderAlert(event.showAlert)
            is ShoppingCartEvent.OnShowChangeDriveAlert -> onShowChangeDriveAlert(event.showAlert)
            is ShoppingCartEvent.OnShowAddFavoriteConfirmationDialog -> onShowAddFavoriteConfirmationDialog(event.showDialog)
            is ShoppingCartEvent.OnShareLocationClick -> onShareLocationClick(event.shareLocation)
            is ShoppingCartEvent.OnChangeArriveTimeChange -> onChangeArriveTimeChange(event.time)
            // The drive-change confirmation closes its alert first and then flips the delivery
            // type, which also saves the new choice to preferences.
            ShoppingCartEvent.OnChangeDriveConfirm -> viewModelScope.launch {
                setUiState {
                    it.copy(
                        showChangeDriveAlert = false
                    )
                }
                onDeliveryTypeChange()
            }
        }
    }

    /**
     * Stores the time chosen in the change-arrive-time picker unchanged. No range or ordering
     * check is made against the current time.
     */
    private fun onChangeArriveTimeChange(time: LocalTime) {
        setUiState {
            it.copy(
                arriveTime = time
            )
        }
    }

    /**
     * Turning sharing on needs both location permission and GPS. With both present, a position is
     * collected fresh when tempPosition is null, and otherwise it is read from the client. A
     * missing permission or GPS instead shows a snackbar with its own message and a confirm
     * action, and clears shareLocationText. Turning sharing off restores the default tracking
     * text.
     */
    private fun onShareLocationClick(shareLocation: Boolean) {
        if (shareLocation) {
            if (validatePermission(applicationContext)) {
                // Permission is checked again together with GPS, so this branch runs only when
                // both validations pass at this moment.
                if (validateGPS(applicationContext) && validatePermission(applicationContext)) {
                    // A null tempPosition means no earlier position is held, so collection has to
                    // start before a single device location can be used.
                    if (uiState.tempPosition == null) {
                        startLocationCollect()
                    } else {
                        getDeviceLocation(fusedLocationClient)
                    }
                } else {
                    viewModelScope.launch {
                        val confirmation = SnackbarAction(
                            applicationContext.getString(R.string.dialog_enable_location_confirmation_button)
                        )
                        val response = SnackbarData(
                            message = applicationContext.getString(R.string.dialog_enable_location_message),
                            action = confirmation
                        )
                        setUiState {
                            it.copy(
                                response = response,
                                shareLocationText = null
                            )
                        }
                    }
                }
            } else {
                viewModelScope.launch {
                    val confirmation = SnackbarAction(
                        applicationContext.getString(R.string.dialog_enable_location_confirmation_button)
                    )
                    val response = SnackbarData(
                        message = applicationContext.getString(R.string.dialog_enable_location_permission_message),
                        action = confirmation
                    )
                    setUiState {
                        it.copy(
                            response = response,
                            shareLocationText = null
                        )
                    }
                }
            }
        } else {
            // Turning sharing off puts back the default tracking text and records shareLocation as
            // false.
            setUiState {
                it.copy(
                    shareLocationText = applicationContext.getString(R.string.shoppingcar_tracking_mins),
                    shareLocation = false
                )
            }
        }
    }

    /**
     * Returns false as soon as any product has isFavorite exactly false. A null list, an empty
     * list, or products whose isFavorite is null all return true. For example, [true, null] gives
     * true and [true, false] gives false.
     */
    private fun checkFavorites(shoppingCartProducts: List<ShoppingProductsView>?): Boolean {
        shoppingCartProducts?.forEach {
            if (it.isFavorite == false) {
                return false
            }
        }
        return true
    }

    private fun onShowAddFavoriteConfirmationDialog(showDialog: Boolean) {
        setUiState {
            it.copy(
                showAddFavoriteConfirmationDialog = showDialog
            )
        }
    }

    /**
     * Clears the fetch state as well as toggling the alert, so a fetch result left over from
     * before does not show up again when the alert opens or closes.
     */
    private fun onShowChangeDriveAlert(show: Boolean) {
        setFetchState(BaseStateViewModel.FetchState.None())
        setUiState {
            it.copy(
                showChangeDriveAlert = show
            )
        }
    }

    private fun onShowConfirmOrderAlert(showAlert: Boolean) {
        setUiState {
            it.copy(
                showConfirmOrderAlert = showAlert
            )
        }
    }

    private fun onShowResponseOrderAlert(showAlert: Boolean) {
        setUiState {
            it.copy(
                showResponseOrderAlert = showAlert
            )
        }
    }

    private fun onAddMoreClick() {
        viewModelScope.launch { navigateTo(NavigationEvent.AddMoreProduct) }
    }

    private fun onShowTimePickerAlert(showAlert: Boolean) {
        setUiState {
            it.copy(
                showTimePickerAlert = showAlert
            )
        }
    }

    private fun onRechargeClick() {
        viewModelScope.launch { navigateTo(NavigationEvent.Recharge) }
    }

    /**
     * A product with recipeQty 1 is not decremented to zero here. Instead the delete confirmation
     * opens with the product stored as selectedProduct. With recipeQty 3, the remove use case runs
     * and the cart is reloaded through onGetData.
     */
    private fun onRemoveProductClick(product: ShoppingProductsView) {
        if (product.recipeQty == 1) {
            setUiState { it.copy(showDeleteProductAlert = true, selectedProduct = product) }
        } else {
            viewModelScope.launch {
                // isBusy is set before the suspend call so the UI can block repeat taps while the
                // request is in flight.
                setUiState { uiState.copy(isBusy = true) }
                when (val response = removeProductShoppingCartUseCase(product)) {
                    is ServerResponse.Success -> onGetData()
                    is ServerResponse.Error -> {
                        setUiState {
                            it.copy(
                                isBusy = false,
                                response = SnackbarData(response.error.message)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Combos always go through the confirmation alert, whatever their quantity. The combo is kept
     * in selectedProductCombo for onDeleteProductComboShoppingCartClick to read.
     */
    private fun onRemoveProductComboClick(productCombo: ShoppingProductsView) {
        setUiState {
            it.copy(showDeleteProductComboAlert = true, selectedProductCombo = productCombo)
        }
    }

    /**
     * Adds one more of the product through the use case. Success reloads the cart, and failure
     * clears isBusy and shows the server's error message.
     */
    private fun onAddProductClick(product: ShoppingProductsView) {
        viewModelScope.launch {
            setUiState { uiState.copy(isBusy = true) }
            when (val result = addProductShoppingCartUseCase(product)) {
                is ServerResponse.Success -> onGetData()
                is ServerResponse.Error -> {
                    setUiState {
                        it.copy(
                            isBusy = false,
                            response = SnackbarData(result.error.message)
                        )
                    }
                }
            }
        }
    }

    /**
     * Confirms the delete for the product stored by onRemoveProductClick. On success the alert is
     * closed before onGetData reloads the cart. On error the alert is closed and the message is
     * shown.
     */
    private fun onDeleteProductShoppingCartClick() {
        viewModelScope.launch {
            setUiState { uiState.copy(isBusy = true) }
            uiState.selectedProduct?.let {
                when (val response = deleteProductShoppingCartUseCase(it)) {
                    is ServerResponse.Success -> {
                        setUiState { uiState.copy(showDeleteProductAlert = false) }
                        onGetData()
                    }
                    is ServerResponse.Error -> {
                        setUiState {
                            it.copy(
                                isBusy = false,
                                showDeleteProductAlert = false,
                                response = SnackbarData(response.error.message)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Same flow as the product delete, but it reads selectedProductCombo and calls
     * removeProductComboUseCase.
     */
    private fun onDeleteProductComboShoppingCartClick() {
        viewModelScope.launch {
            setUiState { uiState.copy(isBusy = true) }
            uiState.selectedProductCombo?.let {
                when (val response = removeProductComboUseCase(it)) {
                    is ServerResponse.Success -> {
                        setUiState { uiState.copy(showDeleteProductComboAlert = false) }
                        onGetData()
                    }
                    is ServerResponse.Error -> {
                        setUiState {
                            it.copy(
                                isBusy = false,
                                showDeleteProductComboAlert = false,
                                response = SnackbarData(response.error.message)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The flag and isBusy are written before the request. The config is then fetched for the
     * currently selected local, and on success it is stored as configApp and the cart is reloaded.
     * On error, isHomeDelivery keeps its new value.
     */
    private fun onHomeDeliveryChanged(homeDelivery: Boolean) {
        viewModelScope.launch {
            setUiState {
                it.copy(
                    isBusy = true,
                    isHomeDelivery = homeDelivery
                )
            }
            when (val response = getConfigUseCase(uiState.selectedLocal)) {
                is ServerResponse.Success -> {
                    setUiState {
                        it.copy(
                            isBusy = false,
                            configApp = response.data
                        )
                    }
                    onGetData()
                }
                is ServerResponse.Error -> {
                    setUiState {
                        it.copy(
                            isBusy = false,
                            response = SnackbarData(
                                message = response.error.message
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Accepts notes of up to 254 characters. An edit that would reach 255 is dropped, and the
     * earlier note stays in state.
     */
    private fun onNoteChanged(note: String) {
        if (note.length < 255) {
            setUiState { it.copy(note = note) }
        }
    }

    /**
     * Accepts favorite names of up to 49 characters. A 50-character input is ignored and the
     * previous name is kept.
     */
    private fun onFavoriteNameChanged(favoriteName: String) {
        if (favoriteName.length < 50) {
            setUiState { it.copy(favoriteName = favoriteName) }
        }
    }

    /**
     * Inside copy, it.isArriveTimeGPS still holds the old value. Leaving GPS mode (true to false)
     * shows the formatted current time, and entering GPS mode shows the tracking-minutes text.
     * Either way, location sharing is switched off.
     */
    private fun onArriveTimeSwitchChange() {
        setUiState {
            it.copy(
                isArriveTimeGPS = !it.isArriveTimeGPS,
                shareLocationText = if (it.isArriveTimeGPS) UtilsApp.formatTime() else applicationContext.getString(R.string.shoppingcar_tracking_mins),
                shareLocation = false
            )
        }
    }

    /**
     * Flips the car delivery flag and then saves uiState.isDeliveryOnCar, read after setUiState
     * returns, to preferences. That way the value stored is the one just flipped.
     */
    private fun onDeliveryTypeChange() = setUiState {
        it.copy(isDeliveryOnCar = !it.isDeliveryOnCar)
    }.also {
        quarevioPreferences.setDeliveryCarType(uiState.isDeliveryOnCar)

    }

    // Picking another floor clears the selected local.
    private fun onFloorLevelChanged(floorLevel: String?) {
        // The comparison uses the previous floor level. Choosing the floor that is already
        // selected keeps selectedLocal, and any other value, including null, clears it.
        setUiState {
            it.copy(
                selectedFloorLevel = floorLevel,
                selectedLocal = if (it.selectedFloorLevel != floorLevel) null else it.selectedLocal
            )
        }
    }

    /**
     * Only shows or hides the alert. selectedProduct is left unchanged, so it still holds the last
     * product chosen for deletion.
     */
    private fun onShowDeleteProductAlert(showDialog: Boolean) {
        setUiState {
            it.copy(showDeleteProductAlert = showDialog)
        }
    }

    /**
     * Only toggles the combo alert. selectedProductCombo keeps the last combo chosen for removal.
     */
    private fun onShowDeleteProductComboAlert(showDialog: Boolean) {
        setUiState {
            it.copy(showDeleteProductComboAlert = showDialog)
        }
    }
}
