/*
 * Runs the shopping cart checkout: a pay click checks the home-delivery fields and the scheduled
 * arrival time, then launches a coroutine that needs GPS permission and a usable last location
 * before it builds and sends the order through the repository. The order request is built in two
 * stages: initOrderRequest makes a base DTO from the UI state, and generateOrderRequest overlays
 * totals, promotions, message fields and timing, then stores the result back in the UI state. The
 * send result decides between an arrival bottom sheet, navigation home, or an error fetch state.
 * Tip edits rewrite the validated order, and topping storage updates the local cart rows.
 */
package com.quarevio.app.ui.shopping_cart

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.quarevio.app.R
import com.quarevio.app.core.utils.UtilsApp
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.data.shopping_cart.model.ItemDTO
import com.quarevio.app.data.shopping_cart.model.MessageDTO
import com.quarevio.app.data.shopping_cart.model.PromotionDTO
import com.quarevio.app.data.shopping_cart.model.ValidateAndSendOrderRequestDTO
import com.quarevio.app.domain.shopping_cart.ShoppingCartRepository
import com.quarevio.app.domain.shopping_cart.model.Item
import com.quarevio.app.domain.shopping_cart.model.ShoppingProductsView
import com.quarevio.app.ui.base.BaseStateViewModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.time.LocalDateTime
import java.util.Calendar

