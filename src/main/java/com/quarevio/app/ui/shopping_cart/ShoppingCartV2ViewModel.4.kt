/*
 * Holds the shopping cart screen's state and turns cart contents, arrival time and delivery
 * options into an order request. Screen changes arrive as ShoppingCartEvent values, and results go
 * back through setUiState, setFetchState and NavigationEvent. The arrival time is stored in
 * uiState as 12-hour text, and both the send check and the request's minutes field read that
 * stored text back. Sending validates delivery fields and the schedule first, then submits the
 * order and clears the saved cart. Location permission and GPS checks store their results in the
 * UI state and also return them.
 */
package com.quarevio.app.ui.shopping_cart

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.lifecycle.viewModelScope
import com.quarevio.app.R
import com.quarevio.app.core.utils.UtilsApp
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.data.shopping_cart.model.MessageV2DTO
import com.quarevio.app.data.shopping_cart.model.ShoppingCartDTO
import com.quarevio.app.domain.shopping_cart.model.ShoppingCartItem
import com.quarevio.app.domain.shopping_cart.model.toData
import com.quarevio.app.ui.base.BaseStateViewModel
import java.time.LocalDateTime
import java.time.LocalTime
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Reads the auth and notification tokens from QuarevioPreferences when it builds a request, and
 * uses the application context for error strings.
 */
