/*
 * Drives the shopping cart screen. UI events enter through onEvent and go to private handlers.
 * Most handlers copy fields of the immutable UiState through setUiState. Cart changes, wallet
 * recharge, order sending and driver changes run as coroutines in viewModelScope and call suspend
 * functions such as addArticleQuantity or rechargeWallet. The handlers share the current uiState,
 * the fetch state, the injected preferences and one fused location client, and several of them
 * read uiState to decide what to do next.
 */
package com.quarevio.app.ui.shopping_cart

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.quarevio.app.R
import com.quarevio.app.core.utils.UtilsApp
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.domain.shopping_cart.model.ShoppingCartItem
import com.quarevio.app.domain.shopping_cart.model.ShoppingProductsView
import com.quarevio.app.ui.base.BaseStateViewModel
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import java.time.LocalTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShoppingCartV2ViewModel(
    private val quarevioPreferences: QuarevioPreferences,
    private val applicationContext: Context
) : BaseStateViewModel<ShoppingCartV2ViewModel.UiState, ShoppingCartV2ViewModel.NavigationEvent>() {

    /**
     * Created once per ViewModel from the application context and reused when the current device
     * location is requested.
     */
    private var fusedLocationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(applicationContext)

    fun resetFetchState() {
        setFetchState(FetchState.None())
    }

    /**
     * Single entry point for the screen. Each branch hands the event's payload to one handler.
     * Only the driver-change confirmation launches its coroutine directly here.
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
                onPrepaidChanged(prepaid = event.prepaid)
            }
            is ShoppingCartEvent.OnWalletChanged -> {
                onWalletChanged(wallet = event.wallet)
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
                // changeDriveConfirm suspends, so it runs in viewModelScope and is cancelled if
                // the ViewModel is cleared before it finishes.
                viewModelScope.launch {
                    changeDriveConfirm()
                }
            }
        }
    }

    private fun onChangeArriveTimeChange(time: LocalTime) {
        setUiState { copy(changeDriveTime = time) }
    }

    /**
     * Turning sharing on first needs location permission, then an enabled GPS. If either check
     * fails, a suspend notifier runs in a coroutine instead. Turning sharing off resets the label
     * to the tracking-minutes text and clears the flag, without any permission checks.
     */
    private fun onShareLocationClick(shareLocation: Boolean) {
        if (shareLocation)
            if (validatePermission(applicationContext)) {
                if (validateGPS(applicationContext) && validatePermission(applicationContext)) {
                    // With no cached tempPosition, location collection is started. Once a position
                    // exists, a single device-location read through the shared client is used
                    // instead.
                    if (uiState.tempPosition == null) {
                        startLocationCollect()
                    } else {
                        getDeviceLocation(fusedLocationClient)
                    }
                } else {
                    viewModelScope.launch {
                        shareLocationGpsDisabled()
                    }
                }
            } else {
                viewModelScope.launch {
                    shareLocationPermissionDenied()
                }
            }
        else setUiState {
            copy(
                shareLocationState = applicationContext.getString(R.string.shoppingcar_tracking_mins),
                shareLocation = false
            )
        }
    }

    /**
     * Returns true for a null or empty list. Only an item whose isFavorite equals false clears the
     * flag. return@forEach leaves just the current lambda call, so the loop continues, but the
     * result cannot become true again. For example, the flags true, false, true give false.
     */
    private fun checkFavorites(shoppingCartProducts: List<ShoppingProductsView>?): Boolean {
        var allFavorites = true
        shoppingCartProducts?.forEach {
            if (it.isFavorite == false) {
                allFavorites = false
                return@forEach
            }
        }
        return allFavorites
    }

    private fun onShowAddFavoriteConfirmationDialog(showDialog: Boolean) {
        setUiState {
            copy(
                shouldDisplayAddFavoriteConfirmationDialog = showDialog
            )
        }
    }

    /**
     * Resets the fetch state before toggling the dialog, so a previous loading or result state is
     * not shown alongside it.
     */
    private fun onShowChangeDriveAlert(showDialog: Boolean) {
        setFetchState(FetchState.None())
        setUiState {
            copy(
                showChangeDriverAlert = showDialog,
            )
        }
    }

    private fun onShowConfirmOrderAlert(showDialog: Boolean) {
        setUiState {
            copy(
                sendOrder = showDialog,
            )
        }
    }

    private fun onShowResponseOrderAlert(showDialog: Boolean) {
        setUiState {
            copy(
                response = showDialog,
            )
        }
    }

    private fun onAddMoreClick() {
        viewModelScope.launch {
            addMoreArticles()
        }
    }

    private fun onShowTimePickerAlert(showAlert: Boolean) {
        setUiState {
            copy(
                showTimePickerAlert = showAlert,
            )
        }
    }

    private fun onRechargeClick() {
        viewModelScope.launch {
            rechargeWallet()
        }
    }

    /**
     * A quantity of exactly 1 stores the article and raises the delete alert. Any other quantity,
     * for example 3, is decremented in a coroutine without asking.
     */
    private fun onRemoveArticleClick(article: ShoppingCartItem) {
        // Removing the last unit asks for confirmation before the article is deleted
        if (article.quantity == 1) {
            setUiState {
                copy(
                    alertDeleteShoppingCart = true,
                    shoppingCartArticlesToDelete = article,
                )
            }
        } else {
            viewModelScope.launch {
                removeArticleQuantity(article)
            }
        }
    }

    private fun onAddArticleClick(article: ShoppingCartItem) {
        viewModelScope.launch {
            addArticleQuantity(article)
        }
    }

    private fun onDeleteArticleShoppingCartClick() {
        // The remaining list is computed now from the article stored by onRemoveArticleClick,
        // matched by itemId. If the cart list itself is null, null is passed on.
        val artList =
            uiState.shoppingCartArticles?.filterNot {
                it.itemId == uiState.shoppingCartArticlesToDelete?.itemId
            }
        viewModelScope.launch {
            deleteArticlesFromCart(artList)
        }
    }

    private fun onHomeDeliveryChanged(homeDelivery: Boolean) {
        viewModelScope.launch {
            applyHomeDelivery(homeDelivery)
        }
    }

    /**
     * Text of 255 characters or more is ignored and the previous note stays. For example, 254
     * characters are accepted, while a paste that makes it 300 leaves the note unchanged.
     */
    private fun onNoteChanged(note: String) {
        if (note.length >= 255) {
            return
        } else {
            setUiState { copy(note = note) }
        }
    }

    /**
     * Same rule as the note with a limit of 50. A 49-character name is stored; 50 or more is
     * dropped.
     */
    private fun onFavoriteNameChanged(favoriteName: String) {
        if (favoriteName.length >= 50) {
            return
        } else {
            setUiState { copy(favoriteName = favoriteName) }
        }
    }

    /**
     * Inside copy, isArriveTimeGPS is still the old value. Switching from false to true shows the
     * tracking-minutes text, and switching back shows the UtilsApp.formatTime() result. Either
     * way, location sharing is turned off.
     */
    private fun onArriveTimeSwitchChange() {
        setUiState {
            copy(
                shareLocationState =
                if (!isArriveTimeGPS) {
                    applicationContext.getString(R.string.shoppingcar_tracking_mins)
                } else {
                    UtilsApp.formatTime()
                },
                isArriveTimeGPS = !isArriveTimeGPS,
                shareLocation = false
            )
        }
    }

    /**
     * The preference is written from uiState after the toggle, so it stores the new value.
     * Swapping these two lines would persist the old one.
     */
    private fun onDeliveryTypeChange() {
        setUiState { copy(isDeliveryOnCar = !isDeliveryOnCar) }
        quarevioPreferences.setDeliveryCarType(uiState.isDeliveryOnCar)
    }

    private fun onFloorLevelChanged(floorLevel: String) {
        setUiState {
            // Inside copy, selectedFloorLevel still holds the previous floor. Moving from "2" to
            // "3" clears the selected local, while reselecting "2" keeps it.
            copy(
                selectedFloorLevel = floorLevel,
                selectedLocal = if (selectedFloorLevel != floorLevel) null else selectedLocal
            )
        }
    }

    private fun onShowDeleteArticleAlert(showDialog: Boolean) {
        setUiState {
            copy(
                alertDeleteShoppingCart = showDialog
            )
        }
    }

    private fun onLocalChanged(local: String) {
        setUiState { copy(selectedLocal = local) }
    }

    private fun onLocalNameChanged(localName: String) {
        setUiState {
            copy(
                selectedLocalName = localName
            )
        }
    }

    /**
     * Shows loading first, then moves the work to the IO dispatcher. The caller suspends until
     * validateOrderOnIo returns.
     */
    private suspend fun validateOrder(items: List<ShoppingCartItem>) {
        setFetchState(FetchState.Loading())

        withContext(Dispatchers.IO) {
            validateOrderOnIo(items = items)
        }
    }
}