class ShoppingCartViewModel(
    private val shoppingCartRepository: ShoppingCartRepository,
    private val quarevioPreferences: QuarevioPreferences,
    private val applicationContext: Context
) : BaseStateViewModel<ShoppingCartViewModel.UiState, ShoppingCartViewModel.NavigationEvent>() {

    // region Declarations

    var comboProductItems: List<ItemDTO> = listOf()


    /**
     * Determinate Time arrive on minutes ETA
     */
    private fun getTimeOnMinutes(): String {
        // With neither tracking nor GPS arrival on, arriveTime holds a scheduled clock time that
        // is turned into a Calendar and diffed against now. Otherwise it already holds minutes,
        // and only its digits are kept, so "15 min" becomes "15".
        return if (!uiState.isTrackingTime && !uiState.isArriveTimeGPS) {
            UtilsApp.getDiffTime(Calendar.getInstance(), UtilsApp.convertArriveTimePmAmToCalendar(uiState.arriveTime))
        } else {
            uiState.arriveTime.filter { t -> t.isDigit() }.toString()
        }
    }

    /**
     * General click on item View
     */
    fun onItemClick(item: String) {
        // Loading is set before the label is matched, so the add-item branch and unmatched labels
        // also leave the state at Loading.
        setFetchState(FetchState.Loading())
        // Matching compares against localized resource strings, so the caller must pass the exact
        // text of the button label.
        when (item) {
            getString(R.string.shoppingcar_pay_btn) -> {
                // Marks the pay flow as started before validation runs; only the tracked-arrival
                // success path clears it again.
                setValueInUiState { copy(onPayOrderClick = true) }
                onSendOrderClick()
            }
            getString(R.string.shoppingcar_add_item_btn) -> navigate(NavigationEvent.BackToMenu)
        }
    }



    /**
     * Order Service Save
     */
    private suspend fun sendOrderCoroutine(viewModel: ShoppingCartViewModel) = coroutineScope {
        // Without permission the order is never built, and the state switches to PermissionGPS
        // instead of an error.
        if (checkHasPermissionsGPS(viewModel.applicationContext)) {
            val location = getLastLocation(viewModel.applicationContext)

            // A coordinate of exactly 0.0 on either axis is treated as no fix, the same as a null
            // location.
            if (location != null && location.first != 0.0 && location.second != 0.0) {
                // 1) Get Order to send to Validated Order
                val orderRequest = generateOrderRequest().apply {
                    // Coordinates are set as strings on the request's message after
                    // generateOrderRequest has built it; nothing is set when message is null.
                    message?.latitude = "${location?.first}"
                    message?.longitude = "${location?.second}"
                }
                // The result is checked in two layers: hasError and errorMessage for a failed
                // call, then data.message for a rejection from the server.
                val validateAndSendOrderRequestDTO = viewModel.shoppingCartRepository.validateAndSendOrder(orderRequest)

                // 2) Check Network error
                if (!validateAndSendOrderRequestDTO.hasError) {
                    // 3) Check if ValidateAndSendOrder is success
                    if (validateAndSendOrderRequestDTO.data?.message != MESSAGE_ERROR) {
                        // 4) Delete All Promotions
                        viewModel.shoppingCartRepository.deleteAllPromotions(true)

                        // For tracked or GPS arrival, the server's minutes become arriveTime and
                        // the bottom sheet receives uiState.arriveTime read right after that
                        // update.
                        if (viewModel.uiState.isTrackingTime || viewModel.uiState.isArriveTimeGPS) {
                            // 5) Show Time Arrive
                            viewModel.setValueInUiState {
                                copy(
                                    isTrackingTime = true,
                                    arriveTime = validateAndSendOrderRequestDTO.data?.minutes.toString(),
                                    showTimeArrive = true,
                                    onPayOrderClick = false,
                                    showSetArrivTime = false,
                                    hasSavedOrderId = true
                                )
                            }

                            // 6) Success Saved order to Hybrid or HomeDelivery
                            viewModel.navigate(NavigationEvent.OpenBottomSheetDialogNav(viewModel.uiState.arriveTime))
                        } else {
                            // 7) Success Saved order to Hybrid or HomeDelivery
                            viewModel.setValueInUiState {
                                // Scheduled orders keep the returned minutes, clear the
                                // saved-order flag, record the send status and return home.
                                copy(
                                    arriveTime = validateAndSendOrderRequestDTO.data?.minutes.toString(),
                                    onSendOrderClick = false,
                                    hasSavedOrderId = false,
                                )
                            }
                            viewModel.setStatusSendOrder(true)
                            viewModel.navigate(NavigationEvent.NavigateToHome)
                        }
                    } else {
                        // A MESSAGE_ERROR reply is reported with a fixed text rather than anything
                        // from the response.
                        viewModel.setValueInUiState { copy(onSendOrderClick = false) }
                        viewModel.setFetchState(FetchState.Error("Error saving OrderId"))
                    }
                } else {
                    viewModel.setValueInUiState { copy(onSendOrderClick = false) }
                    // Falls back to SOME_ERROR_TRY_AGAIN when the failed call carries no error
                    // message.
                    viewModel.setFetchState(FetchState.Error(validateAndSendOrderRequestDTO.errorMessage ?: SOME_ERROR_TRY_AGAIN))
                }
            } else {
                viewModel.setFetchState(FetchState.Error("Error on getting location4"))
                viewModel.setValueInUiState { copy(onSendOrderClick = false) }
            }
        } else {
            viewModel.setValueInUiState { copy(onSendOrderClick = false) }
            viewModel.setFetchState(FetchState.PermissionGPS())
        }
    }

    /**
     * Verify Order to send to server
     */
    private fun onSendOrderClick() {
        // Each failed check returns early with an Error state, so no coroutine is launched and
        // nothing is sent.
        setFetchState(FetchState.Loading())
        // 1) Verify home Service is true
        if ((uiState.isHomeDeliveryEnable)) {
            // The floor is checked before the local fields, so only one validation error is shown
            // at a time.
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
            val diffTimeInMinutes = UtilsApp.getDiffTimeMin(calendarNow, calendarToSetFromSchedule)

            // A difference below 5 is rejected: with now at 10:00, a schedule of 10:03 gives 3 and
            // fails, while 10:05 gives 5 and passes.
            if (diffTimeInMinutes < 5) {
                setFetchState(FetchState.Error(applicationContext.getString(R.string.shoppingcar_error_schedule_order)))
                return
            }
        }

        // 3) Launch Coroutine to send order to server
        viewModelScope.launch {
            // The view model passes itself in, and sendOrderCoroutine reaches all state and the
            // repository through that reference.
            sendOrderCoroutine(this@ShoppingCartViewModel)
        }
    }

    /**
     * Build the order request from the current UI state and store it in the UI state
     */
    internal fun generateOrderRequest(): ValidateAndSendOrderRequestDTO {
        val orderRequest = initOrderRequest()
        // Overrides the base deliveryType: car delivery sends 1, anything else sends 2.
        val deliveryTypeId: Int = when (uiState.isDeliveryOnCar) {
            true -> 1
            false -> 2
        }
        val promotions = mutableListOf<PromotionDTO>()
        // Promotions are mapped field by field: codeQR becomes passWord, discount becomes mount
        // and isPromoQR becomes isValidated. A null validateOrder or promotion list yields an
        // empty list.
        uiState.validateOrder?.promotions?.forEach {
            promotions.add(
                PromotionDTO(
                    code = it.code,
                    description = it.description,
                    name = it.name,
                    passWord = it.codeQR,
                    mount = it.discount,
                    isValidated = it.isPromoQR,
                    nickname = it.shortName,
                    promotionId = it.idPromo
                )
            )
        }
        // customerId prefers the customer's loyalty id and otherwise keeps the card id from
        // initOrderRequest. Message fields are copied onto the base message and stay null if it is
        // null. minutes needs getTimeOnMinutes to return a numeric string, because toInt throws
        // NumberFormatException on anything else, including an empty string.
        val validateAndSendOrderRequest = orderRequest.copy(
            shoppingCartTotal = uiState.shoppingCartTotal,
            deliveryType = deliveryTypeId,
            driveId = uiState.venuesStatus?.driveId,
            customerId = uiState.customer?.idCuentaLealtad?.toString() ?: orderRequest.customerId,
            items = createListItems(),
            message = orderRequest.message?.copy(
                delivery = uiState.isHomeDeliveryEnable,
                floor = uiState.selectedFloorLevel?.trim(),
                local = uiState.selectedLocal?.trim(),
                note = uiState.note,
                orderId = uiState.localName,
            ),
            notificationToken = quarevioPreferences.getNotificationToken(),
            trackingTime = uiState.isTrackingTime,
            orderDateTime = LocalDateTime.now().toString(),
            minutes = getTimeOnMinutes().toInt(),
            promotions = promotions
        )
        // The built request is kept in the UI state as well as returned, and sendOrderCoroutine
        // then adds the coordinates to the returned copy.
        setUiState { uiState -> uiState.copy(validateAndSendOrderRequest = validateAndSendOrderRequest) }
        return validateAndSendOrderRequest

    }

    /**
     * Create Item set combo to order
     */
    private fun createListItems(): List<ItemDTO>? = with(uiState) {
        // When venueStatusName equals GABY_PREFIJO, items come from comboProductItems, which is
        // assigned from outside; otherwise they come from the body of createOrder.
        if (venueStatusName == GABY_PREFIJO) {
            comboProductItems
        } else {
            this.createOrder().body.items
        }
    }


    /**
     * Added values to initial OrderDTO Obj
     */
    private fun initOrderRequest(): ValidateAndSendOrderRequestDTO = with(uiState) {
        val orderRequest = this.createOrder()

        // driveId here is provisional, because generateOrderRequest replaces it with
        // uiState.venuesStatus?.driveId.
        val idVenue = this.venuesStatus?.driveId.toString()
        val customerId = idCuentaLealtadCard
        var listItemOrderRequest = orderRequest.body.items
        // Makes the same combo-items choice as createListItems, so base and final requests agree
        // on items.
        when (venueStatusName == GABY_PREFIJO) {
            true -> {
                listItemOrderRequest = comboProductItems
            }
        }
        ValidateAndSendOrderRequestDTO(
            deliveryType = deliveryType,
            shoppingCartTotal = this.shoppingCartTotal,
            driveId = idVenue ?: "",
            customerId = customerId,
            email = emailCard,
            isService = true,
            items = listItemOrderRequest,
            message = MessageDTO(
                delivery = this.isHomeDeliveryEnable,
            ),
        )
    }

    /**
     * HandlerUiEvent for Tip order form
     */
    fun onTipFromEditTextChange(value: Double?) {
        // The tip is a percentage of the subtotal: a value of 10 on a subtotal of 200 gives "$
        // 20.0". A null value stores tipManual 0.0 and sets itsTipReq to false. A null
        // validateOrder stays null.
        val validateOrder = uiState.validateOrder?.copy(
            tipManual = value ?: 0.0,
            tip = "$ ${(uiState.validateOrder?.subTotal?.toDouble()?.times(value ?: 0.0))?.div(100)}",
            itsTipReq = value != null
        )
        setUiState { it.copy(validateOrder = validateOrder) }
    }

    /**
     * Store the toppings of the validated order for an item and update the item's total price
     */
    private suspend fun saveToppingValidateOrderToLocal(shoppingCartItem: ShoppingProductsView, getValidateOrderItem: Item?, isCombo: Boolean = false, comboPrice: Double? = null) {
        val toppings: List<String>? = shoppingCartItem.toppingsName?.split(",")
        // The base unit price is comboPrice for a combo that has one; otherwise it is the
        // validated item's price divided by its quantity, defaulting to 1. For example, 30 over 3
        // gives 10.
        var itemPrice: Double? = if (isCombo && comboPrice != null) comboPrice else getValidateOrderItem?.price?.div((getValidateOrderItem.quantity ?: 1))

        toppings?.forEach { itTopping ->
            // Topping entries are ":"-separated; index 1 is the topping id and index 3 the quantity
            val getPosition = itTopping.split(":")
            // A topping matches only when both its id and its quantity equal the parsed values.
            val toppingValidateOrder = getValidateOrderItem?.toppings?.find { it.toppingId == getPosition[1].toInt() && it.quantity == getPosition[3].toInt() }

            if (toppingValidateOrder == null) {
                // Unmatched toppings are stored with quantity 0 and add nothing to the price.
                shoppingCartRepository.updateTopping(0, getPosition[1].toInt(), shoppingCartItem.recetaId ?: 0, shoppingCartItem.randomId ?: String())
            } else {
                shoppingCartRepository.updateTopping(toppingValidateOrder.quantity ?: 0, toppingValidateOrder.toppingId ?: 0, shoppingCartItem.recetaId ?: 0, shoppingCartItem.randomId ?: String())

                // A matched topping adds its price divided by the item quantity: 6 over 3 adds 2,
                // so 10 becomes 12.
                itemPrice = itemPrice?.plus((toppingValidateOrder.price?.div((getValidateOrderItem.quantity ?: 1)) ?: 0.0))
            }
        }
        // The combo random id is passed only for combos, and a null price is stored as 0.0.
        shoppingCartRepository.updateTotal(itemPrice ?: 0.0, shoppingCartItem.recetaId ?: 0, shoppingCartItem.randomId ?: String(), if (isCombo) shoppingCartItem.randomIdCombo else null)
    }

}