class ShoppingCartV2ViewModel(
    private val applicationContext: Context,
    private val quarevioPreferences: QuarevioPreferences,
) : BaseStateViewModel<ShoppingCartV2ViewModel.UiState, ShoppingCartV2ViewModel.NavigationEvent>() {

    /**
     * Shows the new list in the UI state before saving it, then recomputes totals from the saved
     * items and resets the modifier-validation flag, all inside one IO coroutine.
     */
    private suspend fun saveValidateArticles(newList: List<ShoppingCartItem>) {
        viewModelScope.launch(Dispatchers.IO) {
            setUiState { uiState ->
                uiState.copy(shoppingCart = newList)
            }
            getShoppingCartUseCase.saveAllItems(newList)
            loadTotals()
            setValidateModifier(false)
        }
    }

    /**
     * In tracking or GPS mode the stored arrival text is reduced to its digits, so "15 min" gives
     * "15"; otherwise the result is the difference between now and the parsed 12-hour arrival
     * time.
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
     * Takes an "HH:mm" string and stores it in 12-hour form with an A. M. or P. M. suffix.
     */
    private fun onArriveTimeChange(arriveTime: String) {
        var pmHour = arriveTime.split(":")
        val diffTime = UtilsApp.getDiffTime(
            Calendar.getInstance(),
            UtilsApp.convertTimeToCalendar(arriveTime)
        )

        // Less than five minutes ahead: fall back to the current time
        if (diffTime.toInt() < 5) {
            // The current time replaces the chosen one, and an error is still reported so the user
            // sees that the time was adjusted.
            pmHour = UtilsApp.formatTimehmm().split(":")
            setFetchState(
                FetchState.Error(
                    applicationContext.getString(R.string.shoppingcar_error_delivery_time)
                )
            )
        }

        // 24-hour value to 12-hour display
        if (pmHour[0].trim().toInt() >= 12) {
            val arriveTimePM = "${pmHour[0].trim().toInt()}:${pmHour[1]} P. M."
            // Hour 12 stays 12, and later hours lose 12, so "14:05" becomes "2:05 P. M." and
            // "12:30" becomes "12:30 P. M.".
            val arriveTimeAM = if (pmHour[0].trim().toInt() == 12) arriveTimePM else "${pmHour[0].trim().toInt() - 12}:${pmHour[1]} P. M."
            setUiState { uiState -> uiState.copy(arriveTime = arriveTimeAM) }
        } else {
            // The pieces are joined back unchanged, so "09:30" becomes "09:30 A. M." with its
            // leading zero kept.
            val arriveTimeAM = "${pmHour.joinToString(":")} A. M."
            setUiState { uiState -> uiState.copy(arriveTime = arriveTimeAM) }
        }
    }

    private fun onSendOrderClick() {
        // Loading is shown first, and each failed check below replaces it with an error and
        // returns before any request is built.
        setFetchState(FetchState.Loading())

        // Home delivery needs a floor first, then both a selected local and a local name, and each
        // gap has its own message.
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

        // Unless the time comes from GPS, a scheduled order must be at least five minutes ahead of
        // now.
        if (!uiState.isArriveTimeGPS && (UtilsApp.getDiffTimeMin(Calendar.getInstance(), UtilsApp.convertArriveTimePmAmToCalendar(uiState.arriveTime)) < 5)) {
            setFetchState(
                FetchState.Error(
                    applicationContext.getString(R.string.shoppingcar_error_schedule_order)
                )
            )
            return
        }

        viewModelScope.launch {
            setFetchState(FetchState.Loading())
            val shoppingCarDTO = generateOrderRequest(uiState.shoppingCart ?: emptyList())
            // The cart is cleared only after setOrder returns, so if it throws, the coroutine
            // stops and the saved items stay in place.
            orderRepository.setOrder(shoppingCarDTO, venueDriveDao.getVenueDrive())

            setFetchState(FetchState.Success)
            setValidateModifier(false)
            getShoppingCartUseCase.deleteAllItems()
            // The saved value is reset to an empty string together with the deleted items.
            getShoppingCartUseCase.saveSave("")
            navigateToClearCart.call()
        }
    }

    /**
     * Missing values fall back to an empty store GUID, loyalty account 0, total 0.0 and empty
     * tokens. TiempoFaltante needs getTimeOnMinutes to return plain digits, because toInt throws
     * on any other text.
     */
    private fun generateOrderRequest(items: List<ShoppingCartItem>) =
        ShoppingCartDTO(
            StoreGuid = uiState.venueDrive?.locationGuid.orEmpty(),
            OrderId = 0L,
            Articles = items.map { it.toData() },
            lstPagosOfline = emptyList(),
            FechaVta = LocalDateTime.now().toString(),
            TiempoFaltante = getTimeOnMinutes().toInt(),
            Xsesion = quarevioPreferences.getHeaderAuthToken() ?: "",
            IdCuentaLealtad = uiState.customer?.idCuentaLealtad ?: 0,
            Total = uiState.shoppingCartTotal ?: 0.0,
            subtotal = uiState.subTotal,
            Psonivel = 0.0,
            wallet = uiState.wallet,
            prepaid = uiState.prepaid,
            MsgConsola = "",
            Mensaje = MessageV2DTO(
                NoTicket = uiState.note,
                DeliveryType = uiState.isHomeDeliveryEnable
            ),
            pagosMpago = emptyList(),
            aplicacionQuarevio = true,
            NotificationToken = quarevioPreferences.getNotificationToken() ?: "",
            NumericCurrencyCode = 1,
            ForeignCurrencyCode = 2,
            consignQuantities = false,
            PrintComment = false,
            DeliveryOnCar = if (uiState.isDeliveryOnCar) 1 else 2,
            taxes = uiState.taxTotal,
            total_without_taxes = uiState.priceWithoutTax,
            ForeignCurrencyCodeQuarevio = uiState.currencyCodeSucursal,
            PriceChargeDeliveryMessage = null
        )

    /**
     * Writes the fine-location permission result into the UI state and also returns it, so callers
     * can branch at once while the screen reflects the same value.
     */
    private fun validatePermission(context: Context): Boolean {
        return if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            setUiState { uiState -> uiState.copy(hasLocationPermission = true) }
            true
        } else {
            setUiState { uiState -> uiState.copy(hasLocationPermission = false) }
            false
        }
    }

    /**
     * Checks only the GPS provider, not network location, and mirrors the result into
     * isGpsEnabled.
     */
    private fun validateGPS(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            setUiState { uiState -> uiState.copy(isGpsEnabled = true) }
            true
        } else {
            setUiState { uiState -> uiState.copy(isGpsEnabled = false) }
            false
        }
    }

    /**
     * Screens and exits the view model can ask the UI layer to open.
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
     * User actions from the cart screen. Only OnArriveTimeChange and OnAddArticleClick carry data,
     * and OnChangeArriveTimeChange carries a LocalTime rather than a string.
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
    }

}
